/*
 * Shows a resource download screen: it starts the view model's download as soon as its view
 * exists, then reacts to four view-model flows while the view is at least STARTED. An unsupported
 * profile or a corrupted database shows an alert whose OK closes the whole task. A server error
 * shows a retry dialog that calls download(true). Done navigates to the garage with the last used
 * mower. A connectivity receiver, registered from onResume to onPause, keeps mConnectionAvailable
 * current; onViewCreated reads that flag before onResume runs, so on first creation it still holds
 * its initial true.
 */
package selrovik.zaldetec.com.remote20.navigation.resourcedownload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.zaldetec.valdalor.commons.lifecycle.BaseLifecycleFragment

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.databinding.ResourceDownloadLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.showAlert

class ResourceDownloadFragment : BaseLifecycleFragment() {

    private lateinit var viewDataBinding: ResourceDownloadLayoutBinding

    internal val viewmodel by viewModel<ResourceDownloadViewModel>()

    lateinit var br: BroadcastReceiver
    /**
     * Written only by the broadcast receiver, so it changes only while the fragment is resumed.
     */
    private var mConnectionAvailable = true
    /**
     * Keeps repeated true emissions of serverError from stacking retry dialogs; it is cleared only
     * when the user chooses to retry.
     */
    private var serverErrorShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Using viewLifecycleOwner ties binding observers to the view rather than the fragment, so
        // they stop when the view is destroyed even if the fragment survives.
        viewDataBinding = ResourceDownloadLayoutBinding.inflate(inflater, container, false)
            .also { it.lifecycleOwner = viewLifecycleOwner }
            .also { it.viewmodel = viewmodel }

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mConnectionAvailable)
            viewmodel.download()
        else
            showInternetConnectionError { viewmodel.download() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels the four collectors when the view falls below STARTED and relaunches them on
            // return, so each flow is collected again from the start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // False values are ignored; only true triggers the alert.
                    viewmodel.notSupported.collectLatest {
                        if (it)
                            showProfileNotSupported()
                    }
                }

                launch {
                    viewmodel.dbCorrupted.collectLatest {
                        if (it)
                            showDbCorrupted()
                    }
                }

                launch {
                    viewmodel.serverError.collectLatest {
                        if (it && !serverErrorShown) {
                            serverErrorShown = true
                            // The retry closure resets the guard before downloading again, so a
                            // later server error can show a fresh dialog.
                            showInternetConnectionError {
                                serverErrorShown = false
                                viewmodel.download(true)
                            }
                        }
                    }
                }

                launch {
                    viewmodel.done.collectLatest {
                        if (it) {
                            // Each true emission of done starts navigation to the garage, passing
                            // getLastUsedMower() as the action argument.
                            findNavController().safeNavigate(
                                ResourceDownloadFragmentDirections.actionResourceDownloadFragmentToGarageFragment(
                                    viewmodel.getLastUsedMower()
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Left empty; all setup happens in onCreateView and onViewCreated.
     */
    override fun onActivityCreated() {}

    internal fun showDbCorrupted() {
        showAlert(
            R.string.database_corrupted,
            R.string.database_corrupted_message,
            null,
            android.R.string.ok,
            { dialogInterface, _ ->
                dialogInterface.dismiss()
                // finishAffinity closes this activity and the activities below it in the same
                // task.
                requireActivity().finishAffinity()
            },
            null,
            null,
            false
        )
    }

    internal fun showProfileNotSupported() {
        showAlert(
            R.string.profile_not_supported,
            R.string.applicationn_update_needed,
            null,
            android.R.string.ok,
            { dialogInterface, _ ->
                dialogInterface.dismiss()
                requireActivity().finishAffinity()
            },
            null,
            null,
            false
        )
    }

    /**
     * Unlike the other two alerts, this one offers a choice. The positive button dismisses the
     * dialog and then runs action. Close finishes only the current activity.
     */
    internal fun showInternetConnectionError(action: () -> Unit) {
        showAlert(
            getString(R.string.no_internet),
            getString(R.string.you_are_not_connected_to_internet_cold_boot),
            null,
            getString(R.string.yes),
            { dialog, _ ->
                dialog.dismiss()
                action()
            },
            getString(R.string.close),
            { dialog, _ ->
                dialog.dismiss()
                requireActivity().finish()
            },
            false
        )
    }

    private fun setupNetworkListener() {
        br = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?
            ) {
                val cm =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                // A null activeNetworkInfo means no network, which sets the flag to false.
                // Otherwise the flag follows isConnected.
                mConnectionAvailable = activeNetwork != null && activeNetwork.isConnected
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Each registration is paired with the unregister in onPause. Because br is lateinit,
        // removeNetworkListener depends on onResume having run first.
        requireContext().registerReceiver(br, intentFilter)
    }

    private fun removeNetworkListener() {
        requireContext().unregisterReceiver(br)
    }

    override fun onResume() {
        super.onResume()
        setupNetworkListener()
    }

    override fun onPause() {
        removeNetworkListener()
        super.onPause()
    }

}
