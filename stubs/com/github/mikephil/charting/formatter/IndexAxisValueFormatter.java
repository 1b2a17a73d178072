// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): just the members the app calls.
package com.github.mikephil.charting.formatter;

import java.util.Collection;
import java.util.ArrayList;
import java.util.List;

/** Axis labels by index: value i shows labels[i]. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) { this.labels = new ArrayList<>(labels); }

    @Override
    public String getAxisLabel(float value) {
        int i = Math.round(value);
        return i >= 0 && i < labels.size() ? labels.get(i) : "";
    }
}
