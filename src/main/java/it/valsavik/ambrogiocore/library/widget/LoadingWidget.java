/*
 * Overlay with a translucent black background and a centred spinner, whose visibility is the
 * loading state. startLoading and stopLoading only change visibility, and isLoading reads it back.
 * The spinner is created and added during the first layout pass.
 */
package it.valsavik.ambrogiocore.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import it.valsavik.ambrogiocore.R;

public class LoadingWidget extends RelativeLayout {

    private ProgressBar loading;

    public LoadingWidget(Context context) {
        super(context);
        init();
    }

    public LoadingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts as GONE, so isLoading is false until startLoading is called.
        stopLoading();
        setBackgroundColor(getResources().getColor(R.color.ac_translucent_black_color));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The null check adds the spinner only once. Its 100 by 100 size is raw pixels, not dp.
        if (loading == null) {
            LayoutParams params = new LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            loading = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
            addView(loading, params);
        }
    }

    public boolean isLoading() {
        return getVisibility() == VISIBLE;
    }

    public void startLoading() {
        setVisibility(VISIBLE);
    }

    public void stopLoading() {
        setVisibility(GONE);
    }
}
