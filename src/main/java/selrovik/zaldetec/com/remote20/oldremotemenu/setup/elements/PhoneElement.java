/*
 * Edits a phone number. onCreateView lays out a styled row with the element name in the left half
 * and a numeric text field, filled from elementInfo's number, in the right half. Shortly after the
 * view is built, the field takes focus and the soft keyboard opens. The keyboard's done action
 * runs sendPhone, which writes the text back into elementInfo and submits it with
 * MenuManager.menuPhoneSet. Only when that call returns true does it close the keyboard and go
 * back.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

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

import androidx.fragment.app.FragmentActivity;

import it.valsavik.ambrogiolibrary.Utils;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class PhoneElement extends ElementFragment {

    private EditText phone;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // The body is attached through BaseView.postOnBody, so the superclass view must be a
        // BaseView.
        ElementFragment.BaseView base =  (BaseView)super.onCreateView(inflater, container, savedInstanceState);

        RelativeLayout mainView = new RelativeLayout(activity);
        mainView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dps2pixels(80, getActivity())));
        base.postOnBody(mainView);

        LinearLayout phoneLayout = new LinearLayout(activity);
        phoneLayout.setOrientation(LinearLayout.VERTICAL);
        phoneLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        phoneLayout.setWeightSum(100.0f);
        phoneLayout.setGravity(Gravity.CENTER);
        mainView.addView(phoneLayout);

        RelativeLayout content = new RelativeLayout(getActivity());
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 100.0f));
        stylizeView(content, getActivity());

        LinearLayout container2 = new LinearLayout(getActivity());
        container2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container2.setWeightSum(100.0f);
        container2.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(container2);

        TextView name = new TextView(activity);
        name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f));
        name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // this.name is the element's name field; the local TextView called name shadows it.
        name.setText(this.name);
        container2.addView(name);

        RelativeLayout container3 = new RelativeLayout(getActivity());
        container3.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f));
        container3.setGravity(Gravity.CENTER);
        container2.addView(container3);

        phone = new EditText(activity);
        phone.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        phone.setOnEditorActionListener(new ConfirmListener());
        phone.setText(elementInfo.getString("number"));
        container3.addView(phone);

        phoneLayout.addView(content);

        // The Handler is bound to the thread running onCreateView, so the focus request and
        // keyboard call run there 200 ms after the view is returned.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {

            @Override

            public void run() {
                phone.requestFocus();
                InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(phone, InputMethodManager.SHOW_IMPLICIT);
            }

        }, 200L);


        return base;
    }

    private class ConfirmListener implements TextView.OnEditorActionListener {

        public ConfirmListener() {
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the done action submits, but every action returns true, so the field consumes
            // them all.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendPhone();
            }
            return true;
        }
    }

    private void sendPhone() {
        // The number is stored in elementInfo before the call, so it stays changed even if
        // menuPhoneSet returns false or throws.
        elementInfo.putString("number", phone.getText().toString());

        try {
            // On false or an exception, the screen and keyboard stay as they are.
            if (MenuManager.menuPhoneSet(id, elementInfo)) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
                transitionBack();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }
}
