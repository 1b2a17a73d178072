package com.alvetor.arsenal.viewmodels.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import rx.subscriptions.CompositeSubscription;

/** Base of the view models that can upgrade the user's account: the screen's context and its requests. */
public class UpgradeViewModel {
    private final Context context;
    protected final CompositeSubscription subscription = new CompositeSubscription();

    public UpgradeViewModel(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The screen's activity, or null when the context is not one. */
    public FragmentActivity getActivity() {
        return context instanceof FragmentActivity ? (FragmentActivity) context : null;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
