// Stand-in for Firebase Auth's AuthResult (minified name b.b.c.m.c_2): holds the signed-in user.
package b.b.c.m;

import com.google.firebase.auth.FirebaseUser;

public class c_2 {
    private final FirebaseUser user;

    public c_2(FirebaseUser user) {
        this.user = user;
    }

    /** getUser. */
    public FirebaseUser getUser() {
        return user;
    }
}
