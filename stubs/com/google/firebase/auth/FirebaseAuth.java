// Stand-in for Firebase Auth's FirebaseAuth with in-memory phone sign-in: verifyPhoneNumber issues
// a random 6-digit code (logged instead of sent by SMS), signInWithCode checks it. b() =
// getCurrentUser; the uid is stable per phone number.
package com.google.firebase.auth;

import android.util.Log;

import b.b.a.a.l.c0;
import b.b.a.a.l.g_2;
import b.b.c.m.c_2;
import b.b.c.m.i;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> verifications = new HashMap<>(); // id -> {phone, code}
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** getCurrentUser: null when signed out. */
    public synchronized FirebaseUser b() {
        return currentUser;
    }

    /** Starts a phone verification and returns its verification id. */
    public synchronized String verifyPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            throw new IllegalArgumentException("Given phone number must not be empty");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        verifications.put(verificationId, new String[]{phoneNumber, code});
        Log.i("FirebaseAuth", "SMS code for " + phoneNumber + ": " + code);
        return verificationId;
    }

    /** Signs in with the code of a verification; a wrong code fails with b.b.c.m.i. */
    public synchronized g_2<c_2> signInWithCode(String verificationId, String code) {
        c0<c_2> task = new c0<>();
        String[] pending = verifications.get(verificationId);
        if (pending == null) {
            task.setException(new IllegalStateException("Unknown or already used verification id"));
        } else if (!pending[1].equals(code)) {
            task.setException(new i("The sms verification code used to create the phone auth credential is invalid."));
        } else {
            verifications.remove(verificationId);
            String uid = UUID.nameUUIDFromBytes(("phone:" + pending[0]).getBytes(Charset.forName("UTF-8")))
                    .toString().replace("-", "");
            currentUser = new FirebaseUser(uid);
            task.setResult(new c_2());
        }
        return task;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
