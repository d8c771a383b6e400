package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart 3.0.x's HorizontalBarChart (not served): one row per entry, its
 * x-axis label at the left, a bar as long as its value against the largest one, and the value
 * after it. Only the members the project calls.
 */
public class HorizontalBarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawBarShadow;
    private float phaseY = 1f;

    public HorizontalBarChart(Context context) { super(context); }

    public HorizontalBarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; }
    public void setDrawBarShadow(boolean draw) { drawBarShadow = draw; }

    /** Grows the bars from nothing to their values in the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        BarDataSet set = data.getDataSets().get(0);
        int count = set.getEntries().size();
        if (count == 0) return;
        float max = 0f;
        for (BarEntry e : set.getEntries()) max = Math.max(max, e.getY());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, data.getValueTextSize(), getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        float labelWidth = 0f;
        if (xAxis.isEnabled()) {
            for (BarEntry e : set.getEntries()) labelWidth = Math.max(labelWidth, paint.measureText(xAxis.getFormattedLabel(e.getX())));
        }
        float left = getPaddingLeft() + labelWidth + textSize / 2;
        float right = getWidth() - getPaddingRight() - textSize * 3;
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
        float barHeight = rowHeight * data.getBarWidth();
        for (int i = 0; i < count; i++) {
            BarEntry e = set.getEntries().get(i);
            float top = getPaddingTop() + i * rowHeight + (rowHeight - barHeight) / 2;
            float middle = top + barHeight / 2 + textSize / 3;
            if (drawBarShadow) {
                paint.setColor(set.getBarShadowColor());
                canvas.drawRect(left, top, right, top + barHeight, paint);
            }
            float end = left + (max > 0 ? (right - left) * e.getY() / max * phaseY : 0f);
            paint.setColor(set.getColor(i));
            canvas.drawRect(left, top, end, top + barHeight, paint);
            if (xAxis.isEnabled()) {
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getFormattedLabel(e.getX()), getPaddingLeft(), middle, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                canvas.drawText(String.valueOf(e.getY()), end + textSize / 4, middle, paint);
            }
        }
    }
}
