/*
 * Gives MenuManager the client and shows a SetupFragment for the robot on a fresh start. The
 * hand-off statics are read and cleared in onCreate. A back-stack listener closes the activity
 * whenever a change leaves a SetupFragment as the container's current fragment.
 */
package it.valsavik.ambrogiocore.application.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.controller.fragment.SetupFragment;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.library.base.controller.BaseConnectedFragmentActivity;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;

/**
 * Hosts the setup fragments for a connected robot. The client and robot arrive through static
 * fields set by startActivityForResult, or put back by onSaveInstanceState for the recreated
 * activity.
 */
public class SetupActivity extends BaseConnectedFragmentActivity {

    /**
     * Set by startActivityForResult and onSaveInstanceState, then read and cleared by onCreate.
     */
    public static Client client_argument;
    public static Robot robot_argument;
    public Robot robot;

    /**
     * Request code passed to the caller's startActivityForResult.
     */
    private static final int REQUEST_CODE = 590;

    /**
     *
     * @param robot
     */
    public static void startActivityForResult(Activity from, Client client, Robot robot) {
        SetupActivity.client_argument = client;
        SetupActivity.robot_argument = robot;
        Intent intent = new Intent(from, SetupActivity.class);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Called from activity lifecycle.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);

        // client is inherited from the base class; both statics are cleared after reading, so a
        // later start cannot pick up stale values.
        client = SetupActivity.client_argument;
        SetupActivity.client_argument = null;
        robot = SetupActivity.robot_argument;
        SetupActivity.robot_argument = null;

        // MenuManager gets the client before any setup fragment is created.
        MenuManager.setClient(client);
        if (savedInstanceState == null) {
            // Only on a fresh start; a recreated activity gets its fragment back from the saved
            // state.
            getSupportFragmentManager().beginTransaction().add(R.id.container,
                    SetupFragment.newInstance(client, robot)).commit();
        }

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Whenever the back stack changes and the container's current fragment is a
                // SetupFragment, the whole activity finishes rather than staying on that screen.
                Fragment currFrag = getSupportFragmentManager().findFragmentById(R.id.container);
                if (currFrag instanceof SetupFragment) {
                    finish();
                }
            }
        });
    }

    /**
     * Keeps the client and robot for the recreated activity.
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The next startActivityForResult overwrites both before launching.
        SetupActivity.client_argument = client;
        SetupActivity.robot_argument = robot;
    }
}
