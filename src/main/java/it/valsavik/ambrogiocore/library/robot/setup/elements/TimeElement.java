/*
 * Shows and edits an hour and minute pair stored in elementInfo under "hour" and "minute".
 * onCreateView lays out a label with the element's name beside a field that shows the stored time
 * as HH:mm, and calls MenuManager.menuTimeSet once with elementInfo while building the view.
 * Touching the field opens a 24-hour TimePickerDialog set to the stored values. When a time is
 * chosen, it is written back into elementInfo, the field text is updated and menuTimeSet is called
 * again. formatter is created in onCreate, so onCreateView depends on onCreate having run first.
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
import java.util.Date;

/**
 * This fragment handles updating the time elements.
 */
public class TimeElement extends ElementFragment {
    
    /** Format for displaying the time element. */
    private SimpleDateFormat formatter;
    
    /** This label displays the time element. */
    private EditText			     	time;
    
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "HH:mm" is a 24-hour format with two digits for each part, so hour 7 and minute 5 are
        // shown as "07:05".
        formatter			= new SimpleDateFormat("HH:mm");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context						context 			= getActivity();
        BaseView				    element				= ( BaseView ) super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout				base				= new RelativeLayout(context);
        base.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ELEMENT_HEIGHT,getActivity())));
        element.postOnBody(base);
        /* Basic setup. */
        LinearLayout				rows				= new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        rows.setWeightSum(100);
        rows.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        base.addView(rows);
        /* The row container. */
        RelativeLayout				time_container		= new RelativeLayout(getActivity());
        time_container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 100));
        stylizeView(time_container, getActivity());
        /* Useful view for organizing the layout inside the container. */
        LinearLayout				phone_data			= new LinearLayout(getActivity());
        // The container is split 50/50 by weight between the name label and the field holding the
        // time.
        phone_data.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        phone_data.setWeightSum(100);
        phone_data.setOrientation(LinearLayout.HORIZONTAL);
        time_container.addView( phone_data );
        /* Time's name and current value. */
        TextView 					time_label			= new TextView(context);
        time_label.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,50));
        time_label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        time_label.setText(name);
        phone_data.addView(time_label);
        
        RelativeLayout 		time_value_cont	= new RelativeLayout(getActivity());
        time_value_cont.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,50));
        time_value_cont.setGravity(Gravity.CENTER);
        phone_data.addView(time_value_cont);
        time						= new EditText(getActivity());
        time.setLayoutParams(new RelativeLayout.LayoutParams(	RelativeLayout.LayoutParams.MATCH_PARENT, 
                RelativeLayout.LayoutParams.WRAP_CONTENT) );
        time.setText(formatter.format(new Date()));
        // The Calendar starts at the current moment, and only its hour and minute are replaced, so
        // the formatted text shows only the stored values.
        Calendar cal 							= Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY,			elementInfo.getByte("hour"));
        cal.set(Calendar.MINUTE,				elementInfo.getByte("minute"));
        time.setText(formatter.format(cal.getTime()));
        // This sends the stored time every time the view is built, before the user has touched the
        // field.
        MenuManager.menuTimeSet(id, elementInfo);
        time.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens the dialog, so a single touch gesture opens one dialog
                // and not one for each move or up event.
                if ( event.getAction() != MotionEvent.ACTION_DOWN	)	return false;
                final Calendar cal 						= Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY,			elementInfo.getByte("hour"));
                cal.set(Calendar.MINUTE,				elementInfo.getByte("minute"));
                // The field is copied into a final local so that the listener below can update its
                // text.
                final	EditText label		= time;
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener(){
                    @Override
                    public void onTimeSet( TimePicker view, int hourOfDay, int minute ) {
                        cal.set(Calendar.HOUR_OF_DAY,	hourOfDay);
                        cal.set(Calendar.MINUTE,		minute);
                        // The values are read back through cal and cast to byte; hours 0 to 23 and
                        // minutes 0 to 59 both fit.
                        elementInfo.putByte("hour",		(byte)cal.get(Calendar.HOUR_OF_DAY));
                        elementInfo.putByte("minute",	(byte)cal.get(Calendar.MINUTE));
                        label.setText(formatter.format(cal.getTime()));
                        MenuManager.menuTimeSet(id, elementInfo);
                    }
                }, cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE), true);
                dialog.show();
                // Returning false leaves the touch event to the EditText's own handling after the
                // dialog has been shown.
                return false;
            }
        });
        time_value_cont.addView(time);
        rows.addView(time_container);
        
        return element;
    }
}
