/*
 * Builds a setup row for a time value: a label taken from name and an EditText that shows the hour
 * and minute held in elementInfo, formatted in the device's time style. The stored time is sent
 * once through MenuManager.menuTimeSet while the view is built. Touching the field opens a
 * TimePickerDialog, and the picked time is written back into elementInfo and shown in the field.
 * The Save button sends elementInfo through menuTimeSet again and then calls the activity's
 * onBackPressed. onCreate must run before onCreateView, because the view code and the picker
 * callback both use formatter.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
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

import com.zaldetec.valdalor.commons.DatetimeKt;

import it.valsavik.ambrogiolibrary.Utils;

import java.text.DateFormat;
import java.util.Date;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class TimeElement extends ElementFragment {

    /**
     * Time format that follows the user's 12 or 24 hour setting; every text update in the view and
     * in the picker callback goes through it.
     */
    private DateFormat formatter;
    /**
     * Reassigned on each onCreateView; the picker callback writes to whichever field is current.
     */
    private EditText time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        formatter = android.text.format.DateFormat.getTimeFormat(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = getActivity();

        // The parent's view must be a BaseView or this cast throws; row content is attached with
        // postOnBody and this same view is returned.
        BaseView view = (BaseView) super.onCreateView(inflater, container, savedInstanceState);

        //define top layer
        RelativeLayout mainView = new RelativeLayout(c);
        mainView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.postOnBody(mainView);

        //define top most view
        LinearLayout topView = new LinearLayout(c);
        topView.setOrientation(LinearLayout.VERTICAL);
        topView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        topView.setWeightSum(100);
        topView.setGravity(Gravity.CENTER);
        mainView.addView(topView);

        RelativeLayout group = new RelativeLayout(getActivity());
        // A height of 0 with weight 100 gives group the whole weight sum of 100 set on topView.
        group.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 100));
        stylizeView(group, getActivity());

        LinearLayout innerLayout = new LinearLayout(getActivity());
        innerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        innerLayout.setWeightSum(100);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        group.addView(innerLayout);

        //define label view
        TextView label = new TextView(c);
        // label and containerVal each take weight 50 of innerLayout's 100, so the row is split in
        // half.
        label.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50));
        label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        label.setText(name);
        innerLayout.addView(label);

        RelativeLayout containerVal = new RelativeLayout(getActivity());
        containerVal.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50));
        containerVal.setGravity(Gravity.CENTER);
        innerLayout.addView(containerVal);

        //define value view (edittext)
        time = new EditText(getActivity());
        time.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        time.setText(formatter.format(new Date()));

        byte hour = elementInfo.getByte("hour");
        byte minute = elementInfo.getByte("minute");

        // Seconds since midnight; for example, hour 7 and minute 30 give 7*3600 + 30*60 = 27000,
        // which DatetimeKt.fromRobot turns into the value that gets formatted.
        time.setText(formatter.format(DatetimeKt.fromRobot(hour * 60 * 60 + minute * 60)));

        try {
            // The exceptions are only printed, so the row still appears if sending fails.
            MenuManager.menuTimeSet(getContext(), id, elementInfo);
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // Returning false leaves the touch to the EditText's own handling, and each ACTION_DOWN
        // opens a new dialog.
        time.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The picker starts at the hour and minute in elementInfo at touch time, so it
                    // reopens on the last picked time.
                    new TimePickerDialog(getActivity(), (view1, hourOfDay, minute1) -> {
                        // Hours 0 to 23 and minutes 0 to 59 fit in a byte unchanged; these values
                        // reach MenuManager only when Save is pressed.
                        elementInfo.putByte("hour", (byte) hourOfDay);
                        elementInfo.putByte("minute", (byte) minute1);
                        time.setText(formatter.format(DatetimeKt.fromRobot(hourOfDay * 60 * 60 + minute1 * 60)));
                    }, elementInfo.getByte("hour"), elementInfo.getByte("minute"), android.text.format.DateFormat.is24HourFormat(c)).show();
            }
            return false;
        });

        containerVal.addView(time);

        Button set = new Button(getContext());
        set.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        set.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp8 = Utils.dps2pixels(8, getContext());
        // 16dp margins left and right and 8dp top and bottom, converted to pixels.
        params.setMargins(dp8 * 2, dp8, dp8 * 2, dp8);
        set.setLayoutParams(params);
        set.setText(R.string.save);

        set.setOnClickListener(v -> {
            try {
                MenuManager.menuTimeSet(getContext(), id, elementInfo);
                // Not reached if menuTimeSet throws, so the screen stays open after a failed send.
                getActivity().onBackPressed();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        });

        // group is added before set, so the button sits below the row in the vertical topView.
        topView.addView(group);
        topView.addView(set);

        return view;
    }
}
