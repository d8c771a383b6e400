/*
 * Scans for nearby Bluetooth devices and lists the ones that report a name, so the user can pick
 * one and move on to the detect screen with its address. On each resume the fragment registers its
 * broadcast receiver and, if mResumed is false, runs setupBtAdapter. That method asks the user to
 * enable Bluetooth, then on Android M and up asks for GPS, and only then starts discovery. The
 * receiver fills the list and, when a scan ends, shows the rescan button or a no-device alert.
 * onPause clears mDiscovering and mResumed, so the next resume runs the whole flow again.
 */
package selrovik.zaldetec.com.remote20.authenticated.detect

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.GpsUtils
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.common.ui.GpsAlertSheet
import selrovik.zaldetec.com.remote20.databinding.DiscoveryLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.showAlert

class DiscoveryFragment : Fragment() {
    private lateinit var binding: DiscoveryLayoutBinding
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val gpsUtil by lazy { GpsUtils(requireContext()) }
    private var mDiscovering = false
    lateinit var btAdapter: BluetoothAdapter
    /**
     * The result of the enable-Bluetooth request. On refusal the user gets a toast and the
     * fragment navigates up. On acceptance setupBtAdapter runs again and now gets past the enabled
     * check. mResumed records the outcome, because onResume only runs setup while it is false.
     */
    private val btEnableResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        mResumed = it.resultCode == Activity.RESULT_OK
        if (!mResumed) {
            toast(R.string.cannot_complete_action_message)
            findNavController().navigateUp()
        } else {
            setupBtAdapter()
        }
    }
    /**
     * Rows with a null device do nothing when tapped; the second callback argument is ignored.
     */
    private val mAdapter by lazy {
        BtAdapter { device, _ ->
            device?.also {
                findNavController().safeNavigate(
                    DiscoveryFragmentDirections.actionDiscoveryFragmentToDetectFragment(device.address)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DiscoveryLayoutBinding.inflate(inflater, container, false).also {
            this.binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBtList()
        setupRescanButton()
        // Each new mowers list from the activity-scoped view model is handed to the adapter.
        mainViewModel.mowers.observe(viewLifecycleOwner) { mowersList ->
            mAdapter.mowers = mowersList
        }
    }

    internal fun setupBtAdapter() {
        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        btAdapter = bluetoothManager.adapter
        if (!btAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            btEnableResult.launch(enableBtIntent)
            // Stops here because the enable result callback calls this method again once the user
            // answers.
            return
        }

        // Below Android M discovery starts at once, with no GPS check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gpsUtil.turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean, rae: ResolvableApiException?) {
                    // mResumed follows the GPS state, so a failed GPS request leaves onResume free
                    // to retry setup.
                    isGpsOn = isGPSEnable
                    mResumed = isGPSEnable
                    // launchWhenResumed holds the sheet and discovery work until the fragment is
                    // resumed, since the callback can arrive while it is paused.
                    lifecycleScope.launchWhenResumed {
                        if (isGpsOn) {
                            GpsAlertSheet.hide(childFragmentManager)
                            startBtDiscovery()
                        } else {
                            // Closing the sheet clears mResumed and runs setup again, which
                            // re-checks both Bluetooth and GPS.
                            GpsAlertSheet.show(childFragmentManager, rae) {
                                mResumed = false
                                setupBtAdapter()
                            }
                        }
                    }
                }
            })
        } else {
            startBtDiscovery()
        }
    }

    internal var isGpsOn: Boolean = false

    /**
     * mDiscovering makes repeat calls do nothing while a scan is pending. Any discovery already
     * running is cancelled in a loop until the adapter reports idle, and then a new one starts.
     */
    internal fun startBtDiscovery() {
        if (!mDiscovering) {
            while (btAdapter.isDiscovering)
                btAdapter.cancelDiscovery()
            btAdapter.startDiscovery()
            mDiscovering = true
        }
    }

    private fun setupRescanButton() {
        binding.rescan.hide()
        binding.rescan.setOnClickListener {
            // A scan that found devices leaves mDiscovering true, so the flag is cleared here to
            // let startBtDiscovery through.
            mDiscovering = false
            startBtDiscovery()
        }
    }

    private fun setupBtList() {
        binding.rview.show()
        binding.rview.adapter = mAdapter
        binding.rview.layoutManager = LinearLayoutManager(context)
        binding.rview.setHasFixedSize(true)
        binding.rview.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * The label, the blinking header and the rescan button's visibility all follow the same flag;
     * the button is hidden while scanning.
     */
    private fun setupView(isDiscovering: Boolean) {
        if (isDiscovering) {
            binding.label1.text = getString(R.string.discovery_device)
            binding.header.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.blink
                )
            )
        } else {
            binding.label1.text = getString(R.string.discovery_completed)
            binding.header.clearAnimation()
        }

        if (isDiscovering) {
            binding.rescan.hide()
        } else {
            binding.rescan.show()
        }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED == action) {
                Log.d("DISCOVERY: ", "START")
                // Each new scan starts from an empty list.
                mAdapter.clear()
                setupView(true)
            }

            if (BluetoothDevice.ACTION_FOUND == action) {
                // A broadcast with no device extra is dropped.
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    ?: return
                Log.d("DISCOVERY: ", "FOUND " + device.address)

                // only devices that report a name are listed
                if (!device.name.isNullOrEmpty()) {
                    mAdapter.addBluetoothDevice(device)
                }
            }

            // A finish broadcast is ignored when mDiscovering is false, for example after onPause
            // has reset it.
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action && mDiscovering) {
                setupView(false)
                if (mAdapter.itemCount == 0 && mDiscovering) {
                    // The flag is cleared first so that the OK button's call to startBtDiscovery
                    // is not blocked by the guard; Cancel pops this screen.
                    mDiscovering = false
                    this@DiscoveryFragment.showAlert(
                        R.string.completed,
                        R.string.no_device_found,
                        null,
                        android.R.string.ok,
                        { dialog, _ ->
                            dialog.dismiss()
                            startBtDiscovery()
                        },
                        android.R.string.cancel,
                        { dialog, _ ->
                            dialog.dismiss()
                            findNavController().popBackStack()
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The one receiver is registered for three actions through separate filters, and the
        // single unregisterReceiver call in onPause removes all of them.
        requireContext().registerReceiver(
            mReceiver,
            IntentFilter(BluetoothDevice.ACTION_FOUND)
        )
        requireContext().registerReceiver(
            mReceiver,
            IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        )
        requireContext().registerReceiver(
            mReceiver,
            IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        )
        // Setting the flag before setup stops a second resume from starting setup again while the
        // first setup is still in progress.
        if (!mResumed) {
            mResumed = true
            setupBtAdapter()
        }
    }

    override fun onPause() {
        // Clearing both flags means the next onResume runs setupBtAdapter again and the discovery
        // guard lets a new scan start.
        requireContext().unregisterReceiver(mReceiver)
        mDiscovering = false
        mResumed = false
        super.onPause()
    }

    /**
     * False means Bluetooth and GPS setup still has to run on the next onResume; the enable result
     * and the GPS callback set it from their outcomes.
     */
    internal var mResumed = false
}
