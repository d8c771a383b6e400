/*
 * Shows a test screen with six buttons, each wired to a click listener that builds a MowerFb from
 * fixed program id, Bluetooth address, board serial, name and revision values. The listeners are
 * attached only after super.onCreateView returns, so binding is read only once the base class has
 * run.
 */
package selrovik.zaldetec.com.remote20.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment;
import selrovik.zaldetec.com.remote20.databinding.TestFrageLayoutBinding;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;

public class TestFragment extends BindingFragment<TestFrageLayoutBinding> {
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listeners are instance fields set while the fragment is constructed, so they are
        // already non-null when onCreateView attaches them.
        binding.button2.setOnClickListener(addL250deluxe);
        binding.button3.setOnClickListener(addL250elite);
        binding.button4.setOnClickListener(addL30);
        binding.button5.setOnClickListener(add530SG);
        binding.button6.setOnClickListener(addDIY);
        binding.button7.setOnClickListener(add223);
        return view;
    }

    // Test listeners: each one builds a sample mower entry.
    View.OnClickListener addL250deluxe = view -> {
        // The cast only succeeds when the app's Application object is this project's Application
        // class; any other type throws ClassCastException on click.
        Application application = (Application) getActivity().getApplication();
        MowerFb fb = new MowerFb();
        // The program id is the first field that sets this entry apart; the other listeners repeat
        // the same sequence of setters with their own values.
        fb.setProgramId(125);
        fb.setBtAddress("AA:BB:CC:DD:EE:FF");
        fb.setBoardserial("alfhkdjshafkjahdslgkjhas");
        fb.setName("L250 Deluxe");
        fb.setRevision(37185);
    };

    View.OnClickListener addL250elite = view -> {
        Application application = (Application) getActivity().getApplication();
        MowerFb fb = new MowerFb();
        fb.setProgramId(126);
        fb.setBtAddress("CC:DD:EE:FF:AA:BB");
        fb.setBoardserial("alfhkdjshafkjahdslgkjhas");
        fb.setName("L250 Elite");
        fb.setRevision(36122);
    };

    View.OnClickListener addL30 = view -> {
        Application application = (Application) getActivity().getApplication();
        MowerFb fb = new MowerFb();
        fb.setProgramId(236);
        fb.setBtAddress("DD:EE:FF:AA:BB:CC");
        fb.setBoardserial("alfhkdjshafkjahdslgkjhas");
        fb.setName("L30 Elite V3");
        fb.setRevision(35000);
    };

    /**
     * This listener and the next two all use the name "L30 Elite V3" and revision 35000, so only
     * their program id and Bluetooth address tell them apart.
     */
    View.OnClickListener add530SG = view -> {
        Application application = (Application) getActivity().getApplication();
        MowerFb fb = new MowerFb();
        fb.setProgramId(127);
        fb.setBtAddress("DD:EE:FF:AA:BB:DD");
        fb.setBoardserial("alfhkdjshafkjahdslgkjhas");
        fb.setName("L30 Elite V3");
        fb.setRevision(35000);
    };

    View.OnClickListener addDIY = view -> {
        Application application = (Application) getActivity().getApplication();
        MowerFb fb = new MowerFb();
        fb.setProgramId(105);
        fb.setBtAddress("DD:EE:FF:AA:BB:EE");
        fb.setBoardserial("alfhkdjshafkjahdslgkjhas");
        fb.setName("L30 Elite V3");
        fb.setRevision(35000);
    };

    View.OnClickListener add223 = view -> {
        Application application = (Application) getActivity().getApplication();
        MowerFb fb = new MowerFb();
        fb.setProgramId(119);
        fb.setBtAddress("DD:EE:FF:AA:BB:CC");
        fb.setBoardserial("alfhkdjshafkjahdslgkjhas");
        fb.setName("L30 Elite V3");
        fb.setRevision(35000);
    };

    /**
     * TestFrageLayoutBinding is the data-binding class generated from this layout, so the button
     * fields used in onCreateView come from test_frage_layout.
     */
    @Override protected int getLayoutResId() {
        return R.layout.test_frage_layout;
    }
}
