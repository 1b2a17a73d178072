package com.alvetor.versiontwo.viewmodels.base;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Base of the feed screens' view models: the screen's context and listeners, held weakly so the
 * view model does not keep a closed screen.
 */
public class BaseLeaguesBarViewModel extends BaseObservable {

    private final WeakReference<Context> context;
    private final WeakReference<SportsLoadingListener> sportsLoadingListener;
    private final WeakReference<NewsSocialChangeListener> newsSocialChangeListener;

    public BaseLeaguesBarViewModel(Context context, SportsLoadingListener listener) {
        this(context, listener, null);
    }

    public BaseLeaguesBarViewModel(Context context, SportsLoadingListener listener, NewsSocialChangeListener newsSocialChangeListener) {
        this.context = new WeakReference<>(context);
        this.sportsLoadingListener = new WeakReference<>(listener);
        this.newsSocialChangeListener = new WeakReference<>(newsSocialChangeListener);
    }

    public WeakReference<NewsSocialChangeListener> getNewsSocialChangeListener() {
        return newsSocialChangeListener;
    }

    /** The screen's activity, or null once it is gone or when the context is not one. */
    public FragmentActivity getActivity() {
        Context c = context.get();
        return c instanceof FragmentActivity ? (FragmentActivity) c : null;
    }

    /** Told about the sports list the leagues bar loads. */
    public interface SportsLoadingListener {
    }

    public interface NewsSocialChangeListener {
        void onNewsSocialSwitch();
    }
}
