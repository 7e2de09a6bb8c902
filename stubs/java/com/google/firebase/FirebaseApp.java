// Stand-in for Firebase's FirebaseApp, not the real SDK: the default app of this process (as the real SDK's init
// provider would make it) with its data-collection switch. Nothing is sent anywhere.
package com.google.firebase;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private volatile boolean dataCollectionDefaultEnabled = true;

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public void setDataCollectionDefaultEnabled(Boolean enabled) {
        dataCollectionDefaultEnabled = enabled == null || enabled;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
