/*
 * Custom-drawn overlay bar for update progress, with an optional title. A translucent black band
 * covers the view. A thick stroke along the bottom edge shows either progress/max or, in
 * indeterminate mode, dashes that shift one pixel per redraw, and the title is drawn in slanted
 * white text. The setters only store a value and call postInvalidate, and hide and resetAndShow
 * post their visibility changes, so all of them may be called from worker threads. Indeterminate
 * mode runs a Timer that requests a redraw every 200 ms, and those redraws are what move the
 * dashes.
 */
package it.valsavik.ambrogiocore.application.controller.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import it.valsavik.ambrogiocore.R;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateDialog extends RelativeLayout
{
    /**
     * Width of each dash; a dash starts every twice this width, so the pattern repeats every 120
     * px.
     */
    private static final int INDETERMINATE_RECT_WIDTH = 60;
    private static final long INDETERMINATE_UPDATE_PERIOD = 200;

    /**
     * Sizes are fractions of view height: at 80 px high the bar stroke is 20 px, the text 32 px
     * and its baseline y = 48.
     */
    private static final float BAR_HEIGHT_RATIO = 0.125f;
    private static final float TEXT_HEIGHT_RATIO = 0.4f;
    private static final float TEXT_POSITION_RATIO = 0.6f;

    private Paint backgroundPaint;
    private Paint barPaint;
    private Paint textPaint;

    private float max;
    private float progress;

    private String title;
    private boolean indeterminate;
    private int rectOffset;
    private Timer indeterminateTimer;
    private IndeterminateTask indeterminateTask;

    public UpdateDialog(Context context)
    {
        super(context);
        init();
    }

    public UpdateDialog(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public UpdateDialog(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        // A ViewGroup skips onDraw by default; this makes the layout draw itself.
        setWillNotDraw(false);

        indeterminate = false;

        backgroundPaint = new Paint();
        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(getContext().getResources().getColor(R.color.ac_main_color));

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSkewX(-0.25f);

        title = null;

        reset();
    }

    private void reset()
    {
        max = 0;
        progress = 0;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int h = getHeight();
        int w =  getWidth();

        // Advances on every redraw, in either mode, and wraps at 120, one dash plus one gap, so
        // after 120 redraws the dashes are back where they began.
        rectOffset = (rectOffset+1)%(INDETERMINATE_RECT_WIDTH*2);

        textPaint.setTextSize(h*TEXT_HEIGHT_RATIO);
        // The stroke is centred on the bottom edge y = h, so doubling it leaves h*BAR_HEIGHT_RATIO
        // visible, the same height as the indeterminate background strip.
        barPaint.setStrokeWidth(h*BAR_HEIGHT_RATIO*2);
        // Reset on each draw because the indeterminate branch recolours this same paint for the
        // bottom strip.
        backgroundPaint.setARGB(150,0,0,0);

        canvas.drawRect(0, 0, w, h, backgroundPaint);

        if(indeterminate)
        {
            int backcolor = getContext().getResources().getColor(R.color.ac_background_color);
            backgroundPaint.setColor(backcolor);
            canvas.drawRect(0, h-h*BAR_HEIGHT_RATIO, w, h, backgroundPaint);
            // One dash per 120 px plus one: at w = 500, 500/2/60 + 1 = 5 dashes, starting at
            // offset, offset+120, up to offset+480.
            int times = w/2/INDETERMINATE_RECT_WIDTH+1;
            for(int i=0; i<times; i++)
            {
                float xstart = 0+rectOffset+i* INDETERMINATE_RECT_WIDTH*2;
                float xend = xstart+INDETERMINATE_RECT_WIDTH;
                canvas.drawLine(xstart, h, xend, h, barPaint);
            }
        }
        else
        {
            // The width is scaled by progress/max: 3 of 4 files on a 400 px view draws to x = 300.
            canvas.drawLine(0, h, w*(progress/max), h, barPaint);
        }

        if(title!=null && !"".equals(title))
        {
            canvas.drawText(title, 5, h * TEXT_POSITION_RATIO, textPaint);
        }
    }

    public void hide()
    {
        // Posted so callers on worker threads can hide it; leaving indeterminate mode also cancels
        // the redraw timer.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                setIndeterminate(false);
                setVisibility(View.GONE);
            }
        });
    }

    public void resetAndShow()
    {
        // The counts are cleared at once, but visibility changes only when the posted runnable
        // runs on the UI thread.
        reset();
        post(new Runnable()
        {
            @Override
            public void run()
            {
                setVisibility(View.VISIBLE);
            }
        });
    }

    public void setTitle(String title)
    {
        this.title = title;
        postInvalidate();
    }

    public void setTitle(int resId)
    {
        setTitle(getContext().getResources().getString(resId));
    }

    public void setIndeterminate(boolean indeterminate)
    {
        // Only a change of mode acts on the timer, so repeating the same value neither starts a
        // second timer nor cancels one.
        if(this.indeterminate && !indeterminate)
        {
            if(indeterminateTimer!=null)
            {
                indeterminateTimer.cancel();
                indeterminateTimer = null;
            }
        }

        if(!this.indeterminate && indeterminate)
        {
            indeterminateTimer = new Timer();
            indeterminateTask = new IndeterminateTask();
            indeterminateTimer.schedule(indeterminateTask,0, INDETERMINATE_UPDATE_PERIOD);
        }

        this.indeterminate = indeterminate;
        postInvalidate();
    }

    public void setMax(float max)
    {
        this.max = max;
        postInvalidate();
    }

    public void setProgress(float progress)
    {
        this.progress = progress;
        postInvalidate();
    }

    private class IndeterminateTask extends TimerTask
    {
        @Override
        public void run()
        {
            // Runs on the Timer thread, so it uses postInvalidate rather than invalidate.
            postInvalidate();
        }
    }
}
