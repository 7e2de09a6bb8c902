// Stand-in for Firebase Crashlytics, not the real SDK: a recorded non-fatal goes to the log (nothing is sent), and
// only while the app's data collection is on.
package com.google.firebase.crashlytics;

import android.util.Log;
import com.google.firebase.FirebaseApp;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (FirebaseApp.getInstance().isDataCollectionDefaultEnabled()) {
            Log.w("FirebaseCrashlytics", "Non-fatal recorded (stand-in: not sent)", throwable);
        }
    }
}
