/*
 * Runs the splash screen: it starts the login view model, turns its login events (Google,
 * Facebook, Apple, email forms) into sign-in flows or dialogs, and navigates onward when the view
 * model signals a database migration or a resource download. A network callback and a broadcast
 * receiver keep the shared flag mConnectionAvailable up to date. They are registered in onResume
 * and removed in onPause. The flag gates the Google, Facebook and Apple launches, and when it is
 * false an alert offers a retry or closes the activity. Google results return through
 * onActivityResult with request code 5000, and every activity result is also forwarded to the view
 * model for Facebook.
 */
package selrovik.zaldetec.com.remote20.navigation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.valdalor.usermanager.model.UserLoginStatus
import com.zaldetec.valdalor.commons.lifecycle.BaseLifecycleFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.toast

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel
import selrovik.zaldetec.com.remote20.databinding.SplashScreenBinding
import selrovik.zaldetec.com.remote20.ktx.showAlert
import selrovik.zaldetec.com.remote20.navigation.login.EmaiAndPasswordLoginForm
import selrovik.zaldetec.com.remote20.navigation.login.RegistrationWithEmaiAndPasswordLoginForm

class SplashFragment : BaseLifecycleFragment() {

    /**
     * Navigation arguments for this destination; only robot is read, in onCreate.
     */
    private val args: SplashFragmentArgs by navArgs()
    private lateinit var viewDataBinding: SplashScreenBinding

    /**
     * Lazy, and it uses requireContext, so it is first read in setupNetworkListener or
     * removeNetworkListener, while the fragment is attached.
     */
    private val cm: ConnectivityManager by lazy {
        requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * cb and br are non-null only between onResume and onPause; removeNetworkListener unregisters
     * both and sets them back to null.
     */
    var cb: ConnectivityManager.NetworkCallback? = null
    var br: BroadcastReceiver? = null

    /**
     * Koin resolves the client with the hosting activity as a parameter the first time it is read,
     * which happens when a googleLogin event arrives.
     */
    private val googleSignInClient by inject<GoogleSignInClient>(parameters = { parametersOf(requireActivity()) })

    ////////////////LOGIN WITH FACEBOOK RELATED STUFFS
    val viewmodel by viewModel<LoginViewModel>()
    /**
     * Passed to configureAndLaunchFacebookLogin. Cancel and error both report loginCancelled to
     * the view model, and only an error also shows the sync_in_error toast.
     */
    internal val fbCallback = object: FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            viewmodel.handleFacebookLogin(result.accessToken)
        }

        override fun onCancel() {
            viewmodel.loginCancelled()
        }

        override fun onError(error: FacebookException) {
            println("Error while login with facebook")
            error.printStackTrace()
            viewmodel.loginCancelled()
            toast(R.string.sync_in_error)
        }
    }
    ////////////////END OF LOGIN WITH FACEBOOK RELATED STUFFS

    private var mConnectionAvailable = true

    /**
     * A robot argument replaces the stored selectedRobot only when it is non-null and non-empty,
     * so an empty argument leaves the previous selection unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(!args.robot.isNullOrEmpty())
            getKoinScope().get<IAppPreferences>().selectedRobot = args.robot
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets the view model and the view's lifecycle owner, so its layout
        // expressions follow LiveData only while this view exists.
        viewDataBinding = SplashScreenBinding.inflate(inflater, container, false).apply {
            viewmodel = this@SplashFragment.viewmodel
            lifecycleOwner = viewLifecycleOwner
        }

        return viewDataBinding.root
    }

    /**
     * setupUi and setupNavigation attach every observer to viewLifecycleOwner, and start() is
     * called only after they are all in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUi()
        setupNavigation()

        viewmodel.start()
    }

    private fun setupUi() {
        viewmodel.googleLogin.observe(viewLifecycleOwner, EventObserver {
            if(mConnectionAvailable) {
                // 5000 must match the requestCode check in onActivityResult, or the Google result
                // is never handled.
                startActivityForResult(googleSignInClient.getSignInIntent(), 5000)
            } else {
                // Offline, the retry button calls loginWithGoogle on the view model rather than
                // launching the sign-in intent directly.
                showInternetConnectionError { viewmodel.loginWithGoogle() }
            }
        })

        viewmodel.facebookLogin.observe(viewLifecycleOwner, EventObserver {
            if(mConnectionAvailable) {
                viewmodel.configureAndLaunchFacebookLogin(this, fbCallback, arrayOf("email", "public_profile"))
            } else {
                // The retry runs the same launch without checking mConnectionAvailable again.
                showInternetConnectionError { viewmodel.configureAndLaunchFacebookLogin(this, fbCallback, arrayOf("email", "public_profile")) }
            }
        })

        viewmodel.appleLogin.observe(viewLifecycleOwner, EventObserver {
            if(mConnectionAvailable) {
                viewmodel.launchAppleLogin(requireActivity())
            } else {
                showInternetConnectionError { viewmodel.launchAppleLogin(requireActivity()) }
            }
        })

        // A plain observer, not an EventObserver. Logged, Error and PasswordResetted are handled,
        // and every other status is ignored.
        viewmodel.loginStatus.observe(viewLifecycleOwner) {
            when(it) {
                is UserLoginStatus.Logged -> {
                    // The display name fills the placeholder in the welcome_user format string.
                    toast(String.format(getString(R.string.welcome_user), it.user.displayName))
                }
                is UserLoginStatus.Error -> manageLoginError(it)
                is UserLoginStatus.PasswordResetted -> askForCheckYourEmail(it.email)
                else -> {}
            }
        }
        // true opens the registration form and false opens the existing-user login form, both in
        // childFragmentManager.
        viewmodel.showLoginForm.observe(viewLifecycleOwner, EventObserver {
            if(it)
                registerNewUser()
            else
                askForAlreadySignedUser()
        })
    }

    private fun setupNavigation() {
        viewmodel.migrationDbNeeded.observe(
            viewLifecycleOwner,
            EventObserver {
                // A null termsUrl is passed to the tutorial destination as an empty string.
                findNavController().safeNavigate(
                    SplashFragmentDirections.actionSplashFragmentToSplashTutorialMainFragment(
                        viewmodel.termsUrl ?: ""
                    )
                )
            }
        )

        // navigate to download all internal resources
        viewmodel.downloadResources.observe(viewLifecycleOwner, EventObserver {
            findNavController().safeNavigate(
                SplashFragmentDirections.actionSplashFragmentToResourceDownloadFragment()
            )
        })
    }

    /**
     * The positive button dismisses the alert and runs action as a retry. The negative button
     * dismisses it and finishes the whole activity.
     */
    private fun showInternetConnectionError(action: () -> Unit) {
        showAlert(
            getString(R.string.no_internet),
            getString(R.string.you_are_not_connected_to_internet_cold_boot),
            null,
            getString(R.string.yes),
            { dialog, _ -> dialog.dismiss(); action() },
            getString(R.string.close),
            { dialog, _ -> dialog.dismiss(); requireActivity().finish() },
            false
        )
    }

    /**
     * Facebook gets every result, whatever its request code, before the Google-specific check
     * runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        viewmodel.facebookResult(requestCode, resultCode, data)

        if (requestCode == 5000) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. The catch
                // only logs it, so the user sees no message.
                val account = task.getResult(ApiException::class.java)
                println("loginManager LOGIN-FIRST-SUCCESS")
                viewmodel.loginWith(account!!)
            } catch (e: ApiException) {
                e.printStackTrace()
                println("Google sign in failed: $e")
                println("loginManager LOGIN-FIRST-FAILED")
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupNetworkListener() {
        // The callback is registered only on Lollipop and later, while the broadcast receiver
        // below is registered on every version. On newer devices both write mConnectionAvailable,
        // and the most recent event wins.
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cb = object : ConnectivityManager.NetworkCallback() {

                // Networks are keyed by their toString value. Example: Wi-Fi and mobile both
                // become available, so the set holds 2. Losing Wi-Fi leaves 1 and the flag stays
                // true; losing mobile then leaves 0 and sets it false.
                var activeConnectionIds = mutableSetOf<String>()

                // Clears every tracked network at once, unlike onLost, which removes one.
                override fun onUnavailable() {
                    super.onUnavailable()
                    mConnectionAvailable = false
                    activeConnectionIds.clear()
                }

                // A network that is about to be lost is treated as already gone.
                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    activeConnectionIds.remove(network.toString())
                    if(activeConnectionIds.size == 0)
                        mConnectionAvailable = false
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    activeConnectionIds.remove(network.toString())
                    if(activeConnectionIds.size == 0)
                        mConnectionAvailable = false
                }

                // Any single available network is enough to set the flag true.
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    activeConnectionIds.add(network.toString())
                    mConnectionAvailable = true
                }
            }

            // The request adds no capability or transport filters.
            val networkRequest = NetworkRequest.Builder()
                .build()

            cm.registerNetworkCallback(networkRequest, cb!!)
        }

        // Create an object of broadcast receiver class
        br = object : BroadcastReceiver() {
            // The flag is true only when an active network exists and reports isConnected.
            // requireContext here means the receiver must be unregistered before the fragment
            // detaches, which onPause does.
            override fun onReceive(context: Context?, intent: Intent?) {
                val conMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = conMgr.activeNetworkInfo
                mConnectionAvailable = (activeNetwork != null && activeNetwork.isConnected)
            }
        }

        // register the broadcast receiver
        // by passing intent filter in the registerReceiver
        // method along with object of broadcast receiver class
        requireContext().registerReceiver(br, IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })
    }

    /**
     * Known Firebase auth exceptions each get their own toast. Too-many-requests shows the
     * exception's own message, or sync_in_error when that message is null. Anything else shows
     * sync_in_error and is printed.
     */
    private fun manageLoginError(it: UserLoginStatus.Error) {
        when(it.err) {
            is FirebaseTooManyRequestsException -> toast(it.err.localizedMessage ?: getString(R.string.sync_in_error))
            is FirebaseAuthUserCollisionException -> toast(R.string.user_already_exists)
            is FirebaseAuthWeakPasswordException -> toast(R.string.user_password_is_wrong)
            is FirebaseAuthInvalidUserException -> toast(R.string.user_not_exists)
            else -> {
                toast(R.string.sync_in_error)
                println(it.err)
            }
        }
    }

    /**
     * Empty override of the base fragment's hook.
     */
    override fun onActivityCreated() {}

    private fun removeNetworkListener() {
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only an existing callback is unregistered, on the same version check used when
            // registering it.
            cb?.let { cm.unregisterNetworkCallback(it) }
        }

        br?.let { requireContext().unregisterReceiver(it) }
        // Nulling both lets the next onResume register new objects.
        br = null
        cb = null
    }

    /**
     * Listeners are registered here and removed in onPause, so connectivity is only tracked while
     * the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        setupNetworkListener()
    }

    override fun onPause() {
        // Listeners are removed before the superclass pause runs.
        removeNetworkListener()
        super.onPause()
    }

    private fun askForAlreadySignedUser() {
        EmaiAndPasswordLoginForm.show(childFragmentManager)
    }

    private fun registerNewUser() {
        RegistrationWithEmaiAndPasswordLoginForm.show(childFragmentManager)
    }

    /**
     * The email is inserted into check_your_email_message. The dialog cannot be cancelled, so only
     * OK dismisses it.
     */
    private fun askForCheckYourEmail(email: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.reset_password)
            .setMessage(getString(R.string.check_your_email_message, email))
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { d, _ ->
                d.dismiss()
            }
            .show()
    }
}
