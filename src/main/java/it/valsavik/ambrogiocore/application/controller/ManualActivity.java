/*
 * Shows a manual search screen and, above it, manual lists for a chosen model, then opens the
 * selected manual as a PDF in another app. Fragments report choices through onFragmentInteraction,
 * which either pushes a ManualListFragment with transaction or opens a file through
 * manualSelected. Each pushed fragment is added on top, and the one below is hidden. Each is
 * tagged with the back-stack depth, so getActiveFragment and getPreviousFragment can find
 * fragments from the stack entry names, with "first" for the root search fragment. A robot handed
 * over through the static robot_argument skips the search and opens its model's list at once.
 */
package it.valsavik.ambrogiocore.application.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.controller.fragment.ManualListFragment;
import it.valsavik.ambrogiocore.application.controller.fragment.ManualSearchFragment;
import it.valsavik.ambrogiocore.application.model.Manual;
import it.valsavik.ambrogiocore.application.model.ManualsResource;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.library.base.controller.BaseFragmentActivity;
import it.valsavik.ambrogiocore.library.base.controller.fragment.BaseFragment;

import java.io.File;
import java.util.List;

public class ManualActivity
        extends BaseFragmentActivity
        implements BaseFragment.OnFragmentInteractionListener {


    /**
     * Request code the static starters pass, so the caller can tell this activity's result apart
     * in its onActivityResult.
     */
    public static final int REQUEST_CODE = 94;
    private static final String ROBOT_EXTRA = "robot";


    /**
     * Carries the robot from the starter to onCreate outside the intent; onCreate reads it and
     * then clears it.
     */
    private static Robot robot_argument;

    /**
     * Request code for the PDF viewer started in manualSelected.
     */
    private static final int PDF_REQUEST_CODE = 111;

    public static void startActivityForResult(Activity from) {
        Intent intent = new Intent(from, ManualActivity.class);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startActivityForResult(Activity from, Robot robot) {
        Intent intent = new Intent(from, ManualActivity.class);
        intent.putExtra(ROBOT_EXTRA, true);
        // Set before the launch so it is already in place when the new activity's onCreate runs.
        ManualActivity.robot_argument = robot;
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Variabili.
     */
    private ManualsResource manualsResource;
    private Robot robot;

    /**
     * Loading dialog (temporarily used while opening PDF files).
     */
    private ProgressDialog loading;


    /**
     * On create.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,
                    ManualSearchFragment.newInstance(), "first").commit();
            // Runs the add now, so the fragment tagged "first" can be found at once; the
            // transaction below hides getActiveFragment, which looks that fragment up by its tag.
            getSupportFragmentManager().executePendingTransactions();
        }

        manualsResource = RemoteResourcesManager.getInstance(this).getManualsResource();

        // Init robot.
        if (robot_argument != null) {
            // Load robot from params.
            robot = robot_argument;
            // Cleared after reading so a later start without a robot does not reuse this one.
            robot_argument = null;

            // Show manual list.
            String model = manualsResource.getModelByProgramId((byte)robot.programid);
            // Only on a fresh start, since a recreated activity gets its fragments back from the
            // saved state; a robot whose program id maps to no model stays on the search screen.
            if (model != null && savedInstanceState == null) {
                transaction(ManualListFragment.newInstance(model));
            }
        }

        // Built once and reused: loadingForMilliseconds shows and hides it, and onDestroy
        // dismisses it. It is not cancelable, so only the timer closes it.
        loading = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        loading.setIndeterminate(true);
        loading.setCancelable(false);
    }

    /**
     * Called from activity lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A robot put back by onSaveInstanceState is only for a recreated activity. This one goes
        // on, so a later start without a robot must not find it.
        robot_argument = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away so the dialog does not outlive the activity.
        loading.dismiss();
        super.onDestroy();
    }

    /**
     * Keeps the current robot for the recreated activity.
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ROBOT_EXTRA, "");
        // Put back for the recreated activity's onCreate to pick up; if this activity goes on
        // instead, onResume clears it.
        ManualActivity.robot_argument = robot;
    }

    /**
     * On backpressed.
     */
    @Override
    public void onBackPressed() {
        // With pushed fragments, back pops one through back() with its slide animations; with
        // none, the default closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            back();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Perform transaction with given fragment.
     *
     * @param fragment
     */
    private void transaction(final BaseFragment fragment) {
        // The depth before the push names the new fragment: with no entries it becomes
        // "fragment_0", with one "fragment_1". The same name is given to the back-stack entry,
        // which is how getActiveFragment finds it later.
        int id = getSupportFragmentManager().getBackStackEntryCount();
        String tag = "fragment_" + id;

        // Hides the current fragment instead of replacing it, so it keeps its views and state
        // until back shows it again.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .hide(getActiveFragment())
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Revert previous transaction.
     */
    private void back() {
        // getPreviousFragment and getActiveFragment read the back stack, so both are resolved
        // here, before popBackStack changes its depth.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .show(getPreviousFragment())
                .remove(getActiveFragment())
                .commit();
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Fetch current active fragment.
     *
     * @return
     */
    public BaseFragment getActiveFragment() {
        // Root search fragment tag, used while nothing has been pushed.
        String tag = "first";

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The top entry's name is the tag transaction gave it; with 2 entries this reads index
            // 1, "fragment_1".
            tag = getSupportFragmentManager()
                    .getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1)
                    .getName();
        }

        return (BaseFragment)getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Fetch current previous fragment.
     *
     * @return
     */
    public BaseFragment getPreviousFragment() {
        String tag = "first";

        // Two entries are needed to read from the stack: with one, the fragment under the top is
        // the root, so the tag stays "first"; with 3, index 1 gives "fragment_1".
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            tag = getSupportFragmentManager()
                    .getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2)
                    .getName();
        }

        return (BaseFragment)getSupportFragmentManager().findFragmentByTag(tag);
    }


    /**
     * On fragment interaction interface implementation.
     *
     * @param fragment
     * @param action
     * @param args
     */
    @Override
    public void onFragmentInteraction(BaseFragment fragment, String action, Bundle args) {
        // Dispatches by fragment type and action string; any other combination is ignored.
        if (fragment instanceof ManualSearchFragment) {
            switch (action) {
                case "robot_selected":
                    // Show manual list.
                    String model = args.getString("model");
                    transaction(ManualListFragment.newInstance(model));
                    break;
            }
        } else if (fragment instanceof ManualListFragment) {
            switch (action) {
                case "manual_selected":
                    long manualId = args.getLong("manualid");
                    manualSelected(manualId);
                    break;
            }
        }
    }


    private void manualSelected(long manualId) {
        // Looks the manual record up by id, then resolves its local file through the manuals
        // resource.
        final Manual manual = Manual.findById(Manual.class, manualId);
        final File file = manualsResource.getManualPath(this, manual);
        PackageManager packageManager = getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);

        // When the file is missing, the manual's record is deleted and an error dialog is shown.
        if (!file.isFile()) {
            manual.delete();
            AlertDialog.Builder alert = new AlertDialog.Builder(this)
                    .setTitle(R.string.pdf_error)
                    .setPositiveButton(android.R.string.ok, null);
            alert.show();
        } else {
            testIntent.setDataAndType(Uri.fromFile(file), "application/pdf");
            // Asks the package manager which activities can view a PDF at this file URI; an empty
            // list sends the user to the error dialog in the else branch.
            List<ResolveInfo> list = packageManager.queryIntentActivities(testIntent, 0);

            if (list.size() > 0) {
                // Shows the loading dialog for 3 * 1000 = 3000 ms while the viewer starts; the
                // timer hides it on its own.
                loadingForMilliseconds(3 * 1000);

                // Posted to this thread's looper queue, after the dialog show, so the dialog is
                // drawn before the viewer launches.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, PDF_REQUEST_CODE);
                    }
                });
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(this)
                        .setTitle(R.string.pdf_error)
                        .setMessage(R.string.cant_open_pdf)
                        .setPositiveButton(android.R.string.ok, null);

                alert.show();
            }
        }
    }

    private void loadingForMilliseconds(long duration) {
        loading.show();

        // Hides rather than dismisses, so the same dialog can be shown again on the next
        // selection.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                loading.hide();
            }
        }, duration);
    }
}
