/*
 * Pull-to-refresh list: a header holding a spinner and a text label is added as the first row and
 * hidden by a negative top padding equal to its height. The list registers itself as its own
 * scroll and touch listener. onScroll records the first visible position and forwards events to
 * any outside scroll listener. onTouch turns downward drags at the top into padding and moves
 * between idle and ready-to-load. Releasing while ready calls startLoading, while stopLoading
 * animates the header closed and then returns to idle, with an OnStateChangedListener told of
 * changes.
 */
package it.valsavik.ambrogiocore.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import it.valsavik.ambrogiocore.library.utility.DisplayUtility;

public class PTRListView extends ListView implements AbsListView.OnScrollListener, View.OnTouchListener {

    public static final int IS_IDLE = 0;
    public static final int IS_READY_TO_LOAD = 1;
    public static final int IS_LOADING = 2;

    private AbsListView.OnScrollListener realScrollListener;

    private RelativeLayout header;
    private TextView text;
    private ProgressBar loading;

    private int headerHeight;

    private float startY;

    private int firstVisibleItem;

    private int state;

    private OnStateChangedListener stateListener;

    public PTRListView(Context context) {
        super(context);
        init(context);
    }

    public PTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PTRListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // super is used because setOnScrollListener is overridden to store an outside listener.
        // The list itself must stay registered so onScroll can track the first visible item and
        // forward events.
        super.setOnScrollListener(this);
        // A later call to setOnTouchListener would replace this handler and stop pull detection.
        super.setOnTouchListener(this);

        // The header is 60 dp tall. Top padding runs from minus this value, with the header
        // hidden, up to 0, with it fully shown.
        headerHeight = (int)DisplayUtility.getDP(context, 60);

        header = new RelativeLayout(context);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        header.setLayoutParams(params);

        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);

        loading = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
        header.addView(loading, center);

        text = new TextView(getContext(), null, android.R.attr.textAppearanceMedium);

        text.setTextColor(Color.WHITE);

        text.setText("Aggiorna");
        header.addView(text, center);

        addHeaderView(header);

        // Hides the header at construction. No listener is set yet, so nobody is notified, and
        // state starts at its default 0, IS_IDLE.
        stopLoading();
    }

    public void startLoading() {
        // Does nothing while already loading. It shows the spinner but leaves the padding as it
        // is, so the header is only visible if it was already pulled down.
        if (state != IS_LOADING) {
            setReadyToLoad();

            state = IS_LOADING;

            if (stateListener != null) {
                stateListener.onChange(state);
            }
        }
    }

    private void setReadyToLoad() {
        state = IS_READY_TO_LOAD;
        loading.setVisibility(View.VISIBLE);
        text.setVisibility(View.GONE);
    }

    private void setIdle() {
        state = IS_IDLE;
        loading.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        // Animates from the current top padding to minus headerHeight over 300 ms. The header
        // switches back to its text only when the animation ends.
        ValueAnimator animator = ValueAnimator.ofInt(getPaddingTop(), -headerHeight);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setIdle();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setPadding(0, (Integer) valueAnimator.getAnimatedValue(), 0, 0);
            }
        });
        animator.setDuration(300);
        animator.start();

        // The listener hears IS_IDLE at once, while the state field keeps its old value until the
        // animation ends.
        if (stateListener != null) {
            stateListener.onChange(IS_IDLE);
        }
    }

    public OnStateChangedListener getOnStateChangedListener() {
        return stateListener;
    }

    public void setOnStateChangedListener(OnStateChangedListener stateListener) {
        this.stateListener = stateListener;
        // The new listener is called straight away with the current state, so it must not be null.
        stateListener.onChange(state);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        realScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (realScrollListener != null) {
            realScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (realScrollListener != null) {
            realScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // A value of 0 means the header row is at least partly on screen, which onTouch requires
        // before it will pull.
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstVisibleItem == 0 && state != IS_LOADING) {
                    int y = (int)event.getY(0);

                    //overscrolling meccanism
                    int tmpYDelta = (int)((y - startY) / 2.5);
                    int yDelta = Math.min(headerHeight, tmpYDelta);

                    // Between 60 and 80 percent neither branch runs, so the previous state is
                    // kept. With 120 px, 100 is ready (96 or more), 70 is idle (under 72) and 80
                    // keeps the state. Upward drags give negative values, which set idle.
                    if (yDelta >= headerHeight * 0.8) {
                        setReadyToLoad();
                    } else if (yDelta < headerHeight * 0.6) {
                        setIdle();
                    }

                    if (tmpYDelta > headerHeight) {
                        // Shifts the start point by the excess once the cap is passed: a delta of
                        // 160 against 120 adds 40. The excess is in divided units, so only 40 of
                        // the 100 overshooting pixels are dropped, and the header retracts sooner
                        // when the finger moves back.
                        startY += tmpYDelta - headerHeight;
                    }

                    setPadding(0,  -headerHeight + yDelta, 0, 0);
                } else {
                    // While the list is not at the top, or is loading, the start point follows the
                    // finger. A pull then measures only the movement after the top is reached.
                    startY = event.getY(0);
                }

                break;
            case MotionEvent.ACTION_UP:
                // Releasing while ready starts loading, and releasing while idle retracts the
                // header. While loading, the header stays open.
                if (state == IS_READY_TO_LOAD) {
                    startLoading();
                } else if (state != IS_LOADING) {
                    stopLoading();
                }

                break;
        }

        // Returning false lets the ListView handle the same event, so normal scrolling keeps
        // working.
        return false;
    }

    public interface OnStateChangedListener {
        void onChange(int state);
    }

}
