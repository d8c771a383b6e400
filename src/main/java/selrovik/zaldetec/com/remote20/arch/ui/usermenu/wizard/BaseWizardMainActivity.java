/*
 * Shared base for wizard activities: it turns wizard step numbers into fragment insertions that
 * each subclass supplies, drives the read and write of the mower configuration, guards back
 * navigation with an exit prompt and opens the manual sheet. Steps 0 to 6 call the abstract add
 * methods. Step 7 clears the cycle-times screen and shows a progress state. When the menu read
 * finishes, the wizard values are merged into the configuration and a write starts, and ready
 * resumes either the write or a read.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.LxxMenuActivity;
import selrovik.zaldetec.com.remote20.authenticated.manuals.BottomSheetManualFragment;
import selrovik.zaldetec.com.remote20.authenticated.manuals.ManualListFragment;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenuBinding;

public abstract class BaseWizardMainActivity<T extends WizardViewModel> extends LxxMenuActivity<T>
        implements WelcomeFragment.IManual {

    /**
     * Key for the robot id in both the launching intent and the saved state.
     */
    public static final String RobotIdKey = "_RobotIdKey_";
    protected String mRobotId;

    @Override
    protected void onMenuReadCompleted() {
        viewModel.updateConfigWithWizard();
        // Write is enabled after the wizard answers are merged into the configuration and before
        // writeConfiguration is called.
        viewModel.enableWrite();
        viewModel.writeConfiguration();
        binding.container.progress.setVisibility(View.VISIBLE);
        binding.container.label.setText(R.string.writing_configuration);
    }

    @Override
    protected void ready() {
        // If the view model reports a write in progress, ready continues it; otherwise it starts a
        // read.
        if (viewModel.isWriting()) {
            viewModel.writeConfiguration();
        } else {
            viewModel.readConfiguration();
        }
    }

    @Override
    protected void updateUi(int status) {
        super.updateUi(status);
    }

    /**
     * Only one branch matches, and values outside 0..7 change nothing. For example, step 3 adds
     * the single-area screen and step 7 starts saving.
     */
    void updateWizardUi(int step) {
        if (step == 0) {
            viewModel.update();
            addWelcomeFragment();
        }
        if (step == 1) {
            addLanguageFragment();
        }
        if (step == 2) {
            addGardenTypeFragment();
        }
        if (step == 3) {
            addSingleAreaFragment();
        }
        if (step == 4) {
            addMultiAreaFragment();
        }
        if (step==5) {
            addDaysFragment();
        }
        if (step==6) {
            addTimeSetupFragment();
        }
        if (step==7) {
            addSaveConfigurationFragment();
        }
    }

    void addSaveConfigurationFragment() {
        showProgress(R.string.please_wait, false);
        //remove timesetup
        FragmentManager manager = getSupportFragmentManager();
        // This is the same tag the subclasses use when adding the cycle-times step, so the step-6
        // screen is found and removed.
        String TAG = WizardCycleTimesFragment.class.getCanonicalName();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        binding.container.progress.setVisibility(View.VISIBLE);
        binding.container.label.setText(R.string.reading_configuration);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Calls the superclass back handling directly, so the toolbar home button leaves
            // without the exit prompt of onBackPressed below.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        String TAG = ManualListFragment.class.getCanonicalName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        // With no manual list on screen, back asks for confirmation; otherwise the default back
        // handling applies.
        if (fragment == null) {
            showExitAlert();
        } else {
            super.onBackPressed();
        }
    }

    void showExitAlert() {
        showAlert(R.string.are_you_sure, R.string.wizard_configuration_exit_message,
                R.string.no, (di, _id) -> di.dismiss(),
                R.string.yes, (di, _id) -> {
                    di.dismiss();
                    // super refers to the parent class, so confirming does not re-enter this
                    // class's onBackPressed and its prompt.
                    super.onBackPressed();
                }, true);
    }

    abstract void addWelcomeFragment();

    abstract void addLanguageFragment();

    abstract void addGardenTypeFragment();

    abstract void addSingleAreaFragment();

    abstract void addMultiAreaFragment();

    abstract void addDaysFragment();

    abstract void addTimeSetupFragment();

    @Override
    public void showManual() {
        String TAG = BottomSheetManualFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        // The tag check keeps a second manual sheet from opening. The sheet receives the current
        // mower's program id and model as arguments.
        if (manager.findFragmentByTag(TAG)==null) {
            BottomSheetManualFragment fragment = new BottomSheetManualFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("programId", mMower.getProgramId());
            bundle.putString("model", mMower.getModel());
            fragment.setArguments(bundle);
            fragment.show(manager, TAG);
        }
    }
}
