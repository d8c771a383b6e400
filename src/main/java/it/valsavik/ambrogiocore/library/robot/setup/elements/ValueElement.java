/*
 * Builds one row of a setup menu: a bold label above a SeekBar that edits a short value bounded by
 * min, max and step, all read from elementInfo. The SeekBar always runs from 0 to SLIDER_MAX, and
 * every conversion between its progress and the real value passes through a fraction from 0 to 1.
 * Dragging snaps the value and updates the label at once. MenuManager receives the value when the
 * view is created and again only when a drag ends, which is also the only time it is written back
 * into elementInfo.
 */
package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.content.Context;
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

import it.valsavik.ambrogiocore.library.base.widget.BaseMediumTextView;
import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

public class ValueElement extends ElementFragment {
    /**
     * Resolution of the slider; with min 0 and max 100, each real unit spans ten progress steps.
     */
    private static final int SLIDER_MAX = 1000;

    private SeekBar slider;
    private TextView text;

    /**
     * Snapped value shown in the label. It is kept as a float between drags and cast to short
     * whenever it is shown or stored, which drops any fraction.
     */
    private float lastRealValue;

    private short min;
    private short max;
    private short value;
    private short step;
    private String desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();

        RelativeLayout principalLayout = new RelativeLayout(context);
        // Row height is ELEMENT_HEIGHT converted from dp to pixels; the weight sum of 100 with two
        // children of weight 50 splits the row evenly between label and slider.
        principalLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ELEMENT_HEIGHT, getActivity())));

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        contentLayout.setWeightSum(100);
        contentLayout.setGravity(Gravity.CENTER);
        principalLayout.addView(contentLayout);

        text = new BaseMediumTextView(context);
        text.setLayoutParams(new LinearLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT, 50));
        text.setGravity(Gravity.LEFT | Gravity.CENTER);
        text.setTypeface(text.getTypeface(), Typeface.BOLD);
        contentLayout.addView(text);

        RelativeLayout sliderContainer = new RelativeLayout(context);
        sliderContainer.setLayoutParams(new LinearLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT, 50));
        sliderContainer.setGravity(Gravity.CENTER);
        contentLayout.addView(sliderContainer);

        slider = new SeekBar(context);
        slider.setLayoutParams(new ViewGroup.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new ChangeListener());
        slider.setMax(SLIDER_MAX);
        sliderContainer.addView(slider);

        min = elementInfo.getShort("min");
        max = elementInfo.getShort("max");
        value = elementInfo.getShort("value");
        step = elementInfo.getShort("step");
        desc = elementInfo.getString("desc");

        // Maps the stored value to a fraction of the range: min 0, max 100 and value 30 give 0.3,
        // so the thumb starts at progress 300.
        float normalized = 1.0f * (value - min);
        normalized = normalized / (max - min);

        sliderSetNormalized(normalized);

        // Converted back from the fraction rather than copied, giving 30 again in that example.
        lastRealValue = min + (max - min) * normalized;

        // Reports the starting value to MenuManager as soon as the view exists, before any user
        // input.
        MenuManager.menuValueSet(id, (short) lastRealValue);

        text.setText((short) lastRealValue + " " + desc);

        return principalLayout;
    }

    /**
     * Turns a progress count into a fraction of SLIDER_MAX, so 437 becomes 0.437.
     */
    private float normalize(int value) {
        float norm = 1.0f * value;
        norm = norm / SLIDER_MAX;

        return norm;
    }

    /**
     * The int cast truncates, so 0.4499 lands on progress 449, not 450.
     */
    private void sliderSetNormalized(float normalized) {
        slider.setProgress((int) (normalized * SLIDER_MAX));
    }

    private class ChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The setProgress call in sliderSetNormalized re-enters this method with fromUser
            // false, so this check ignores that echo and keeps the snap from recursing.
            if (fromUser) {
                float value = min + (max - min) * normalize(progress);

                // Snap the value to the nearest step counted from min, capped at max
                lastRealValue = Math.min(max, min + Math.round((value - min) / step) * step);

                // Snapping is counted from min and capped at max. With min 0, max 100, step 5,
                // progress 437 gives 43.7, then 45, and the thumb jumps to 450.
                double normalized = 1.0 * (lastRealValue - min);
                normalized = normalized / (max - min);

                sliderSetNormalized((float) normalized);
                text.setText((short) lastRealValue + " " + desc);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        /**
         * Commits once per drag: the value goes to MenuManager and back into elementInfo, so a
         * later onCreateView starts from it.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            MenuManager.menuValueSet(id, (short) lastRealValue);
            elementInfo.putShort("value", (short) lastRealValue);
        }
    }
}
