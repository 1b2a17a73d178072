// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): just the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
    public String getPointLabel(Entry entry) { return getFormattedValue(entry.getY()); }
    public String getAxisLabel(float value) { return getFormattedValue(value); }
}
