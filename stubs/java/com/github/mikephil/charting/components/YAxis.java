package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart 3.0.x (not served): the axis of the entries' y values. */
public class YAxis extends AxisBase {
}
