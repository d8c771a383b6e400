package selrovik.zaldetec.com.remote20.navigation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.AppVersionManager
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity
import selrovik.zaldetec.com.remote20.authenticated.main.BottomNavigationDrawerFragment
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.ActivityLoginBinding
import selrovik.zaldetec.com.remote20.navigation.mower.BtConnectionListener
import selrovik.zaldetec.com.remote20.navigation.mower.MowerPresenter
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.oldremotemenu.SetupActivity

/**
 * The launcher: hosts main_graph and owns the view models the fragments share with
 * sharedViewModel. Robot connection and command states reach the presenter and listener here.
 */
class MainActivity : AppCompatActivity(), ConnectionInterface {
    private val mainViewModel: MainViewModel by viewModel()
    private val mowerViewModel: MowerViewModel by viewModel()
    private lateinit var navHostFragment: NavHostFragment

    var mowerPresenter: MowerPresenter? = null
    var btConnectionListener: BtConnectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppVersionManager.checkOldApplicationVersion(this)
        val binding: ActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        navHostFragment = supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_drawer_menu)
        // The drawer opens only past the start path (splash to profile download).
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.setDisplayHomeAsUpEnabled(destination.id !in START_PATH)
        }

        mowerPresenter = get { parametersOf(this, supportFragmentManager, mainViewModel, mowerViewModel) }
        btConnectionListener = get { parametersOf(this, supportFragmentManager) }
        mowerViewModel.status.observe(this) { mowerPresenter?.updateUi(it) }
        mowerViewModel.connectionStatus.observe(this) { btConnectionListener?.updateStatus(it) }
        mowerViewModel.commandStatus.observe(this) { mowerPresenter?.updateCommandStatus(it) }
        mainViewModel.connectivityObserver = Observer { mainViewModel.networkStateChanged() }
    }

    override fun isConnectionAvailable(): Boolean = mainViewModel.networkAvailable

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Shown in the navigation host's fragments so that its findNavController reaches
            // main_graph.
            BottomNavigationDrawerFragment().show(navHostFragment.childFragmentManager, BottomNavigationDrawerFragment.TAG)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Results of the activities MowerPresenter and SetupActivity start from here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UpdateActivity.UPDATE_RC -> mainViewModel.discardUpdate(mainViewModel.robotId)
            SETUP_RC -> if (resultCode == SetupActivity.RESULT_DISCONNECTED) mowerViewModel.disconnectClient()
        }
    }

    companion object {
        private const val SETUP_RC = 590
        private val START_PATH = setOf(
            R.id.splashFragment, R.id.splashTutorialMainFragment, R.id.termsAndCondintions,
            R.id.migrationDbFragment, R.id.resourceDownloadFragment
        )
    }
}
