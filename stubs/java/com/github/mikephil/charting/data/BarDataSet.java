package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart 3.0.x (not served): the bars of one series and how they look. */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private int barShadowColor = Color.rgb(215, 215, 215);
    private int valueTextColor = Color.BLACK;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<BarEntry> getEntries() { return entries; }
    public String getLabel() { return label; }

    /** Colours given as colour resource ids, resolved against the context. */
    public void setColors(int[] colorRes, Context context) {
        colors.clear();
        for (int res : colorRes) colors.add(ContextCompat.getColor(context, res));
    }

    /** The colour of the bar at index, the colours repeating. */
    public int getColor(int index) { return colors.get(index % colors.size()); }

    public void setDrawValues(boolean draw) { drawValues = draw; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public int getBarShadowColor() { return barShadowColor; }
    public void setBarShadowColor(int color) { barShadowColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
}
