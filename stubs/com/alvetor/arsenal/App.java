// TEMPORARY stand-in for src/main/java/com/alvetor/arsenal/App.java (left out until the start issue
// builds it): only the static accessors this branch's code calls. Delete when App.java joins the build.
package com.alvetor.arsenal;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    static Context context;

    public static Context getContext() {
        return context;
    }

    public static String getCurrentCollectionName() {
        return "";
    }
}
