/*
 * Collects a numeric PIN in a password-style field. It builds its own 80 dp root instead of using
 * the superclass view, and opens the keyboard on the field after 200 ms. The done action runs
 * sendPin, which packs the digits into a 6-byte buffer and checks them with
 * MenuManager.menuPinCheck. Success hides the keyboard and goes back; a false result or an
 * exception clears the field and tints it red.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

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

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class PinElement extends ElementFragment {

    private EditText pin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();

        RelativeLayout content = new RelativeLayout(activity);
        content.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dps2pixels(80, getActivity())));


        pin = new EditText(activity);
        pin.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pin.setOnEditorActionListener(new ConfirmListener());
        content.addView(pin);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {

            @Override

            public void run() {
                pin.requestFocus();
                InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(pin, InputMethodManager.SHOW_IMPLICIT);
            }

        }, 200L);


        return content;
    }

    private class ConfirmListener implements TextView.OnEditorActionListener {

        public ConfirmListener() {
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPin();
            }
            // Every editor action is consumed, but only done submits.
            return true;
        }
    }

    private void sendPin() {
        Editable en = Editable.Factory.getInstance().newEditable(pin.getText());
        // Up to 6 digits, zero-padded
        ByteBuffer buf = ByteBuffer.allocate(6);
        buf.mark();
        int i;
        // Each char minus '0' gives the digit value. For example, "1234" stores 1,2,3,4 and pads
        // 0,0, and length 4 is sent. Eight digits store only the first six with length 6, and the
        // padding loop starts at 8 so it adds nothing.
        for (i = 0; i < en.length() && i < 6; ++i) {
            buf.put((byte)(en.charAt(i) - '0'));
        }
        for (i = en.length(); i < 6; ++i) {
            buf.put((byte)0);
        }
        // rewind sets the position back to 0, so the buffer reads from its first byte; it also
        // discards the mark set above.
        buf.rewind();
        try {
            // The length passed is the number of digits sent, at most 6.
            if (MenuManager.menuPinCheck(id, buf, (byte)Math.min(en.length(), 6))) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pin.getWindowToken(), 0);
                transitionBack();
                return;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }

        // Reached when menuPinCheck returns false or throws: the field is emptied and its
        // background set to red at alpha 50 of 255.
        pin.setText("");
        pin.setBackgroundColor(Color.argb(50, 255, 0, 0));
    }
}
