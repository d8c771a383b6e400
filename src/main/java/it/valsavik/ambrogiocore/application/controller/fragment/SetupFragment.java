/*
 * Runs a robot's setup menu as a stack of element fragments placed in R.id.container. On first
 * creation it checks whether the robot's model needs authentication, pairs through AuthUtility if
 * it does, and after a short delay enters the menu through MenuManager and pushes the root "Setup"
 * menu element. Elements call back through ElementDelegate to push child elements or to pop
 * themselves. The back flag set before a pop makes the back-stack listener call onFragmentResume
 * on the fragment left on top. Client and robot arrive through static fields, so newInstance must
 * run before onCreate.
 */
package it.valsavik.ambrogiocore.application.controller.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.utility.AuthUtility;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Remote;
import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.robot.setup.elements.CycleElement;
import it.valsavik.ambrogiocore.library.robot.setup.elements.DateElement;
import it.valsavik.ambrogiocore.library.robot.setup.elements.ElementFragment;
import it.valsavik.ambrogiocore.library.robot.setup.elements.InputElement;
import it.valsavik.ambrogiocore.library.robot.setup.elements.MenuElement;
import it.valsavik.ambrogiocore.library.robot.setup.elements.MultipleElement;
import it.valsavik.ambrogiocore.library.robot.setup.elements.PhoneElement;
import it.valsavik.ambrogiocore.library.robot.setup.elements.SingleElement;
import it.valsavik.ambrogiocore.library.robot.setup.elements.TimeElement;

public class SetupFragment extends ElementFragment implements ElementFragment.ElementDelegate, AuthUtility.AuthDelegate {
	private static final String TAG = "SETUP";

	/**
	 * Static handoff from newInstance to onCreate. Any later newInstance call overwrites them for
	 * every instance created after it.
	 */
	private static Client client_argument;
	private static Robot robot_argument;
	private Client client;
	private Robot robot;
	/**
	 * back is set to true just before a pop this fragment starts or expects. The back-stack
	 * listener consumes it, so pushes do not trigger onFragmentResume.
	 */
	private boolean back;

	/**
	 * entered is true between a successful menuEnter and a successful menuExit. It is saved in
	 * state, so a recreated fragment neither authenticates nor enters the menu again.
	 */
	private boolean entered;

    public static SetupFragment newInstance(Client client, Robot robot) {
        client_argument = client;
        robot_argument = robot;
        return new SetupFragment();
    }

    public SetupFragment() {
        super();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		entered = savedInstanceState != null && savedInstanceState.getBoolean("entered");
		back = false;

		// The inherited delegate is cleared because this fragment is the root element. It acts as
		// delegate for the elements it creates.
		delegate = null;
		client = client_argument;
		robot = robot_argument;

		/*Serve per seguire il back*/
		getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				FragmentManager fm = getFragmentManager();

				// The listener fires on every back-stack change, including pushes, so only changes
				// flagged by back are handled. The flag is reset before resuming the uncovered
				// element.
				if (fm != null && back) {
					back = false;
					ElementFragment currFrag = (ElementFragment) fm.findFragmentById(R.id.container);
					currFrag.onFragmentResume();
				}
			}
		});

        if (!entered) {
            try {
                // The program id is narrowed to a byte, keeping its low 8 bits, for the lookup. A
                // missing resource, robot or match throws a NullPointerException, which ends the
                // activity with RESULT_CANCELED.
                if (RemoteResourcesManager.getInstance(getActivity()).getRobotsResource().getRobotByProgramID((byte)robot.programid).needsAuthentication())
                    authenticate();
                else
                    startExploringDelayed(100);
            }
            //to avoid bad access
            catch (NullPointerException e){
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        }
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("entered", entered);
	}

    public void authenticate() {
        // Pairing starts 200 ms later on the calling thread's Handler, not inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AuthUtility.instance().pair(getActivity(), client, SetupFragment.this);
            }
        }, 200);
    }

	public boolean isBackAllowed() {
		ElementFragment currFrag = (ElementFragment) getFragmentManager().findFragmentById(R.id.container);
		// Back is allowed only while an element other than this fragment is on top of the
		// container.
		return currFrag != this;
	}

	public boolean isBackReady() {
		ElementFragment currFrag = (ElementFragment) getFragmentManager().findFragmentById(R.id.container);
		return currFrag.isBackReady();
	}

	/**
	 * The caller marks the next back-stack change as a pop, so the listener resumes the element
	 * that is uncovered.
	 */
	public void back() {
		back = true;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This fragment's own view is an empty full-size layout. Visible content comes from the
		// element fragments placed in the container.
		LinearLayout view = new LinearLayout(getActivity());
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
    }
	
	@Override
	public String getName() {
		// The first element pushed stores this name as its previousName, so the root Setup menu
		// sees "Exit" as the level above it.
		return "Exit";
	}

	private void startExploringDelayed(long delay) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startExploring();
			}
		}, delay);
	}

	public void startExploring() {
		// If menuEnter fails, this fragment is popped and a toast is shown, and entered stays
		// false.
		if (MenuManager.menuEnter()) {
			Bundle elementInfo = new Bundle();
			// The root element has id 0, name "Setup" and type 1. createNewElement routes the type
			// through its switch, and a value with no case pushes nothing while entered is still
			// set to true.
			elementInfo.putByte("id", (byte)0);
			elementInfo.putString("name", "Setup");
			elementInfo.putByte("type", (byte)1);
			createNewElement(elementInfo);

			entered = true;
		}
		else {
			getActivity().onBackPressed();
			Toast.makeText(getActivity(), "Service Unsupported", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onFragmentResume() {
		// This runs when the listener finds this fragment back on top, meaning the root menu was
		// popped. Only a successful menuExit clears entered and pops this fragment too. Otherwise
		// it stays shown with entered still true.
		if (entered && MenuManager.menuExit()) {
			entered = false;
			getActivity().onBackPressed();
		}
	}

	private void createNewElement(Bundle elementInfo) {
		// The type byte is widened to int for the switch over the Remote type constants.
		int type = elementInfo.getByte("type");
		ElementFragment element;
		
		switch (type) {
        case Remote.REMOTE_TYPE_MENU:
            element = new MenuElement();
            break;
        case Remote.REMOTE_TYPE_DATE:
            element = new DateElement();
            break;
        case Remote.REMOTE_TYPE_TIME:
            element = new TimeElement();
            break;
        case Remote.REMOTE_TYPE_SINGLE:
            element = new SingleElement();
            break;
        case Remote.REMOTE_TYPE_MULTIPLE:
            element = new MultipleElement();
            break;
        // Erase pushes no element. It only shows a confirmation dialog, and eraseCommand is sent
        // only when "Yes" is tapped.
        case Remote.REMOTE_TYPE_ERASE:
			// Chiedi conferma all'utente prima di cancellare.
			new AlertDialog.Builder(getActivity()).setTitle("Confirm").setMessage("Are you sure")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MenuManager.eraseCommand();
                        }
                    }).setNegativeButton("No", null).show();
            return;
        case Remote.REMOTE_TYPE_INPUT:
            element = new InputElement();
            break;
        case Remote.REMOTE_TYPE_PHONE:
            element = new PhoneElement();
            break;
        case Remote.REMOTE_TYPE_CYCLE:
            element = new CycleElement();
            break;
        // An unknown type returns without pushing anything.
        default:
            return;
        }
		
		element.setDelegate(this);
		
		FragmentManager fm = getFragmentManager();
		// The fragment currently on top passes its name to the new element as previousName. For
		// the root push, that top fragment is this one, so the name is "Exit".
		ElementFragment frag = (ElementFragment) fm.findFragmentById(R.id.container);
		elementInfo.putString("previousName", frag.getName());
		element.setElementInfo(elementInfo);
		
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.replace(R.id.container, element);
		// Adding to the back stack makes a later pop restore the previous element, and that pop
		// fires the back-stack listener.
		ft.addToBackStack(null);
		ft.commit();
	}

	@Override
	public void elementCreateElement(Bundle elementInfo) {
		createNewElement(elementInfo);
	}

	@Override
	public void elementWantDisappearAnimated(ElementFragment element, boolean animated) {
		// back is set before popping so the listener resumes the element this pop uncovers.
		back = true;
		getActivity().onBackPressed();
	}

	@Override
	public void elementWantAppearAnimated(ElementFragment element, boolean animated) {

	}

	@Override
	public void elementWillDisappear(ElementFragment element) {

	}

	@Override
	public void authenticated() {
		// After pairing succeeds, the menu is entered with the same 100 ms delay as the path that
		// needs no authentication.
		startExploringDelayed(100);
	}

	@Override
	public void authenticationCancelled() {
		// Cancelling pairing pops this fragment without entering the menu.
		getActivity().onBackPressed();
	}

	@Override
	public void authenticationUpdateRequested() {
	}

	@Override
	public void elementStepUpDone(ElementFragment element) {

	}

	@Override
	public boolean elementCanSelectNewElement(ElementFragment element) {
		// Always refuses, so no element may select a new element through this delegate.
		return false;
	}

	@Override
	public void elementLockBackButton(ElementFragment element) {

	}

	@Override
	public void elementUnlockBackButton(ElementFragment element) {

	}
}
