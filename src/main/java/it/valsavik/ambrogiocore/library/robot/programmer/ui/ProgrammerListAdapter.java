/*
 * Supplies ListView rows for the steps in a ProgrammerQueue. Each row shows the step's label, a
 * colour picked by position from a fixed ten-colour palette, a hidden checkbox holding the step's
 * activation state, and a red tint when the queue reports an error. Row views and their checkboxes
 * are tagged with the row position. The two inner listeners read that tag back and tell the queue,
 * through OnStepActivationChangedListener, which step was switched on or off. updateWithQueue
 * swaps the data source and the listener together, then refreshes the list.
 */
package it.valsavik.ambrogiocore.library.robot.programmer.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.ProgrammerQueue;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.util.Arrays;
import java.util.List;

public class ProgrammerListAdapter extends BaseAdapter {

    /**
     * Shared mutable hue state for generateColor; saturation 0.6 and value 0.8 stay fixed, and a
     * hue of 0 means no start hue has been chosen yet.
     */
    private static float[] hsv = {0, 0.6f, 0.8f};
    /**
     * Built once at class load, so every adapter shares the same ten colours, each hue 150 degrees
     * on from the last.
     */
    private static final List<Integer> colors = Arrays.asList(generateColor(), generateColor(), generateColor(), generateColor(), generateColor(), generateColor(), generateColor(), generateColor(), generateColor(), generateColor());

    private int rowHeight;

    private LayoutInflater inflater;
    private Context context;
    private ProgrammerQueue queue;
    private OnStepActivationChangedListener stepChangeListener;
    private OnStepStateChanged stepStateListener;
    private View.OnClickListener stepClickListener;

    public ProgrammerListAdapter(ProgrammerQueue queue, Context context) {
        inflater = null;
        this.context = context;
        this.queue = queue;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowHeight = Utils.dps2pixels(50, context);
        stepChangeListener = queue;
        stepStateListener = new OnStepStateChanged();
        stepClickListener = new OnStepClickListener();
    }

    private class OnStepStateChanged implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is the row position that getView stored on the checkbox.
            int position = (Integer) buttonView.getTag();
            notifyStepCheckbox(position, isChecked);
        }
    }

    private class OnStepClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            CheckBox check = (CheckBox) v.findViewById(R.id.step_check);
            // The listener gets the state the box is about to take, which is the negation of its
            // current state, and only then is the box toggled.
            notifyStepCheckbox(position, !check.isChecked());
            check.setChecked(!check.isChecked());
            v.postInvalidate();
            check.postInvalidate();
        }
    }

    private static int generateColor() {
        // On the first call the hue is seeded at random; after that it steps by 150 modulo 360.
        // For example, 100 gives 250, then 40, then 190.
        if (hsv[0] == 0)
            hsv[0] = (float) (Math.random() * 360);
        int color = Color.HSVToColor(hsv);
        hsv[0] = (hsv[0] + 150) % 360;
        return color;
    }

    public Integer getStepColor(int step) {
        // Positions wrap round the palette, so step 12 gets the same colour as step 2.
        return colors.get(step % colors.size());
    }

    public void updateWithQueue(ProgrammerQueue queue) {
        this.queue = queue;
        // The listener is replaced with the queue so that later toggles reach the new data source
        // and not the old one.
        stepChangeListener = queue;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null queue yields an empty list.
        return (queue == null ? 0 : queue.count());
    }

    @Override
    public Programmer getItem(int position) {
        return queue.objectAtIndex(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Integer tag = position;

        // A new row is inflated on each call; the recycled convertView is not reused.
        convertView = inflater.inflate(R.layout.row_programmer_step, parent, false);
        // The position tag lets OnStepClickListener work out which step a tapped row belongs to.
        convertView.setTag(tag);

        LinearLayout row = (LinearLayout) convertView.findViewById(R.id.step_row);
        // The height is in pixels and defaults to 50 dp converted with Utils.dps2pixels.
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight));

        TextView stepName = (TextView) convertView.findViewById(R.id.step_name);
        stepName.setClickable(false);
        stepName.setFocusable(false);
        stepName.setText(getItem(position).getLabel());

        View color = convertView.findViewById(R.id.step_color);
        color.setBackgroundColor(getStepColor(position));

        CheckBox check = (CheckBox) convertView.findViewById(R.id.step_check);
        // The checkbox mirrors the queue's activation state even though it is hidden below.
        check.setChecked(queue.getStepActivationState(position));
        check.setTag(tag);
        check.setVisibility(View.GONE);

        // The background is cleared to transparent first, then tinted red at alpha 40 of 255 only
        // for steps in error.
        convertView.setBackgroundColor(0x00000000);
        if (queue.isStepError(position))
            convertView.setBackgroundColor(Color.argb(40, 255, 0, 0));

        return convertView;
    }

    /**
     * Routes to stepEnabled or stepDisabled on whichever listener updateWithQueue or the
     * constructor last set.
     */
    private void notifyStepCheckbox(int position, boolean isChecked) {
        if (isChecked)
            stepChangeListener.stepEnabled(position);
        else
            stepChangeListener.stepDisabled(position);
    }

    /**
     * Applies only to rows that getView builds after this call.
     */
    public void setRowHeight(int height) {
        rowHeight = height;
    }

    /**
     * ProgrammerQueue is assigned to this type, so the queue itself receives the activation
     * changes.
     */
    public interface OnStepActivationChangedListener {
        public void stepEnabled(int position);

        public void stepDisabled(int position);
    }

}
