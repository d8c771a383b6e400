/*
 * Root of the robot setup menu: it opens the robot's menu session and pushes one ElementFragment
 * per menu entry onto the back stack. On first creation it pairs through AuthUtility when the
 * robot's program id is in the L400 list, otherwise it calls MenuManager.menuEnter directly;
 * success creates a root MenuElement. Elements call back through ElementDelegate to open child
 * entries by type code. When an element asks to disappear, back is set so the back stack listener
 * calls onFragmentResume on the element uncovered by the pop; when that is this fragment, it
 * closes the session with MenuManager.menuExit.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.CycleElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.DateElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.ElementFragment;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.InputElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.MenuElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.MultipleElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.PhoneElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.SingleElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.TimeElement;

public class SetupFragment extends ElementFragment implements ElementFragment.ElementDelegate, AuthUtility.AuthDelegate {

    private static final String TAG = "SETUP";
    /**
     * newInstance parks its arguments here for onCreate to copy, since the fragment is built with
     * no argument bundle; a later newInstance call replaces them.
     */
    private static Client client_argument;
    private static MowerBindingModel robot_argument;
    private Client client;
    private MowerBindingModel robot;
    /**
     * True while the robot's menu session is open; saved so a recreated fragment neither re-enters
     * nor re-authenticates.
     */
    private boolean entered;
    /**
     * Set just before a pop this fragment triggers; the back stack listener consumes it once.
     */
    private boolean back;

    public static SetupFragment newInstance(Client client, MowerBindingModel robot) {
        client_argument = client;
        robot_argument = robot;
        return new SetupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entered = savedInstanceState != null && savedInstanceState.getBoolean("entered");
        back = false;
        // The root has no delegate of its own; it is the delegate of every element it creates.
        delegate = null;
        client = client_argument;
        robot = robot_argument;
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager fm = getFragmentManager();
                // Only pops flagged by back reach the new top element; other changes, such as
                // pushing an element, are ignored.
                if (fm != null && back) {
                    back = false;
                    ((ElementFragment)fm.findFragmentById(R.id.container)).onFragmentResume();
                }
            }
        });
        // A recreated fragment whose menu was entered finds its elements restored.
        if (entered) return;
        try {
            // A null robot throws here and is handled below by cancelling the activity instead of
            // showing a menu.
            if (ProgramID.contain(ProgramID.L400_ids,(byte) robot.getProgramId())) {
                authenticate();
            } else {
                startExploringDelayed();
            }
        } catch (NullPointerException e) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("entered", entered);
    }

    public void authenticate(){
        // The 200 ms delay runs pairing after onCreate returns; pair blocks this thread while it
        // sends up to nine requests.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AuthUtility.instance().pair(getActivity(),client,SetupFragment.this);
            }
        },200);
    }

    public boolean isBackAllowed(){
        // True when an element covers this fragment, so a back press pops an element rather than
        // leaving the root.
        return ((ElementFragment) getFragmentManager().findFragmentById(R.id.container)) != this;
    }

    @Override
    public boolean isBackReady() {
        // Answers for the element currently in the container.
        return ((ElementFragment) getFragmentManager().findFragmentById(R.id.container)).isBackReady();
    }

    public void back() {
        back = true;
    }

    @Override
    public String getName() {
        return getResources().getString(R.string.main_menu);
    }

    private void startExploringDelayed() {
        // Posted on the current thread's looper with a 100 ms delay, both from onCreate and after
        // pairing succeeds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startExploring();
            }
        },100);
    }

    public void startExploring() {
        try {
            // menuEnter returning false means the robot refused the menu; the user is sent back
            // and told the service is not supported.
            if (MenuManager.menuEnter()){
                Bundle bundle = new Bundle();
                // Root entry: id 0, name Setup, type 1, which createNewElement maps to
                // MenuElement.
                bundle.putByte("id", (byte) 0);
                bundle.putString("name", "Setup");
                bundle.putByte("type", (byte) 1);
                createNewElement(bundle);
                entered = true;
            } else {
                getActivity().onBackPressed();
                Toast.makeText(getActivity(),R.string.service_not_supported, Toast.LENGTH_LONG).show();
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentResume() {
        try {
            // Runs when this fragment is on top again after a flagged pop; entered is cleared
            // before pressing back so a later resume sends no second exit.
            if (entered && MenuManager.menuExit()){
                entered = false;
                getActivity().onBackPressed();
            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    private void createNewElement(Bundle bundle){
        ElementFragment fragment;
        // element type codes sent by the robot menu
        switch (bundle.getByte("type")) {
            // Example: type 17 builds a CycleElement; type 20 opens no fragment but asks for
            // confirmation before MenuManager.eraseCommand, and a code with no case, such as 4, is
            // ignored.
            case 1:
                fragment = new MenuElement();
                break;
            case 2:
                fragment = new DateElement();
                break;
            case 3:
                fragment = new TimeElement();
                break;
            case 17:
                fragment = new CycleElement();
                break;
            case 5:
                fragment = new SingleElement();
                break;
            case 6:
                fragment = new MultipleElement();
                break;
            case 7:
                fragment = new InputElement();
                break;
            case 9:
                fragment = new PhoneElement();
                break;
            case 20:
                new MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.confirm)
                        .setMessage(getString(R.string.are_you_sure))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            try {
                                MenuManager.eraseCommand();
                            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                                e.printStackTrace();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel,null)
                        .show();
                return;
            default:
                return;
        }
        fragment.setDelegate(this);
        // The new element gets the name of the element it will cover, read before the replace
        // below.
        bundle.putString("previousName",((ElementFragment) getFragmentManager().findFragmentById(R.id.container)).getName());
        fragment.setElementInfo(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.container, fragment);
        // Added to the back stack so each back press pops exactly one element.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void authenticated(byte protocol) {
        // Any successful pairing starts the menu; the protocol value is not used here.
        startExploringDelayed();
    }

    @Override
    public void authenticationUpdateRequested() {

    }

    @Override
    public void authenticationCancelled() {
        // Pairing was refused or cancelled before any menu session opened, so the fragment only
        // goes back.
        getActivity().onBackPressed();
    }

    @Override
    public boolean elementCanSelectNewElement(ElementFragment element) {
        // Returns false for every element.
        return false;
    }

    @Override
    public void elementLockBackButton(ElementFragment element) {

    }

    @Override
    public void elementUnlockBackButton(ElementFragment element) {

    }

    @Override
    public void elementCreateElement(Bundle bundle) {
        createNewElement(bundle);
    }

    @Override
    public void elementWantAppearAnimated(ElementFragment element, boolean animated) {

    }

    @Override
    public void elementWantDisappearAnimated(ElementFragment element, boolean animated) {
        // Flags the pop so the listener resumes the element that becomes visible once this one is
        // removed.
        back = true;
        getActivity().onBackPressed();
    }

    @Override
    public void elementWillDisappear(ElementFragment element) {

    }

    @Override
    public void elementStepUpDone(ElementFragment element) {

    }
}
