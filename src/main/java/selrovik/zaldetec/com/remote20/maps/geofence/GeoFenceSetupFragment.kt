/*
 * Drives a progress screen that asks the shared mower view model to apply a geofence radius and
 * shows the outcome. On view creation it subscribes to the connection status and command result
 * streams, then either applies the radius at once or stores that step in pendingAction and asks
 * for a reconnect, running it once the status reaches READY. Each command result sets the message,
 * the waiting, success or failed state and the close button's visibility. The close button reports
 * completion to the OnGeoFenceListener, and an already configured geofence is only overwritten
 * after the user confirms a dialog.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.PleaseWaitFragment
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.ktx.hideOrShowWithAnimation
import selrovik.zaldetec.com.remote20.ktx.showAlert
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

class GeoFenceSetupFragment: PleaseWaitFragment() {

    private val mowerViewModel: MowerViewModel by sharedViewModel()

    private var mMower: MowerFb? = null
    /**
     * Read from the arguments on every access; a missing key yields -1.0, which setGeofence takes
     * as no radius to send.
     */
    private val mRadius get() = requireArguments().getDouble(RADIUS, -1.0)
    private var mListener: OnGeoFenceListener? = null

    /**
     * Holds at most one deferred step; it is cleared right after running, so a later READY status
     * does not repeat it.
     */
    private var pendingAction : (()->Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            message = getString(R.string.please_wait)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the connection check, so the READY status that follows
        // reconnect() already has a listener to run pendingAction.
        subscribe()
        // A fragment recreated by the system takes the listener of its screen's new presenter.
        if (mListener == null) mListener = (parentFragment as? GeoFenceFragment)?.mPresenter

        viewDataBinding.closeBtn.setOnClickListener {
            mListener?.onGeoFenceCompleted()
        }

        // When already connected the geofence is applied immediately and pendingAction stays null.
        if(mowerViewModel.isConnected){
            setGeofence()
        }
        else {
            pendingAction = {
                setGeofence()
            }
            mowerViewModel.reconnect()
        }
    }

    fun subscribe(){
        //reconnect...
        mowerViewModel.status.observe(viewLifecycleOwner,
            Observer {
                // Statuses other than READY are ignored here; this observer only releases deferred
                // work.
                if(it == MowerConnectionStatus.READY){
                    pendingAction?.invoke()
                    pendingAction = null
                }
            }
        )
        //commands result:
        mowerViewModel.commandStatus.observe(viewLifecycleOwner,
            Observer {
                // Null values are skipped, and NONE is only logged without touching the UI.
                it?.let {
                    when(it){
                        CommandResult.NONE -> LOG("NONE")
                        // The close button is hidden while a command runs and shown again on
                        // SUCCESS or FAIL, so completion can only be reported after a final
                        // result.
                        CommandResult.PROCESSING ->{
                            updateMessage(getString(R.string.operation_in_progress))
                            waiting()
                            viewDataBinding.closeBtn.hideOrShowWithAnimation()
                        }
                        CommandResult.SUCCESS ->{
                            updateMessage(getString(R.string.geofence_succ))
                            success()
                            viewDataBinding.closeBtn.hideOrShowWithAnimation(hideView = false)
                        }
                        CommandResult.FAIL ->{
                            updateMessage(getString(R.string.invalid_geofence_position))
                            failed()
                            viewDataBinding.closeBtn.hideOrShowWithAnimation(hideView = false)
                        }
                    }
                }
            }
        )
    }

    private fun setGeofence(){
        // Three outcomes: unsupported shows a failure at once, already configured asks first,
        // otherwise the radius is sent and the screen waits for commandStatus.
        if(mowerViewModel.isGeofenceSupported()) {
            if (mowerViewModel.isGeofenceConfigured()) {
                showGeofenceConfigured()
            } else {
                // A negative radius, such as the -1.0 default, sends nothing but still shows the
                // waiting state; a radius of 150.7 is sent as 150, because toInt truncates.
                mRadius.takeIf { it >= 0.0 }?.apply {
                    mowerViewModel.setGeofenceRadius(toInt())
                }
                updateMessage(getString(R.string.operation_in_progress))
                waiting()
            }
        }
        else{
            updateMessage(getString(R.string.geofence_not_supported))
            failed()
            viewDataBinding.closeBtn.hideOrShowWithAnimation(hideView = false)
        }
    }

    /**
     * Stops a second dialog from stacking if setGeofence runs again before the user answers; both
     * buttons reset it.
     */
    private var mDialog = false
    private fun showGeofenceConfigured() {
        if (!mDialog) {
            mDialog = true
            showAlert(
                    R.string.attention,
                    R.string.geofence_already_configured,
                    R.drawable.ic_my_location_white_24dp,
                    android.R.string.ok,
                    DialogInterface.OnClickListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Confirming sends the radius, and its result then arrives through the
                        // commandStatus observer like any other command.
                        mowerViewModel.setGeofenceRadius(mRadius.toInt())
                        mDialog = false
                    },
                    android.R.string.cancel,
                    DialogInterface.OnClickListener { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        mDialog = false
                    },
                    false
            )
        }
    }

    /**
     * Implemented by the hosting screen's presenter, which is told when the user closes this
     * screen.
     */
    interface OnGeoFenceListener {
        fun onGeoFenceCompleted()
    }

    companion object {

        const val TAG = "GeoFenceSetupFragment"
        private const val RADIUS = "radius"

        /**
         * Writes to standard output with the TAG prefix.
         */
        fun LOG(message: String){
            println("$TAG - $message")
        }

        /**
         * The radius goes in arguments, which the system hands back when it recreates the
         * fragment; the mower and the listener are assigned directly on the new instance.
         */
        fun newInstance(mower: MowerFb, radius: Double, listener: OnGeoFenceListener): GeoFenceSetupFragment =
                GeoFenceSetupFragment().apply {
                    mMower = mower
                    arguments = bundleOf(RADIUS to radius)
                    mListener = listener
                }
    }

}
