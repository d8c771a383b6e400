/*
 * Builds an editing screen with two time fields, start and stop, and a save button, placed in the
 * scrolling body of the base element view. Both fields read and write seconds-of-day integers in
 * the shared elementInfo bundle under "startTime" and "stopTime", so the bundle must be set before
 * onCreate. The time pickers edit that bundle in place. Tapping a field opens a TimePickerDialog
 * preset from the stored value, and picking a time stores the new seconds and refreshes the text.
 * Save hands id and the edited bundle to MenuManager.menuCycleSet and then leaves the screen.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaldetec.valdalor.commons.DatetimeKt;

import it.valsavik.ambrogiolibrary.Utils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class CycleElement extends ElementFragment {

    private EditText cycleStart, cycleStop;
    /**
     * Locale-aware time format built in onCreate. onCreateView calls format on it for both fields,
     * which works because a fragment's onCreate runs before its onCreateView.
     */
    private DateFormat formatter = null;

    /**
     * The base onCreate runs first and reads name, type and id from elementInfo. The time format
     * then comes from the application context and follows the user's 12- or 24-hour setting.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = android.text.format.DateFormat.getTimeFormat(getContext().getApplicationContext());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();

        // The base view keeps posted content until it is attached and then places it in its scroll
        // body. Posting before the children exist works because the same RelativeLayout instance
        // is filled in below.
        BaseView container_view = (BaseView) super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout modificationView = new RelativeLayout(activity);
        modificationView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container_view.postOnBody(modificationView);

        LinearLayout linearLayout;
        linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The start and stop rows each get height 0 and weight 50 of this sum of 100, so they
        // share the weighted space equally. The save button uses wrap_content and takes no weight.
        linearLayout.setWeightSum(100);
        linearLayout.setGravity(Gravity.CENTER);
        modificationView.addView(linearLayout);

        LinearLayout horizLayout;

        RelativeLayout layoutStart = new RelativeLayout(getActivity());
        layoutStart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 50));
        stylizeView(layoutStart, getActivity());
        horizLayout = new LinearLayout(getActivity());
        horizLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        horizLayout.setWeightSum(100);
        horizLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutStart.addView(horizLayout);

        TextView text = new TextView(activity);
        // Label and field each get width 0 and weight 50 of the row's sum of 100, so each takes
        // half of the row width.
        text.setLayoutParams(new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 50));
        text.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        text.setText(R.string.cycle_start);
        text.setTextColor(getResources().getColor(R.color.ac_text_color));
        horizLayout.addView(text);

        RelativeLayout cycleStartContainer = new RelativeLayout(getActivity());
        cycleStartContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50));
        cycleStartContainer.setGravity(Gravity.CENTER);
        horizLayout.addView(cycleStartContainer);

        cycleStart = new EditText(getActivity());
        cycleStart.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Bundle.getInt yields 0 when the key is absent, so a missing start time shows the
        // formatted value of fromRobot(0).
        cycleStart.setText(formatter.format(DatetimeKt.fromRobot(elementInfo.getInt("startTime"))));
        // The picker opens only on ACTION_DOWN, so one press shows one dialog. Returning false
        // leaves the event unconsumed, so the EditText's own touch handling still runs.
        cycleStart.setOnTouchListener((view, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                final Calendar c1 = Calendar.getInstance();
                // The stored value is re-read at tap time rather than taken from when the view was
                // built, so the picker opens at the last chosen time. The converted value goes
                // through Date and a default-time-zone Calendar to yield an hour and a minute.
                c1.setTime(new Date(DatetimeKt.fromRobot(elementInfo.getInt("startTime"))));

                final EditText editText = cycleStart;
                new TimePickerDialog(getActivity(), (timePicker, hourOfDay, minute) -> {
                    // Seconds since midnight, with seconds dropped. For example, 14:30 gives
                    // 14*3600 + 30*60 = 52200, and the largest pickable time, 23:59, gives 86340.
                    int time = hourOfDay * 60 * 60 + minute * 60;
                    // The new value goes into the shared bundle at once, so elementInfo already
                    // holds it before save is pressed. Leaving without saving still leaves the
                    // bundle changed.
                    elementInfo.putInt("startTime", time);
                    editText.setText(formatter.format(DatetimeKt.fromRobot(time)));
                }, c1.get(Calendar.HOUR_OF_DAY), c1.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(getContext())).show();
            }
            return false;
        });
        cycleStartContainer.addView(cycleStart);

        linearLayout.addView(layoutStart);

        RelativeLayout layoutStop = new RelativeLayout(getActivity());
        layoutStop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 50));
        stylizeView(layoutStop, getActivity());
        horizLayout = new LinearLayout(getActivity());
        horizLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        horizLayout.setWeightSum(100);
        horizLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutStop.addView(horizLayout);

        text = new TextView(activity);
        text.setLayoutParams(new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 50));
        text.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        text.setText(R.string.cycle_stop);
        text.setTextColor(getResources().getColor(R.color.ac_text_color));
        horizLayout.addView(text);

        RelativeLayout cycleStopContainer = new RelativeLayout(getActivity());
        cycleStopContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50));
        cycleStopContainer.setGravity(Gravity.CENTER);
        horizLayout.addView(cycleStopContainer);

        cycleStop = new EditText(getActivity());
        cycleStop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cycleStop.setText(formatter.format(DatetimeKt.fromRobot(elementInfo.getInt("stopTime"))));
        cycleStop.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                final Calendar c1 = Calendar.getInstance();
                c1.setTime(new Date(DatetimeKt.fromRobot(elementInfo.getInt("stopTime"))));
                // Logs the hour and minute that the stop picker will open with.
                Log.d("CYCLE: STOP ", c1.get(Calendar.HOUR_OF_DAY) + " " + c1.get(Calendar.MINUTE)) ;

                final EditText editText = cycleStop;
                new TimePickerDialog(getActivity(), (timePicker, hourOfDay, minute) -> {
                    // Same conversion as for the start time. For example, 07:05 gives 7*3600 +
                    // 5*60 = 25500.
                    int time = hourOfDay * 60 * 60 + minute * 60;
                    elementInfo.putInt("stopTime", time);
                    editText.setText(formatter.format(DatetimeKt.fromRobot(time)));
                }, c1.get(Calendar.HOUR_OF_DAY), c1.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(getContext())).show();
            }
            return false;
        });
        cycleStopContainer.addView(cycleStop);

        Button buttonSave = new Button(getContext());
        buttonSave.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        buttonSave.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = Utils.dps2pixels(8, getContext());
        buttonParams.setMargins(margin * 2, margin, margin * 2, margin);
        buttonSave.setLayoutParams(buttonParams);
        buttonSave.setText(R.string.save);
        // Sends id and the edited bundle to MenuManager.menuCycleSet, then closes the screen
        // through back navigation. If either checked exception is thrown, onBackPressed is
        // skipped, so the screen stays open with only a stack trace printed.
        buttonSave.setOnClickListener(v -> {
            try {
                MenuManager.menuCycleSet(getContext(), id, elementInfo);
                getActivity().onBackPressed();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        });

        // The stop row is added after the start row and before the button, which fixes the
        // top-to-bottom order as start, stop, save.
        linearLayout.addView(layoutStop);
        linearLayout.addView(buttonSave);
        return container_view;
    }
}
