// Stand-in for Firebase Cloud Messaging, not the real SDK: no push service is reached here, so no token is ever
// issued, and deleting the token has nothing to delete.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void deleteToken() {
    }
}
