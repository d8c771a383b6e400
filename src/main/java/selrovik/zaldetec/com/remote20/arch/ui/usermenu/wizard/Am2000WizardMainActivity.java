/*
 * Runs the mower wizard for the Am2000 model on top of the shared wizard activity. initViewModel
 * builds an activity-scoped Am2000WizardViewModel from the app's garage repository and the
 * executor from getBtExecutor, and onCreate hands it the robot id and observes the live mower.
 * While a mower is present, the activity listens to the wizard step and to status events; the base
 * class turns each step into a call to one of the add methods here. When the mower becomes null,
 * both subscriptions are dropped. Each add method puts the Am2000 variant of one step into the
 * body container.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.zaldetec.valdalor.commons.lifecycle.EventObserver;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;

public class Am2000WizardMainActivity extends BaseWizardMainActivity<Am2000WizardViewModel> {

    /**
     * True while the wizard-step and status observers are attached. It stops repeated non-null
     * mower emissions from adding the same observers again, and it is cleared when the mower goes
     * away.
     */
    private boolean mStatusObserved;

    @Override
    public void initViewModel() {
        Application app = (Application) getApplication();
        GarageRepo<MowerFb> repo = app.getGarageRepository();
        ExecutorService executor = app.getAppExecutors().getBtExecutor();
        // The view model is scoped to this activity, so the welcome fragment's
        // ViewModelProviders.of(requireActivity()) lookup gets this same instance. The factory is
        // used only when no instance exists yet, so it is not used again after a rotation.
        viewModel = ViewModelProviders.of(this, new Am2000WizardViewModel.Factory(repo, executor, app))
                .get(Am2000WizardViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the robot id comes from the saved state, falling back to the launching
        // intent; otherwise it comes from the launching intent. Either yields null if the key is absent.
        if (savedInstanceState != null) {
            mRobotId = savedInstanceState.getString(RobotIdKey, getIntent().getStringExtra(RobotIdKey));
        } else {
            mRobotId = getIntent().getStringExtra(RobotIdKey);
        }
        viewModel.setRobotId(mRobotId);
        viewModel.getLiveMower().observe(this, mowerFb -> {
            if (mowerFb != null) {
                mMower = new MowerBindingModel(mowerFb);
                // The binding model is rebuilt and update is called on every non-null emission,
                // not just the first.
                viewModel.update();
                if (!mStatusObserved) {
                    mStatusObserved = true;
                    // updateWizardUi maps the step number to the fragment for that step.
                    viewModel.getWizardStatus().observe(this, this::updateWizardUi);
                    viewModel.getStatus().observe(this, new EventObserver<>(status -> {
                        updateUi(status);
                        // The event handler has to return a value, so it returns null after the UI
                        // update.
                        return null;
                    }));
                }
            } else {
                // removeObservers(this) detaches every observer this activity holds on each
                // LiveData, so the next non-null mower subscribes afresh without duplicates.
                mStatusObserved = false;
                viewModel.getWizardStatus().removeObservers(this);
                viewModel.getStatus().removeObservers(this);
            }
        });
    }

    @Override
    protected void notAuthenticated() {
        // OK retries the login through the view model; Cancel closes the wizard.
        showAlert(R.string.authentication_required, R.string.not_authenticated,
                android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    viewModel.login(null, false, true);
                }, android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }, false);
    }

    @Override
    void addWelcomeFragment() {
        // Tags use the base fragment class name, not the Am2000 subclass. The base activity later
        // looks up the cycle-times fragment by its base-class tag, so these tags must stay in
        // step. If a fragment with the tag is already attached, no new instance replaces it. That
        // happens when it was restored after recreation or when the same step is emitted again.
        String TAG = WelcomeFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction()
                    .replace(R.id.body, WelcomeFragment.WelcomeAM2000.newInstance(this), TAG)
                    .commit();
        }
    }

    @Override
    void addLanguageFragment() {
        String TAG = WizardLangFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction()
                    .replace(R.id.body, new WizardLangFragment(), TAG)
                    .commit();
        }
    }

    @Override
    void addGardenTypeFragment() {
        String TAG = WizardGardenTypeFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction()
                    .replace(R.id.body, new WizardGardenTypeFragment.Am2000(), TAG)
                    .commit();
        }
    }

    @Override
    void addSingleAreaFragment() {
        String TAG = WizardSingleAreaFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction()
                    .replace(R.id.body, new WizardSingleAreaFragment.Am2000(), TAG)
                    .commit();
        }
    }

    @Override
    void addMultiAreaFragment() {
        String TAG = WizardMultiAreaFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction()
                    .replace(R.id.body, new WizardMultiAreaFragment.Am2000(), TAG)
                    .commit();
        }
    }

    @Override
    void addDaysFragment() {
        String TAG = WizardWorkingDaysFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction()
                    .replace(R.id.body, new WizardWorkingDaysFragment.Am2000(), TAG)
                    .commit();
        }
    }

    @Override
    void addTimeSetupFragment() {
        String TAG = WizardCycleTimesFragment.class.getCanonicalName();
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction()
                    .replace(R.id.body, new WizardCycleTimesFragment.Am2000(), TAG)
                    .commit();
        }
    }
}
