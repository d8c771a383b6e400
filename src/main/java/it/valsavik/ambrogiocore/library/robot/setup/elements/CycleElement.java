/*
 * Shows two time fields, a start and a stop, for a cycle element, and lets the user change each
 * one with a 24-hour time picker. Each time is stored in elementInfo under "startTime" or
 * "stopTime" as an int handed to Utils.dateWithSecondsSinceY2K and Utils.getSecondsSinceY2K.
 * onCreate must run before onCreateView, because the view code uses the GMT formatter. After every
 * pick, the new value is written back into elementInfo, shown in its field and passed with the
 * element id to MenuManager.menuCycleSet.
 */
package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CycleElement extends ElementFragment {
    private EditText cycleStart;
    private EditText cycleStop;
    /**
     * Formats as "HH:mm" in GMT, the same zone the pickers' calendars use, so a picked 09:15 is
     * also displayed as 09:15 whatever the device's zone is.
     */
    private SimpleDateFormat formatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = new SimpleDateFormat("HH:mm");
        formatter.setTimeZone (TimeZone.getTimeZone ("GMT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getActivity ();
        BaseView view = (BaseView) super.onCreateView (inflater, container, savedInstanceState);

        RelativeLayout base = new RelativeLayout (context);
        // The block is twice ELEMENT_HEIGHT, so 2 × 80 = 160 dp converted to pixels, and each of
        // the two rows below gets half of it (80 dp).
        base.setLayoutParams (new AbsListView.LayoutParams (AbsListView.LayoutParams.MATCH_PARENT, Utils.dps2pixels (ELEMENT_HEIGHT, getActivity ()) * 2));
        view.postOnBody (base);

        LinearLayout rows = new LinearLayout (context);
        rows.setOrientation (LinearLayout.VERTICAL);
        rows.setLayoutParams (new AbsListView.LayoutParams (AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        // Each row has weight 50 out of this sum of 100, so the start and stop rows split the
        // height equally.
        rows.setWeightSum (100);
        rows.setGravity (Gravity.CENTER);
        base.addView (rows);

        RelativeLayout startContainer = new RelativeLayout(getActivity ());
        startContainer.setLayoutParams (new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, 0, 50.0f));
        stylizeView (startContainer, getActivity ());

        LinearLayout start = new LinearLayout(getActivity ());
        start.setLayoutParams (new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The label and the value wrapper each take weight 50 of 100, so the label uses the left
        // half of the row, right-aligned against the field.
        start.setWeightSum (100.0f);
        start.setOrientation (LinearLayout.HORIZONTAL);
        startContainer.addView (start);

        TextView startText = new TextView (context);
        startText.setLayoutParams (new LinearLayout.LayoutParams (0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f));
        startText.setGravity (Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        startText.setText ("Start: ");
        start.addView (startText);

        RelativeLayout startValueWrapper = new RelativeLayout (getActivity ());
        startValueWrapper.setLayoutParams (new LinearLayout.LayoutParams (0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f));
        startValueWrapper.setGravity (Gravity.CENTER);
        start.addView (startValueWrapper);

        cycleStart = new EditText (getActivity ());
        cycleStart.setLayoutParams (new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The field shows the stored start time when the view is built, read through the same
        // conversion and GMT formatter the picker uses.
        cycleStart.setText (formatter.format (Utils.dateWithSecondsSinceY2K (elementInfo.getInt ("startTime"))));
        cycleStart.setOnTouchListener(new View.OnTouchListener () {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first contact of a gesture opens a picker, so the move and up events of
                // the same tap do not open more dialogs.
                if (event.getAction () == MotionEvent.ACTION_DOWN) {
                    final Calendar calendar = Calendar.getInstance (TimeZone.getTimeZone ("GMT"));
                    // The calendar starts from the stored value, not from the clock, so the dialog
                    // opens on the current start time and keeps its date and seconds when only
                    // hour and minute are replaced.
                    calendar.setTime (Utils.dateWithSecondsSinceY2K (elementInfo.getInt ("startTime")));
                    final EditText label = cycleStart;
                    new TimePickerDialog (getActivity (), new TimePickerDialog.OnTimeSetListener () {
                        @Override
                        public void onTimeSet (TimePicker view, int hourOfDay, int minute) {
                            calendar.set (Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set (Calendar.MINUTE, minute);
                            // Only hour and minute change: if the stored value reads 08:30 and the
                            // user picks 09:15, the same day with 09:15 is converted back to
                            // seconds and narrowed to int for the bundle.
                            elementInfo.putInt ("startTime", (int) Utils.getSecondsSinceY2K (calendar.getTime ()));
                            label.setText (formatter.format (calendar.getTime ()));
                            // The updated bundle is sent together with this element's id after the
                            // field has been refreshed.
                            MenuManager.menuCycleSet (id, elementInfo);
                        }
                    }, calendar.get (Calendar.HOUR_OF_DAY), calendar.get (Calendar.MINUTE), true).show ();
                }
                // Returning false does not consume the touch, so the EditText still gets its
                // normal handling after the dialog is opened.
                return false;
            }
        });
        startValueWrapper.addView (cycleStart);

        rows.addView (startContainer);

        RelativeLayout stopContainer = new RelativeLayout (getActivity ());
        stopContainer.setLayoutParams (new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, 0, 50.0f));
        stylizeView (stopContainer, getActivity ());

        LinearLayout stop = new LinearLayout (getActivity ());
        stop.setLayoutParams (new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stop.setWeightSum (100.0f);
        stop.setOrientation (LinearLayout.HORIZONTAL);
        stopContainer.addView (stop);

        TextView stopText = new TextView (context);
        stopText.setLayoutParams (new LinearLayout.LayoutParams (0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f));
        stopText.setGravity (Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        stopText.setText ("Stop: ");
        stop.addView (stopText);

        RelativeLayout stopValueWrapper = new RelativeLayout (getActivity ());
        stopValueWrapper.setLayoutParams (new LinearLayout.LayoutParams (0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f));
        stopValueWrapper.setGravity (Gravity.CENTER);
        stop.addView (stopValueWrapper);

        cycleStop = new EditText (getActivity ());
        cycleStop.setLayoutParams (new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Same conversion as the start field, but reading the "stopTime" key.
        cycleStop.setText (formatter.format (Utils.dateWithSecondsSinceY2K (elementInfo.getInt ("stopTime"))));
        cycleStop.setOnTouchListener (new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction () == MotionEvent.ACTION_DOWN) {
                    final Calendar calendar = Calendar.getInstance (TimeZone.getTimeZone ("GMT"));
                    // Opens the picker on the stored stop time, in the same GMT zone the formatter
                    // uses.
                    calendar.setTime (Utils.dateWithSecondsSinceY2K (elementInfo.getInt ("stopTime")));
                    final EditText label = cycleStop;
                    new TimePickerDialog (getActivity (), new TimePickerDialog.OnTimeSetListener () {
                        @Override
                        public void onTimeSet (TimePicker view, int hourOfDay, int minute) {
                            calendar.set (Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set (Calendar.MINUTE, minute);
                            // Writes only the stop key. The start value in the same bundle is left
                            // unchanged and is sent along with it below.
                            elementInfo.putInt ("stopTime", (int) Utils.getSecondsSinceY2K (calendar.getTime ()));
                            label.setText(formatter.format (calendar.getTime ()));
                            MenuManager.menuCycleSet (id, elementInfo);
                        }
                    }, calendar.get (Calendar.HOUR_OF_DAY), calendar.get (Calendar.MINUTE), true).show ();
                }
                // As for the start field, the touch is not consumed.
                return false;
            }
        });
        stopValueWrapper.addView (cycleStop);

        rows.addView (stopContainer);

        return view;
    }
}
