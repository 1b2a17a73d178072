package com.alvetor.androidhome.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The home's banner pages, in the order of the fragment array. Java, as its callers use both the
 * property and the setter form.
 */
public class FahBannerPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragmentArray = new ArrayList<>();

    public FahBannerPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public ArrayList<Fragment> getFragmentArray() {
        return fragmentArray;
    }

    public void setFragmentArray(ArrayList<Fragment> fragmentArray) {
        this.fragmentArray = fragmentArray;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentArray.get(position);
    }

    @Override
    public int getCount() {
        return fragmentArray.size();
    }
}
