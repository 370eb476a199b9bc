// Stand-in for Firebase Auth's FirebaseUser: f() = getUid.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    /** getUid. */
    public String f() {
        return uid;
    }
}
