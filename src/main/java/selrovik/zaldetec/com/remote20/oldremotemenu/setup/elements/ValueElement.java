/*
 * Builds a setup row with bold text showing the current number and its unit string desc, above a
 * SeekBar. min, max, value, step and desc come from elementInfo, and the starting value is placed
 * on the slider and sent with MenuManager.menuValueSet. While the user drags, ChangeListener snaps
 * the number, moves the thumb to the snapped spot and updates the text. On release it sends
 * lastRealValue and stores it in elementInfo under "value". lastRealValue is the state shared
 * between drag and release.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.widget.BaseMediumTextView;

/**
 * Setup row with a slider that maps a short range from min to max onto 0 to SLIDER_MAX and snaps
 * the value to steps counted from min.
 */
public class ValueElement extends ElementFragment {
    /**
     * Progress runs from 0 at min to 1000 at max.
     */
    private static final int SLIDER_MAX = 1000;

    private SeekBar slider;
    /**
     * max must differ from min, or the float division by (max - min) gives NaN or infinity.
     */
    private short max, min, step, value;
    private String desc;
    /**
     * Kept as a float and cast to short, which truncates toward zero, each time it is shown or
     * sent.
     */
    private float lastRealValue;
    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity c = getActivity();

        int dp80 = Utils.dps2pixels(80, getActivity());

        RelativeLayout topView = new RelativeLayout(c);
        topView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dp80));

        LinearLayout globLayout = new LinearLayout(c);
        globLayout.setOrientation(LinearLayout.VERTICAL);
        globLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        globLayout.setWeightSum(100);
        globLayout.setGravity(Gravity.CENTER);
        topView.addView(globLayout);

        text = new BaseMediumTextView(c);
        text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 50));
        text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text.setTypeface(text.getTypeface(), Typeface.BOLD);
        globLayout.addView(text);

        //seek bar at the bottom, inside its own container
        RelativeLayout sliderContainer = new RelativeLayout(c);
        sliderContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 50));
        sliderContainer.setGravity(Gravity.CENTER);
        globLayout.addView(sliderContainer);

        slider = new SeekBar(c);
        slider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new ChangeListener());
        slider.setMax(SLIDER_MAX);
        sliderContainer.addView(slider);

        //init elements...
        min = elementInfo.getShort("min");
        max = elementInfo.getShort("max");
        value = elementInfo.getShort("value");
        step = elementInfo.getShort("step");
        desc = elementInfo.getString("desc");

        // For example, value 20 with min 10 and max 30 gives 0.5; the starting value is not
        // snapped to step.
        float normVal = ((value * 1.f) - min) / (max - min);

        sliderSetNormalized(normVal);
        // Recomputed from normVal, so it equals value up to float rounding.
        lastRealValue = min + (max - min) * normVal;

        try {
            // The exceptions are only printed, so the row is shown either way.
            MenuManager.menuValueSet(id, (short) lastRealValue);
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        text.setText((short) lastRealValue + " " + desc);

        return topView;
    }

    private void sliderSetNormalized(float norm) {
        // Truncates toward zero, for example 0.3337 becomes progress 333.
        slider.setProgress((int) (norm * SLIDER_MAX));
    }

    private float normalize(int prog) {
        // Progress 250 gives 0.25.
        return (prog * 1.f) / SLIDER_MAX;
    }

    private class ChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress set from code arrives with fromUser false and is ignored, including the
            // setProgress call made by this method.
            if (!fromUser)
                return;
            // Snapping rounds to steps counted from min, capped at max. For example, min 10, max
            // 30, step 5 and progress 333 give 16.66, then 1.33 steps, rounded to 15.
            lastRealValue = Math.min(max, min + Math.round((max - min) * normalize(progress) / step) * step);
            // Moves the thumb onto the snapped step; 15 with min 10 and max 30 gives 0.25, which
            // is progress 250.
            sliderSetNormalized((float) ((1.0 * lastRealValue - min) / (max - min)));
            // Only the text changes while dragging; nothing is sent until release.
            text.setText((short) lastRealValue + " " + desc);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            try {
                MenuManager.menuValueSet(id, (short) lastRealValue);
                // Skipped if menuValueSet throws, so elementInfo keeps the old value.
                elementInfo.putShort("value", (short) lastRealValue);
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
}
