/*
 * Draws a circular progress indicator in two layers: the outer view paints a translucent disc and
 * a coloured progress arc, and the inner Cover view paints a dark disc with the percentage on top.
 * setProgress stores a fraction and hands it to Cover as a whole percent. In undefined mode the
 * ring is drawn full with white dashes over it, and the view keeps turning in 30° steps while
 * Cover turns back by the same amount.
 */
package it.valsavik.ambrogiolibrary.programmers.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import it.valsavik.ambrogiolibrary.Utils;

public class Progress extends RelativeLayout {

	private float progress;
	private int color;
	private Paint progressStrokePaint, arcsStrokePaint, overFillPaint;
	private boolean undefined;
	private Cover cover;

	public Progress(final Context context) {
		this(context, null);
	}

	public Progress(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Progress(final Context context, final AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	public Progress(final Context context, final AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		
		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setWillNotDraw(false); // Necessario per la onDraw
		cover = new Cover(context);
		addView(cover);
		
		// Paint del bordo di riempimento
		progressStrokePaint = new Paint();
		progressStrokePaint.setAntiAlias(true);
		progressStrokePaint.setStyle(Paint.Style.STROKE);
		
		// Paint del riempimento del cerchietto
		overFillPaint = new Paint();
		overFillPaint.setAntiAlias(true);
		overFillPaint.setStyle(Paint.Style.FILL);
		overFillPaint.setColor(Color.argb(25, 0, 0 , 0));
		
		// Paint del riempimento degli arcs dell'undefined progress
		arcsStrokePaint = new Paint();
		arcsStrokePaint.setAntiAlias(true);
		arcsStrokePaint.setStyle(Paint.Style.STROKE);
		arcsStrokePaint.setColor(Color.argb(200, 255, 255, 255));
		arcsStrokePaint.setShadowLayer(4, 0, 2, Color.BLACK);

		color = Color.GRAY;
		progress = 0;
		// This goes through setUndefined so the posted task also resets the rotation and the text
		// alpha.
		setUndefined(false);
		progressStrokePaint.setColor(color);
	}

	public void setProgress(float progress) {
		this.progress = progress;
		// The fraction is truncated, so 0.456 shows 45 and 1.0 shows 100.
		cover.setPercentage((int) (progress * 100));
		postInvalidate();
		cover.postInvalidate();
	}
	public float getProgress() {
		return progress;
	}

	public void setColor(int color) {
		this.color = color;
		progressStrokePaint.setColor(color);
	}

	public void setUndefined(boolean undefined) {
		this.undefined = undefined;
		// The task reads the field when it runs, not when it is posted, so several quick calls all
		// act on the last value set.
		post(new Runnable() {
			@Override
			public void run() {
				if (Progress.this.undefined) {
					Progress.this.rotate();
					cover.setTextAlpha(0.2f);
				} else {
					Progress.this.resetRotation();
					cover.setTextAlpha(1.0f);
				}
			}
		});
	}
	
	public void reset() {
		setColor(Color.GRAY);
		setUndefined(false);
	}

	private static final int SHADOW_RATIO = 15;
	private static final float COVER_SCALE = 0.6f;

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		int min = Math.min(w, h);
		float shadowSize = min / SHADOW_RATIO;
		// min / 2 and min / SHADOW_RATIO are integer divisions. For min = 300 this gives a shadow
		// of 20, a radius of 90 - 10 = 80 and a stroke width of (300 - 160) / 2 = 70.
		float round_radius = min / 2 * COVER_SCALE - shadowSize/2;
		float stroke_width = (min - 2*round_radius) / 2;
		float x = w / 2;
		float y = h / 2;
		if(undefined)
			stroke_width /= 2;
		progressStrokePaint.setStrokeWidth(stroke_width);
		// The stroke is centred on round_radius, so this disc reaches its outer edge, which is 80
		// + 35 = 115 in the example above.
		canvas.drawCircle(x, y, round_radius+stroke_width/2, overFillPaint);
		RectF bounds = new RectF(x - round_radius, y - round_radius, x	+ round_radius, y + round_radius);
		float pr = undefined ? 1 : progress;
		canvas.drawArc(bounds, -90, 360 * pr, false, progressStrokePaint);
		if (undefined) {
			arcsStrokePaint.setStrokeWidth(stroke_width);
			// Eight 22° dashes start every 44° from the top and the last one ends 330° past it, so
			// the final gap is 30°.
			for (int i = 0; i < 16; i += 2)
				canvas.drawArc(bounds, (22 * i) - 90, 22, false, arcsStrokePaint);
		}
	}
	
	private ViewPropertyAnimator animator(View v) {
		return v.animate();
	}

	private void rotate() {
		// Each step turns the view 30° in 200 ms, and its end listener starts the next step, so
		// the loop runs until undefined is cleared. Meanwhile Cover turns by -30° so its text
		// stays upright.
		if (undefined) {
			animator(this).setDuration(200).rotationBy(30).setInterpolator(new LinearInterpolator()).setListener(new Animator.AnimatorListener() {
				public void onAnimationStart(Animator arg0) {}
				public void onAnimationRepeat(Animator arg0) {}
				public void onAnimationEnd(Animator arg0) {
					if (undefined)
						rotate();
					else
						resetRotation();
				}
				public void onAnimationCancel(Animator arg0) {}
			});
			animator(cover).setDuration(200).rotationBy(-30).setInterpolator(new LinearInterpolator());
		}
	}

	private void resetRotation() {
		// Removing the listener stops rotate's loop from starting another step.
		animator(this).setListener(null).rotation(0).setDuration(0);
		animator(cover).rotation(0).setDuration(0);
	}
	
	/**
	 * Sized from the outer view rather than its own bounds, so both circles share one centre.
	 */
	private class Cover extends RelativeLayout {
		
		private int percentageValue, textSize;
		private Paint whiteText, coverFillPaint;
		
		public Cover(Context context) {
			super(context);
			setWillNotDraw(false); // Necessario per la onDraw
			setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			setGravity(Gravity.CENTER);
			
			textSize = Utils.dps2pixels(20, context);
			
			whiteText = new Paint();
			whiteText.setColor(Color.WHITE);
			whiteText.setTextSize(textSize);

			coverFillPaint = new Paint();
			coverFillPaint.setAntiAlias(true);
			coverFillPaint.setColor(Color.argb(255, 50, 50 , 50));
			coverFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			if(Build.VERSION.SDK_INT >= 11)
				setLayerType(LAYER_TYPE_SOFTWARE, coverFillPaint);
		}
		
		protected void setPercentage(int percentageValue) {
			this.percentageValue = percentageValue;
		}
		
		protected void setTextAlpha(float alpha) {
			whiteText.setAlpha((int) (alpha * 255));
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			int w = Progress.this.getWidth();
			int h = Progress.this.getHeight();
			int min = Math.min(w, h);
			float shadowSize = min / SHADOW_RATIO;
			float x = w / 2;
			float y = h / 2;
			coverFillPaint.setShadowLayer(shadowSize, 0, 0, Color.BLACK);
			// With min = 300 this is (180 - 20) / 2 = 80, the same radius as the arc. The disc
			// therefore hides the inner half of the stroke, and the visible ring spans 80 to 115.
			canvas.drawCircle(x, y, (min*COVER_SCALE-shadowSize)/2, coverFillPaint);
			String percentage = "" + percentageValue;
			// ascent is negative, so subtracting half of descent + ascent centres the text
			// vertically on y.
			canvas.drawText(percentage, x-whiteText.measureText(percentage)/2, y-(whiteText.descent()+whiteText.ascent())/2, whiteText);
		}
	}
}
