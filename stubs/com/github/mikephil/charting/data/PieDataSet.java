// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): just the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }
}
