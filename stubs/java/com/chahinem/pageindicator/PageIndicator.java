package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the PageIndicator widget (com.chahinem:pageindicator), which no registry serves:
 * a row of dots, one for each page of the ViewPager it is attached to, the current one filled.
 * Only the members the project calls: the layout constructor and attachTo(ViewPager).
 */
public class PageIndicator extends View {

    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    /** Follows the pager: as many dots as its adapter has pages, the selected page filled. */
    public void attachTo(ViewPager pager) {
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 3 * radius;
        float x = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            dot.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * step, y, radius, dot);
        }
    }
}
