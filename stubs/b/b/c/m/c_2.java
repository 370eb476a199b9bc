// Stand-in for Firebase Auth's AuthResult (minified name b.b.c.m.c_2): the result of a sign-in;
// callers only test the task's success.
package b.b.c.m;

public class c_2 {
}
