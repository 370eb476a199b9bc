// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (minified name b.b.c.m.i):
// the failure of a sign-in with a wrong verification code.
package b.b.c.m;

public class i extends Exception {
    public i(String message) {
        super(message);
    }
}
