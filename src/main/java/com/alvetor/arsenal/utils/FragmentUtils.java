package com.alvetor.arsenal.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment swaps shared by several screens.
 */
public class FragmentUtils {

    /** Shows the fragment in the container instead of what is there; back brings that back when asked. */
    public static void changeFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static void changeFragment(Activity activity, int containerId, Fragment fragment, boolean addToBackStack) {
        changeFragment(((FragmentActivity) activity).getSupportFragmentManager(), containerId, fragment, addToBackStack);
    }

    /** Adds the fragment over what the container shows; back takes it off again. */
    public static void addNewFragment(Activity activity, int containerId, Fragment fragment) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment).addToBackStack(null).commit();
    }

    /** The fragment the activity's content frame shows on top, or null. */
    public static Fragment getCurrent(Activity activity) {
        return activity == null ? null
                : ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(com.alvetor.arsenal.R.id.content_frame);
    }
}
