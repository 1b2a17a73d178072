// Stand-in for Firebase Crash Reporting (com.google.firebase:firebase-crash, not on Maven Central):
// reports go to the log.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    public static void report(Throwable e) {
        Log.e("FirebaseCrash", "reported", e);
    }
}
