/*
 * Shows one labelled date field, keeps a day, month and year in elementInfo as bytes, and sends
 * them with the element id to MenuManager.menuDateSet. Building the view sets today's date and
 * sends it right away. After that, each choice in a date picker overwrites the three bytes,
 * updates the field and sends again. The formatter is created in onCreate and must exist before
 * onCreateView runs.
 */
package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateElement extends ElementFragment {
    private EditText date;
    private SimpleDateFormat formatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the device's default time zone, the same one used by the Calendar instances below.
        formatter = new SimpleDateFormat("dd-MM-yyyy");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getActivity ();
        BaseView view = (BaseView) super.onCreateView (inflater, container, savedInstanceState);

        RelativeLayout base = new RelativeLayout (context);
        // A single row of ELEMENT_HEIGHT, so 80 dp converted to pixels, which the one container
        // below fills with weight 100 out of 100.
        base.setLayoutParams (new AbsListView.LayoutParams (AbsListView.LayoutParams.MATCH_PARENT, Utils.dps2pixels (ELEMENT_HEIGHT, getActivity ())));
        view.postOnBody (base);

        LinearLayout rows = new LinearLayout (context);
        rows.setOrientation (LinearLayout.VERTICAL);
        rows.setLayoutParams (new AbsListView.LayoutParams (AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        rows.setWeightSum (100);
        rows.setGravity (Gravity.CENTER);
        base.addView (rows);

        RelativeLayout dateContainer = new RelativeLayout (getActivity ());
        dateContainer.setLayoutParams (new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, 0, 100.0f));
        stylizeView (dateContainer, getActivity ());

        LinearLayout start = new LinearLayout (getActivity ());
        start.setLayoutParams (new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        start.setWeightSum (100.0f);
        start.setOrientation (LinearLayout.HORIZONTAL);
        dateContainer.addView (start);

        TextView startText = new TextView (context);
        startText.setLayoutParams (new LinearLayout.LayoutParams (0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f));
        startText.setGravity (Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // The label is the element name that the base class read from elementInfo in onCreate.
        startText.setText (name);
        start.addView (startText);

        RelativeLayout dateValueWrapper = new RelativeLayout (getActivity ());
        dateValueWrapper.setLayoutParams (new LinearLayout.LayoutParams (0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f));
        dateValueWrapper.setGravity (Gravity.CENTER);
        start.addView (dateValueWrapper);

        date = new EditText (getActivity ());
        date.setLayoutParams (new RelativeLayout.LayoutParams (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The field starts with today's date, not with any date already held in elementInfo.
        date.setText (formatter.format (new Date ()));

        // Every time the view is built, today's date is stored and sent, so the date set for this
        // element always starts as today's.
        Calendar calendar = Calendar.getInstance ();
        calendar.setTime (new Date ());
        elementInfo.putByte ("day", (byte) calendar.get (Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0, so 1 is added: March comes back as 2 and is stored as 3.
        elementInfo.putByte ("month", (byte) (calendar.get (Calendar.MONTH) + 1));
        // The year is stored as its offset from 2000, for example 2024 becomes 24. A signed byte
        // holds offsets up to 127, which covers the years 2000 to 2127.
        elementInfo.putByte ("year", (byte) (calendar.get (Calendar.YEAR) - 2000));
        MenuManager.menuDateSet (id, elementInfo);

        date.setOnTouchListener (new View.OnTouchListener () {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                if (event.getAction () == MotionEvent.ACTION_DOWN) {
                    // The picker opens on today's date, because this calendar is freshly created
                    // and not loaded from the stored bytes.
                    final Calendar calendar = Calendar.getInstance ();
                    final EditText label = date;
                    new DatePickerDialog (getActivity (), new DatePickerDialog.OnDateSetListener () {
                        @Override
                        public void onDateSet (DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            calendar.set (Calendar.YEAR, year);
                            // DatePickerDialog also gives the month counting from 0, so it goes
                            // straight into Calendar.MONTH. The +1 happens only when the byte is
                            // stored.
                            calendar.set (Calendar.MONTH, monthOfYear);
                            calendar.set (Calendar.DAY_OF_MONTH, dayOfMonth);
                            elementInfo.putByte ("day", (byte) calendar.get (Calendar.DAY_OF_MONTH));
                            elementInfo.putByte ("month", (byte) (calendar.get (Calendar.MONTH) + 1));
                            elementInfo.putByte ("year", (byte) (calendar.get (Calendar.YEAR) - 2000));
                            label.setText (formatter.format (calendar.getTime ()));
                            // Sent after the bundle and the field are updated, just as in the
                            // initial send when the view is built.
                            MenuManager.menuDateSet (id, elementInfo);
                        }
                    }, calendar.get (Calendar.YEAR), calendar.get (Calendar.MONTH), calendar.get (Calendar.DAY_OF_MONTH)).show ();
                }
                // Returning false does not consume the touch, so the EditText still gets it as
                // usual.
                return false;
            }
        });
        dateValueWrapper.addView (date);

        rows.addView (dateContainer);

        return view;
    }
}
