// Stand-in for RxPaparazzo (com.github.miguelbcr:RxPaparazzo, not on Maven Central): only the
// calls the app makes. With no camera or gallery screen behind it, each pick ends as the user
// cancelling it.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;

import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize;

import io.reactivex.Observable;

public class RxPaparazzo {

    public static void register(Application application) {
    }

    public static <T extends Activity> SingleSelectionBuilder<T> single(T ui) {
        return new SingleSelectionBuilder<>(ui);
    }

    public static class SingleSelectionBuilder<T> {
        private final T ui;

        SingleSelectionBuilder(T ui) {
            this.ui = ui;
        }

        /**
         * The size is ignored, since no image is ever produced to scale.
         */
        public SingleSelectionBuilder<T> size(CustomMaxSize size) {
            return this;
        }

        public Observable<Response<T, String>> usingCamera() {
            // The single response carries null data, so a subscriber that reads data() without
            // checking resultCode() gets null.
            return Observable.just(new Response<>(ui, null, Activity.RESULT_CANCELED));
        }

        public Observable<Response<T, String>> usingGallery() {
            return Observable.just(new Response<>(ui, null, Activity.RESULT_CANCELED));
        }
    }

    public static class Response<T, D> {
        private final T ui;
        private final D data;
        private final int resultCode;

        Response(T ui, D data, int resultCode) {
            this.ui = ui;
            this.data = data;
            this.resultCode = resultCode;
        }

        public T targetUI() {
            return ui;
        }

        public D data() {
            return data;
        }

        public int resultCode() {
            return resultCode;
        }
    }
}
