/*
 * Collects a numeric PIN, typed as hidden password input, and checks it with
 * MenuManager.menuPinCheck. onCreateView returns a row holding only the field, then focuses it and
 * shows the soft keyboard after 200 ms. Pressing done runs sendPin, which packs the digits into a
 * six-byte buffer and passes it on with the count of digits used. A true result hides the keyboard
 * and goes back with transitionBack; a false result clears the field and tints it red.
 */
package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.nio.ByteBuffer;

/**
 * This fragment handles updating the PIN elements.
 */
public class PinElement extends ElementFragment {
    
    /** The text field where PIN is inserted. */
    private EditText	pin;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context						context 	= getActivity();
        RelativeLayout				base				= new RelativeLayout(context);
        base.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ELEMENT_HEIGHT,getActivity())));
        this.pin				= new EditText(context);
        this.pin.setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT) );
        // The number class combined with the password variation gives a numeric keyboard and masks
        // the typed digits.
        this.pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD );
        this.pin.setOnEditorActionListener( new ConfirmListener());
        base.addView(this.pin);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { 
                pin.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(pin, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);    
        return base;
    }
    
    /**
     * Method to send the PIN to the robot.
     */
    private void sendPin(){
        Editable inputString 	= Editable.Factory.getInstance().newEditable(pin.getText());
        ByteBuffer buff						= ByteBuffer.allocate(6);
        buff.mark();
        // Example: "1234" gives length 4 and the bytes 1,2,3,4, because subtracting 0x30 turns the
        // ASCII digit characters into their values.
        int length				= Math.min(inputString.length(), 6);
        for(int i=0;i<length && i< 6; i++){
            buff.put((byte)(inputString.charAt(i)-0x30));
        }
        // The padding starts from the full input length, so "1234" gets two zero bytes, while an
        // input of six or more characters gets none and is cut to six by the first loop.
        for(int i=inputString.length();i<6;i++){
            buff.put((byte)(0));
        }
        // After six puts the position is 6; rewind moves it back to 0 so that the buffer is read
        // from its first byte.
        buff.rewind();
        // The length passed is the number of digits actually packed, from 0 to 6, not the buffer
        // size.
        if( MenuManager.menuPinCheck(id, buff, (byte)length) ){
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService( Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pin.getWindowToken(), 0);
                transitionBack();
        }else{
            // On a rejected PIN the field is emptied for a new try and given a translucent red
            // background.
            pin.setText("");
            pin.setBackgroundColor(Color.argb(50, 255, 0, 0));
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
            if ( actionId == EditorInfo.IME_ACTION_DONE	) {
                    sendPin();
            }
        	return true;
        }
    }
}
