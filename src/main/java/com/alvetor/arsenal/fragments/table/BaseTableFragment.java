/*
 * Shows a white TextView holding the home_table string, built in code without a layout file;
 * newInstance only constructs it.
 */
package com.alvetor.arsenal.fragments.table;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvetor.arsenal.R;

/** The full league table screen. */
public class BaseTableFragment extends Fragment {

    public static BaseTableFragment newInstance() {
        return new BaseTableFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container is not used, so the view gets no layout parameters from its parent here.
        TextView view = new TextView(requireContext());
        view.setBackgroundColor(Color.WHITE);
        view.setText(R.string.home_table);
        return view;
    }
}
