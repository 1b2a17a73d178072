// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not on Maven Central): only the
// calls the app makes. As the library does, it answers at once when every permission is held and
// otherwise asks the user (the system's permission dialog) and answers with the reply.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {

    private static final AtomicInteger requests = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean held = true;
            for (String permission : permissions) {
                held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (held) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> ask = activity.getActivityResultRegistry().register("rxpermissions" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                        launcher[0].unregister();
                        emitter.onNext(!granted.isEmpty() && !granted.containsValue(false));
                        emitter.onComplete();
                    });
            launcher[0] = ask;
            ask.launch(permissions);
        });
    }
}
