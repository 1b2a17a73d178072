package rx_activity_result2;

import android.app.Application;

/**
 * Stand-in for RxActivityResult (served only by JitPack): the app registers it at start and calls
 * nothing else, so register keeps the application and does no more.
 */
public final class RxActivityResult {
    private static Application application;

    private RxActivityResult() {
    }

    public static void register(Application app) {
        application = app;
    }
}
