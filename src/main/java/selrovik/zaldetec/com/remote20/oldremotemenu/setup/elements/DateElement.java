/*
 * Builds an editing screen with one date field and a save button in the base element view's
 * scrolling body. Each time the view is built, it writes today's day, month and year into
 * elementInfo as bytes, so the bundle holds a date even if the user never opens the picker.
 * Touching the field opens a DatePickerDialog, and the chosen date overwrites those three bytes
 * and the field text. Save passes id and the bundle to MenuManager.menuDateSet and leaves the
 * screen.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.app.DatePickerDialog;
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

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class DateElement extends ElementFragment {

    private EditText date;
    private DateFormat formatter = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale-aware date format. It must exist before onCreateView formats the field text,
        // which the fragment lifecycle order provides.
        formatter = android.text.format.DateFormat.getDateFormat(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();

        BaseView container_view = (BaseView) super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout modificationView = new RelativeLayout(activity);
        modificationView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container_view.postOnBody(modificationView);

        LinearLayout linearLayout;
        linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setWeightSum(100);
        linearLayout.setGravity(Gravity.CENTER);
        modificationView.addView(linearLayout);

        LinearLayout horizLayout;

        RelativeLayout layoutDate = new RelativeLayout(getActivity());
        // The single row has weight 100, so it takes the whole weighted area of the column.
        layoutDate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 100));
        stylizeView(layoutDate, getActivity());
        horizLayout = new LinearLayout(getActivity());
        horizLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        horizLayout.setWeightSum(100);
        horizLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutDate.addView(horizLayout);

        TextView text = new TextView(activity);
        text.setLayoutParams(new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 50));
        text.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // name is read from elementInfo by the base onCreate, so the label shows the element's own
        // name rather than a fixed string.
        text.setText(this.name);
        text.setTextColor(getResources().getColor(R.color.ac_text_color));
        horizLayout.addView(text);

        RelativeLayout dateLayoutContainer = new RelativeLayout(getActivity());
        dateLayoutContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50));
        dateLayoutContainer.setGravity(Gravity.CENTER);
        horizLayout.addView(dateLayoutContainer);

        date = new EditText(getActivity());
        date.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The field starts on today's date and ignores any date already stored in elementInfo.
        date.setText(formatter.format(new Date()));

        final Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Stores day 1 to 31, month 1 to 12 (Calendar's 0-based month plus one) and year minus
        // 2000. A year offset above 127 no longer fits a byte and wraps to a negative value, and
        // years before 2000 are stored as negative offsets.
        elementInfo.putByte("day", (byte) c.get(Calendar.DAY_OF_MONTH));
        elementInfo.putByte("month", (byte) (c.get(Calendar.MONTH) + 1));
        elementInfo.putByte("year", (byte) (c.get(Calendar.YEAR) - 2000));
        // Same pattern as the time fields: one picker per press, and returning false lets the
        // EditText still handle the touch.
        date.setOnTouchListener((view, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                // A fresh Calendar means the picker always opens on today, not on the last picked
                // date. c1 then carries the picked values through the callback below.
                final Calendar c1 = Calendar.getInstance();
                final EditText editText = date;
                new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
                    // DatePickerDialog reports a 0-based month, which Calendar.MONTH takes as is.
                    // The +1 is applied only when storing into the bundle.
                    c1.set(Calendar.YEAR, year);
                    c1.set(Calendar.MONTH, month);
                    c1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    elementInfo.putByte("day", (byte) c1.get(Calendar.DAY_OF_MONTH));
                    elementInfo.putByte("month", (byte) (c1.get(Calendar.MONTH) + 1));
                    elementInfo.putByte("year", (byte) (c1.get(Calendar.YEAR) - 2000));
                    editText.setText(formatter.format(c1.getTime()));
                }, c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH)).show();
            }
            return false;
        });
        dateLayoutContainer.addView(date);

        Button buttonSave = new Button(getContext());
        buttonSave.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        buttonSave.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = Utils.dps2pixels(8, getContext());
        buttonParams.setMargins(margin * 2, margin, margin * 2, margin);
        buttonSave.setLayoutParams(buttonParams);
        buttonSave.setText(R.string.save);
        // Sends id and the bundle to MenuManager.menuDateSet, then goes back. If a checked
        // exception is thrown, the screen stays open and only a stack trace is printed.
        buttonSave.setOnClickListener(v -> {
            try {
                MenuManager.menuDateSet(getContext(), id, elementInfo);
                getActivity().onBackPressed();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        });

        // The date row goes above the save button.
        linearLayout.addView(layoutDate);
        linearLayout.addView(buttonSave);
        return container_view;
    }
}
