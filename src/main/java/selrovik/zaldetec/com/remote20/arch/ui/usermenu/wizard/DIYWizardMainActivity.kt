/*
 * Runs the DIY variant of the setup wizard by filling the base wizard's step hooks with DIY
 * fragments, while the language step adds nothing. Each add method puts its fragment into
 * R.id.body, tagged with the fragment class's canonical name, and skips the transaction when a
 * fragment with that tag is already attached. initViewModel builds a DIYWizardViewModel from the
 * Koin garage repository, the Bluetooth executor and the Application. onCreate uses viewModel
 * straight after super.onCreate, so viewModel must be set by then. Wizard and status observers
 * stay attached only while the observed mower is non-null.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import org.koin.android.ext.android.getKoinScope
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class DIYWizardMainActivity : BaseWizardMainActivity<DIYWizardViewModel>() {

    /**
     * Unlike the other steps, which use no-argument DIY constructors, the welcome step is built
     * through newInstance with this activity passed in.
     */
    override fun addWelcomeFragment() {
        val tag = WelcomeFragment::class.java.canonicalName
        // The check looks only for this step's own tag: if the multi-area fragment is showing, the
        // welcome tag is absent and replace swaps it out. If a welcome fragment is already
        // attached, for example after recreation restores it, nothing is added.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.body,
                    WelcomeFragment.WelcomeDIY.newInstance(this),
                    tag
                )
                .commit()
        }
    }

    /**
     * The DIY flow has no language step, so this call leaves whatever fragment is in the body in
     * place.
     */
    override fun addLanguageFragment() {
        // no-op
    }

    override fun addMultiAreaFragment() {
        val tag = WizardMultiAreaFragment::class.java.canonicalName

        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.body,
                    WizardMultiAreaFragment.DIY(),
                    tag
                )
                .commit()
        }
    }

    override fun addSingleAreaFragment() {
        val tag = WizardSingleAreaFragment::class.java.canonicalName

        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.body,
                    WizardSingleAreaFragment.DIY(),
                    tag
                )
                .commit()
        }
    }

    override fun addDaysFragment() {

        val tag = WizardWorkingDaysFragment::class.java.canonicalName

        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.body,
                    WizardWorkingDaysFragment.DIY(),
                    tag
                )
                .commit()
        }
    }
    override fun addTimeSetupFragment() {

        val tag = WizardCycleTimesFragment::class.java.canonicalName

        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.body,
                    WizardCycleTimesFragment.DIY(),
                    tag
                )
                .commit()
        }
    }

    override fun addGardenTypeFragment() {
        val tag = WizardGardenTypeFragment::class.java.canonicalName

        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.body,
                    WizardGardenTypeFragment.DIY(),
                    tag
                )
                .commit()
        }
    }

    /**
     * The factory supplies the repository, executor and app to the ViewModel. ViewModelProvider
     * hands back the same instance to this activity across configuration changes.
     */
    override fun initViewModel() {
        val app = application as Application
        val executors = app.appExecutors.btExecutor

        val factory = DIYWizardViewModel.Factory(
            getKoinScope().get<GarageRepo<MowerFb>>(),
            executors,
            app)
        viewModel = ViewModelProvider(this, factory).get(DIYWizardViewModel::class.java)
    }

    /**
     * Guards against attaching the wizard and status observers more than once while the mower
     * stays non-null.
     */
    private var statusObserved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the id comes from saved state, falling back to the launching intent
        // (nothing saves it); otherwise from the intent. It is null if neither holds it.
        mRobotId = if (savedInstanceState != null) {
            savedInstanceState.getString("_RobotIdKey_", intent.getStringExtra("_RobotIdKey_"))
        } else {
            intent.getStringExtra("_RobotIdKey_")
        }

        // mRobotId may be null here when neither the saved state nor the intent carries the key.
        viewModel.setRobotId(mRobotId)

        viewModel.liveMower.observe(this) { firebaseMower ->
            if (firebaseMower != null) {
                mMower = MowerBindingModel(firebaseMower)
                // The binding model is rebuilt and update is called on every non-null emission,
                // not only the first.
                viewModel.update()

                // Without this flag, each mower emission would register new lambdas, so
                // updateWizardUi and updateUi would run once per emission received so far.
                if (!statusObserved) {
                    statusObserved = true
                    viewModel.wizardStatus.observe(this) {
                        updateWizardUi(it)
                    }

                    viewModel.status.observe(this, EventObserver {
                        updateUi(it)
                    })
                }
            } else {
                // Clearing the flag and the observers lets the next non-null mower attach them
                // afresh, exactly once.
                statusObserved = false
                viewModel.wizardStatus.removeObservers(this)
                viewModel.status.removeObservers(this)
            }
        }

    }
}
