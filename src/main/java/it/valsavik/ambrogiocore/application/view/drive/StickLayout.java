/*
 * Draws a one-axis horizontal joystick: fixed arrows and shadows on the background, and a ball
 * child that slides sideways with a glide highlight inside it. Touch input, or normalized input in
 * accelerometer mode, becomes an offset clamped to the ball radius. That offset drives the ball
 * effects and is reported to a StickDelegate as a percentage and as a direction char '-', 'L' or
 * 'R'. StickBall computes ballWidth in onSizeChanged, and both the input math and onDraw read it.
 */
package it.valsavik.ambrogiocore.application.view.drive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.view.ViewHelper;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.utility.Utils;

public class StickLayout extends RelativeLayout implements View.OnTouchListener {

	public StickLayout(Context context) {
		super(context);
		init();
	}
	
	public StickLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	// Fields
	private StickBall ball;
	private Paint fill;
	private Paint blackFill;
	private Path arrow;
	private Path arrowLeft;
	private Path arrowRight;
	private Matrix matrix;
	private RectF rect;
	
	// Delegate
	public interface StickDelegate {
		public void stickDirection(char direction);
		public void stickPercentage(float p);
	}
	private StickDelegate delegate;
	
	/**
	 * This is the last direction reported. It starts at '-' and is changed only by updatePosition
	 * and resetPosition.
	 */
	private char direction;

    private boolean accelerometer;
	
	// Constants
	private static final int ANIMATION_TIME = 100; // ms
	
	private void init() {
		setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// A ViewGroup skips onDraw unless this flag is cleared, and the arrows and shadows are
		// drawn there.
		setWillNotDraw(false);
		
		// Setup the joystick ball
		ball = new StickBall(getContext());
		
		// Paint
		fill = new Paint();
		fill.setColor(getResources().getColor(R.color.ac_secondary_color));
		fill.setStyle(Style.FILL);
		fill.setAntiAlias(true);
		blackFill = new Paint();
		blackFill.setColor(Color.BLACK);
		blackFill.setStyle(Style.FILL);
		
		// Path
		arrow = new Path();
		arrowLeft = new Path();
		arrowRight = new Path();
		matrix = new Matrix();
		
		// RectF
		rect = new RectF(0, 0, 0, 0);
		
		// OnTouch
		setOnTouchListener(this);
		
		// Delegate
		delegate = null;
		
		// Direction
		direction = '-';
		
		// Subview
		addView(ball);
	}

    public void setAccelerometer(boolean state) {
        accelerometer = state;
    }
	
	public void setDelegate(StickDelegate aDelegate) {
		this.delegate = aDelegate;
	}
	
	/*****
	 * Drag of the stick
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
        // In accelerometer mode touches move nothing, but returning true still consumes every
        // event.
        if(!accelerometer) {
            final int x = (int)event.getX();
            final int y = (int) event.getY();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    updatePosition(new Point(x, y), false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    updatePosition(new Point(x, y), false);
                    break;
                // Lifting the finger or a cancelled gesture recentres the ball at once and reports
                // 0 and '-'.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    resetPosition(false);
                    break;
            }
        }
        return true;
	}
	
	/*****
	 * Position handling
	 */
	@SuppressLint("NewApi")
	private void updatePosition(Point newPosition, boolean animated) {
		// Converts the touch x into an offset from the horizontal centre, clamped to the ball
		// radius; for example, width 400 and ballWidth 200 turn x=350 into 150, which is clamped
		// to 100.
		float point = (float)(newPosition.x-(getWidth()/2));
		float bound = ball.ballWidth/2f;
		point = Utils.range(point, -bound, bound);
        updatePosition(point, animated);
	}
    private void updatePosition(float point, boolean animated) {
        // Direction
        char _d = 0;
        // v is the ball radius, and the percentage is point/v; a clamped touch therefore gives
        // -1..1, for example 50/100 = 0.5.
        float v = ball.ballWidth/2f;
        // Direction uses half the radius as its threshold and always passes through '-'. From '-'
        // it becomes 'L' below -v/2 or 'R' above v/2, and from 'L' or 'R' it returns to '-' once
        // the offset crosses back. With v=100, -60 gives 'L' and then -40 gives '-'. _d stays 0
        // when nothing changes.
        switch (direction) {
            case '-':
                if (point < -v/2) {
                    _d = 'L';
                } else if (point > v/2) {
                    _d = 'R';
                }
                break;
            case 'L':
                if (point > -v/2) {
                    _d = '-';
                }
                break;
            case 'R':
                if (point < v/2) {
                    _d = '-';
                }
                break;
        }
        // Percentage
        float p = point/(ball.ballWidth/2f);


        // Host update
        // Percentage
        if(delegate != null)
            delegate.stickPercentage(p);
        // Direction
        if(_d>0 && direction != _d && delegate != null) {
            // A direction is reported only when it changes and a delegate exists; without a
            // delegate the stored direction stays as it was.
            delegate.stickDirection(_d);
            direction = _d;
        }

        // Effects
        final float xBall = point;
        // The ball shrinks linearly with the offset, down to 0.95 at the edge. The glide sits
        // centred inside the ball and is pushed back by 0.3 of the offset so that it lags behind;
        // for example, width 400, glide width 25 and offset 100 give 188 - 30 = 158.
        final float scaleBall = (float)(1-Math.abs((xBall/v)*0.05));
        final float xGlide = (getWidth()/2-(ball.glide.getWidth()/2))+(-0.3f*xBall);
        // On versions before ICE_CREAM_SANDWICH animation is forced off, and the fallback below
        // sets only x, leaving the scale untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            animated = false;
        }
        if(animated) {
            // Animated
            ball.animate().setDuration(ANIMATION_TIME).x(xBall).scaleY(scaleBall).scaleX(scaleBall);
            ball.glide.animate().setDuration(ANIMATION_TIME).x(xGlide);
        }
        else {
            // Non Animated
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Running animations are cancelled first so that a pending animated move does not
                // override these direct values.
                ball.animate().cancel();
                ball.glide.animate().cancel();
                ball.setX(xBall);
                ball.glide.setX(xGlide);
                ball.setScaleX(scaleBall);
                ball.setScaleY(scaleBall);
            }
            else {
                ViewHelper.setX(ball, xBall);
                ViewHelper.setX(ball.glide, xGlide);
            }
        }
    }


    public void updateNormalizedPosition(float n, boolean animated) {
        // Maps n to a pixel offset; for example, radius 100 and n=0.5 give 50, the same as a touch
        // halfway to the edge.
        updatePosition(ball.ballWidth/2f*n, animated);
    }

    @SuppressLint("NewApi")
	private void resetPosition(boolean animated) {
		// Effects
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && animated) {
			// xBy(-getX()) animates the ball back to x 0, its resting place, while the glide
			// returns to the centre.
			ball.animate().setDuration(ANIMATION_TIME).xBy(-ball.getX()).scaleY(1).scaleX(1);
			ball.glide.animate().setDuration(ANIMATION_TIME).x((getWidth()/2)-(ball.glide.getWidth()/2));
		}
		else {
			ViewHelper.setX(ball, 0);
			ViewHelper.setX(ball.glide, (getWidth()/2)-(ball.glide.getWidth()/2));
			ViewHelper.setScaleX(ball, 1);
			ViewHelper.setScaleY(ball, 1);
		}
		
		// Host update
		// Percentage
		if(delegate != null) {
			// Both 0 and '-' are reported on every reset, even when the ball is already centred;
			// without a delegate the stored direction is left unchanged.
			delegate.stickPercentage(0);
			// Direction
			direction = '-';
			delegate.stickDirection(direction);
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Arrows
		arrow.reset();
		// v is a thirtieth of the width, using integer division. The arrow template has its tip at
		// (-2v,0) and its tail reaching x=2v.
		float v = getWidth()/30;
		arrow.moveTo(0, -v*2);
		arrow.lineTo(-v*2, 0);
		arrow.lineTo(0, v*2);
		arrow.lineTo(0, v);
		arrow.lineTo(v*2, v);
		arrow.lineTo(v*2, -v);
		arrow.lineTo(0, -v);
		arrow.close();
		// Arrows: left
		matrix.reset();
		arrowLeft.set(arrow);
		// The left arrow is moved to x=3v, putting its tip at v. The right arrow is mirrored and
		// moved to 27v, putting its tip at 29v, so both keep the same margin.
		matrix.setTranslate(v*3, getHeight()/2);
		arrowLeft.transform(matrix);
		// Arrows: right
		matrix.reset();
		arrowRight.set(arrow);
		matrix.setScale(-1, 1);
		matrix.postTranslate(v*27, getHeight()/2);
		arrowRight.transform(matrix);
		// Draw arrows
		canvas.drawPath(arrowLeft, fill);
		canvas.drawPath(arrowRight, fill);
		// Central shadow
		canvas.drawCircle(getWidth()/2, getHeight()/2, ((ball.ballWidth/2)/4), blackFill);

		// Shadow
        float vCenter = getHeight()/2;
        float hCenter = getWidth()/2;
        float baseRad = (ball.ballWidth/2)*0.95f;
        // The shadow is drawn at about 30% opacity (76/255), and the alpha is restored afterwards
        // because the same paint draws the opaque central circle on the next frame.
        blackFill.setAlpha(76);
		rect.set(hCenter-baseRad, vCenter-baseRad, hCenter+baseRad, vCenter+baseRad);
		canvas.drawRoundRect(rect, 20, 20, blackFill);
        blackFill.setAlpha(255);
	}
	
	/*****
	 * StickGlide
	 *
	 * The glide of the stick
	 */
	private class StickGlide extends RelativeLayout {

		public StickGlide(Context context) {
			super(context);
			init();
		}

		public StickGlide(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}

		// Fields
		private View spacer;
		private Paint fill;
        private RectF rect;
		
		private void init() {
			// Layout
			setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            // Spacer
            spacer = new View(getContext());

			// Draw
			setWillNotDraw(false);

			// Paints
			fill = new Paint();
			fill.setStyle(Style.FILL);
			fill.setColor(Color.WHITE);
			fill.setAntiAlias(true);

            // Rects
            rect = new RectF(0, 0, 0, 0);
		}
		
		/**
		 * Sizes the oval and the spacer to w x h, and the wrap-content layout takes its size from
		 * the spacer. The spacer is removed first because a view that already has a parent cannot
		 * be added again. requestLayout is posted so that it runs after the current pass.
		 */
		public void setGlideSize(int w, int h) {
            // Rect
            rect.set(0, 0, w, h);
            // Spacer
            spacer.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
            removeView(spacer);
            addView(spacer);

            // Refresh
			postInvalidate();
			
			// Late execution
			post(new Runnable() {
				@Override
				public void run() {
					StickGlide.this.requestLayout();
				}
			});
		}

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawOval(rect, fill);
        }
	}
	
	/*****
	 * StickBall
	 * 
	 * The actual ball of the stick
	 */
	private class StickBall extends RelativeLayout {

		public StickBall(Context context) {
			super(context);
			init();
		}
		
		public StickBall(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}
		
		// Fields
		private float ballWidth;
		public StickGlide glide;
		private Paint gradientFill;
		private Paint stroke;
		
		private void init() {
			// Layout
			setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
			// Draw
			setWillNotDraw(false);

			// Paints
			gradientFill = new Paint();
			gradientFill.setAntiAlias(true);
			stroke = new Paint();
			stroke.setColor(Color.BLACK);
			stroke.setStyle(Style.STROKE);
			stroke.setStrokeWidth(1);
			stroke.setAntiAlias(true);
			
			// Glide
			glide = new StickGlide(getContext());
		}
		
		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			// The glide is added on attach and removed on detach, so repeated attach cycles never
			// add it twice.
			ViewHelper.setAlpha(glide, 0.7f);
			addView(glide);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// ballWidth is twice the smaller of a quarter of the width and half of the height,
			// using integer division; for example, 400x300 gives min(100,150)*2 = 200.
			super.onSizeChanged(w, h, oldw, oldh);
			
			// Ball width
			ballWidth = Math.min(w/4, h/2)*2;
			
			// Gradient fill
			int colorA = getResources().getColor(R.color.ac_joystick_a_color);
			int colorB = getResources().getColor(R.color.ac_joystick_b_color);
			gradientFill.setShader(new LinearGradient(0, ballWidth/2, 0, h-2, colorA, colorB, Shader.TileMode.CLAMP));
			
			// Glide
			int glideW = (int)(ballWidth/8);
			// The glide is an eighth of the ball wide and a tenth of it tall, so ballWidth 200
			// gives 25x20.
			int glideH = (int)(ballWidth/10);
			glide.setGlideSize(glideW, glideH);
			// The glide is centred horizontally and placed one glide height below the ball's top
			// edge, which lies at h/2 - ballWidth/2.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				glide.setX(getWidth()/2-glideW/2);
				glide.setY((getHeight()/2-ballWidth/2)+glideH);
			}
			else {
				ViewHelper.setX(glide, getWidth()/2-glideW/2);
				ViewHelper.setY(glide, (getHeight()/2-ballWidth/2)+glideH);
			}
		}

		@Override
		protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			removeView(glide);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			float v = ballWidth/2;
			canvas.drawCircle(getWidth()/2, getHeight()/2, v, gradientFill);
			canvas.drawCircle(getWidth()/2, getHeight()/2, v, stroke);
		}
	}	
}
