package it.valsavik.ambrogiocore.library.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layer over the page's content that darkens it while the menu drawer opens: dimmed in proportion
 * to how far the drawer has slid out.
 */
public class BlurAndDimView extends View {
    private static final int MAX_DIM_ALPHA = 160;

    private float offset = 0f;

    public BlurAndDimView(Context context) {
        super(context);
    }

    public BlurAndDimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurAndDimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 0 when the drawer is closed, 1 when it is fully open. */
    public void setOffset(float offset) {
        this.offset = Math.max(0f, Math.min(1f, offset));
        setVisibility(this.offset > 0f ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb((int) (MAX_DIM_ALPHA * offset), 0, 0, 0));
    }
}
