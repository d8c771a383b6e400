/*
 * Builds an editor for a phone-number setting. onCreateView places a label with the element's name
 * beside a numeric text field filled from the "number" entry of elementInfo. After 200 ms it
 * focuses that field and asks for the soft keyboard. When the keyboard's done action fires,
 * ConfirmListener calls sendPhone, which stores the typed text under "number" and passes
 * elementInfo to MenuManager.menuPhoneSet. Only a true result hides the keyboard and leaves the
 * fragment through transitionBack; on false the field keeps its text and the view stays open.
 */
package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

/**
 * This fragment handles updating the PHONE elements.
 */
public class PhoneElement extends ElementFragment {
    
    /** The text field where phone is inserted. */
    private EditText	phone;
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context						context 			= getActivity();
        // The view from the base class is cast to BaseView so that the row can be placed in its
        // body with postOnBody; the cast relies on super.onCreateView returning a BaseView.
        BaseView					element				= ( BaseView ) super.onCreateView(inflater, container, savedInstanceState);
        RelativeLayout				base				= new RelativeLayout(context);
        base.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ELEMENT_HEIGHT,getActivity())));
        element.postOnBody(base);
        
        LinearLayout				rows				= new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        rows.setWeightSum(100);
        rows.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        base.addView(rows);
        /* The row container. */
        RelativeLayout				phone_container		= new RelativeLayout(getActivity());
        phone_container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 100));
        stylizeView(phone_container, getActivity());
        /* Useful view for organizing the layout inside the container. */
        LinearLayout				phone_data			= new LinearLayout(getActivity());
        phone_data.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        phone_data.setWeightSum(100);
        // The label and the value container each get weight 50 of the 100, so each takes half the
        // row's width.
        phone_data.setOrientation(LinearLayout.HORIZONTAL);
        phone_container.addView( phone_data );
        /* Phone's name and current value. */
        TextView 					phone_label		= new TextView(context);
        phone_label.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,50));
        phone_label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        phone_label.setText(name);
        phone_data.addView(phone_label);
        
        RelativeLayout 		phone_value_cont= new RelativeLayout(getActivity());
        phone_value_cont.setLayoutParams(new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,50));
        phone_value_cont.setGravity(Gravity.CENTER);
        phone_data.addView(phone_value_cont);
        this.phone				= new EditText(context);
        this.phone.setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT) );
        // TYPE_CLASS_NUMBER brings up a numeric keyboard for entering the number.
        this.phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.phone.setOnEditorActionListener( new ConfirmListener());
        this.phone.setText(elementInfo.getString("number"));
        phone_value_cont.addView(this.phone);
        rows.addView(phone_container);
        // The Handler posts on the thread running onCreateView, so focus and the keyboard are
        // requested only after this method has returned and 200 ms have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                phone.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(phone, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);    
        return element;
    }
    
    
    private void sendPhone(){
        // The text is written into elementInfo before the call, so elementInfo holds the typed
        // number even when menuPhoneSet returns false.
        elementInfo.putString("number", this.phone.getText().toString());
        if( MenuManager.menuPhoneSet(id, elementInfo) ){
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService( Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
            transitionBack();
        }
    }
    
    /*
     * 
     * INTERNAL CLASSES
     * 
     */
    
    
    /** This internal class detects when the user presses the button on the virtual keyboard.
     */
    private class ConfirmListener implements EditText.OnEditorActionListener{
        @Override
        public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
            // Only the done action sends the number; other editor actions do nothing.
            if ( actionId == EditorInfo.IME_ACTION_DONE	) {
                sendPhone();
            }
            // Returning true reports every editor action as handled, including the ones that are
            // ignored.
            return true;
        }
    }
}
