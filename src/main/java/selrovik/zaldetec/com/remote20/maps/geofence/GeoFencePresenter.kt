/*
 * Drives a map screen that switches between three modes: a route sheet, a geofence setup panel and
 * an info sheet. It does this by toggling two bottom sheets, a setup view and an action button,
 * and by enabling or disabling the injected MapOverlayDrawer and RobotFinder. Those two
 * collaborators arrive through setters, and until then every call routed through them is skipped
 * by the null-safe calls. The radius is held here and pushed to the overlay and the geofence
 * model. Confirming the radius, or calling onGeoFenceDisable, opens a tagged child setup fragment.
 * Its completion callback removes that fragment and, in wizard mode, navigates to the garage
 * screen.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.definitions.LocationItem
import com.zaldetec.valdalor.commons.hide
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.arch.ui.base.PleaseWaitFragment
import selrovik.zaldetec.com.remote20.ktx.hideOrShowWithAnimation
import selrovik.zaldetec.com.remote20.maps.model.GeoFenceModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class GeoFencePresenter constructor(
    val owner: Fragment, val mower: MowerFb,
    private val setup_view: View,
    private val route_view: View,
    private val info_view: View,
    val map_view: View,
    val action_btn: View,
    val wizardMode: Boolean = false,
    startRadius: Double = 0.0,
) : GeoFenceSetupFragment.OnGeoFenceListener {

    private val fm = owner.childFragmentManager
    private var mGeofenceModel: GeoFenceModel? = null
    private val mInfoBehavior = BottomSheetBehavior.from(info_view)
    private val mRouteBehavior = BottomSheetBehavior.from(route_view)
    private var mRobotFinder: RobotFinder? = null
    private var mapOverlay: MapOverlayDrawer? = null
    /**
     * The initializer does not go through the setter, so only the 300 floor applies here; a
     * startRadius of 5000 stays 5000 until the first assignment.
     */
    var radius = startRadius.coerceAtLeast(300.0)
        private set(value) {
            // Every later assignment is clamped, for example 150 becomes 300 and 2500 becomes
            // 2000.
            field = value.coerceIn(300.0, 2000.0)
        }

    init {
        // While the route sheet opens, the map shifts up by half the sheet height times the offset
        // and the button grows with it. With a 600 px sheet at offset 0.5, the map moves up 150 px
        // and the button scales to 0.5. A collapsed or hidden sheet shrinks the button to zero at
        // once.
        mRouteBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if(newState == BottomSheetBehavior.STATE_COLLAPSED ||
                    newState == BottomSheetBehavior.STATE_HIDDEN ){
                    action_btn.animate().scaleY(0f).scaleX(0f).setDuration(0).start()

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if(slideOffset >0){
                    map_view.animate().translationY(-slideOffset * bottomSheet.height/2).start()
                    action_btn.animate().scaleX(0 + slideOffset).scaleY(0+ slideOffset)
                        .setDuration(0).start()                }


            }
        })
        // Both sheets start hidden, so only the enable methods reveal them.
        hideRoute()
        hideInfo()
    }

    fun pleaseWait(message: String) {
        addPleaseWaitFragment(message)
    }

    fun done() {
        removePleaseWaitFragment()
    }

    private fun showGeofenceSetupFragment(radius: Double) {
        // The tag lookup keeps to one setup fragment; while one is attached, a new radius passed
        // here is ignored.
        if (fm.findFragmentByTag("GeoFenceSetupFragment") == null) {
            val fragment = GeoFenceSetupFragment.newInstance(mower, radius, this)
            fm.beginTransaction().replace(R.id.frame, fragment, "GeoFenceSetupFragment").commit()
        }
    }

    private fun removeGeofenceSetupFragmnet() {
        fm.findFragmentByTag("GeoFenceSetupFragment")?.run {
            fm.beginTransaction().remove(this).commit()
        }
    }

    private fun addPleaseWaitFragment(message: String) {
        // An existing wait fragment has its text updated, so repeated pleaseWait calls change the
        // message instead of stacking overlays.
        val fragment = fm.findFragmentByTag("PleaseWaitFragment") as? PleaseWaitFragment

        if (fragment == null) {
            fm.beginTransaction().add(
                R.id.frame,
                PleaseWaitFragment.NewInstance(message),
                "PleaseWaitFragment"
            ).commit()
        } else {
            fragment.updateMessage(message)
        }
    }

    private fun removePleaseWaitFragment() {
        fm.findFragmentByTag("PleaseWaitFragment")?.run {
            fm.beginTransaction().remove(this).commit()
        }
    }

    fun showConfigurationDialog() {
        // The layout is inflated without a parent and shown in a cancelable dialog with no buttons
        // wired here.
        val view = LayoutInflater.from(owner.requireContext())
            .inflate(R.layout.geofence_dialog_layout, null, false)
        MaterialAlertDialogBuilder(owner.requireContext()).setView(view).setCancelable(true).show()
    }

    fun centerCameraTo(latLng: LatLng) {
        mRobotFinder?.moveTo(latLng)
    }

    fun centerCameraTo(index: Int) {
        mRobotFinder?.moveTo(index)
    }

    fun updateRouteWith(route: List<LocationItem>) {
        mRobotFinder?.robotTrace = route

    }

    fun navigateToLastMowerPosition() {
        // Uses the newest trace point; with no finder or an empty trace, nothing is launched.
        val lastLocation = mRobotFinder?.robotTrace?.run {
            if (size > 0) last() else null
        }
        if (lastLocation != null) {

            // The URI asks for driving navigation to that point, and setPackage limits the intent
            // to the Google Maps app.
            val gmmIntentUri =
                Uri.parse("google.navigation:q=${lastLocation.lat},${lastLocation.lng}&mode=d")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            owner.startActivity(mapIntent)
        }
    }

    fun updateGeoFenceModel(model: GeoFenceModel?) {
        // The model is kept so that an overlay attached later through setMapOverlay receives it.
        mGeofenceModel = model
        mapOverlay?.geoFenceModel = model
    }

    fun setMapOverlay(mapOverlay: MapOverlayDrawer, enable: Boolean) {
        this.mapOverlay = mapOverlay
        // The model is handed over before enable or disable, so the overlay has it from the start.
        this.mapOverlay?.geoFenceModel = mGeofenceModel

        if (enable) this.mapOverlay?.enable() else this.mapOverlay?.disable()
    }

    fun setRobotFinder(robotFinder: RobotFinder, enable: Boolean) {
        mRobotFinder = robotFinder
        if (enable) {
            mRobotFinder?.enable()
        } else {
            mRobotFinder?.disable()
        }
    }

    private fun showRoute() {
        // The state check avoids setting a state the sheet already has.
        if (mRouteBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            mRouteBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun hideRoute() {
        action_btn.hide()
        if (mRouteBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            mRouteBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun showSetupControl() {
        // The model's radius is synced to the current value before the panel appears.
        mGeofenceModel?.setRadius(radius)
        setup_view.hideOrShowWithAnimation(hideView = false)
    }

    private fun hideSetupControl() {
        setup_view.hideOrShowWithAnimation(hideView = true)
    }

    private fun showInfo() {
        if (mInfoBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            mInfoBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun hideInfo() {
        if (mInfoBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            mInfoBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Route mode turns off the overlay, turns on the robot finder and leaves only the route sheet
     * and the button visible.
     */
    fun enableRoute() {
        mapOverlay?.disable()
        mRobotFinder?.enable()
        hideSetupControl()
        hideInfo()
        showRoute()
        action_btn.visibility = View.VISIBLE
    }

    /**
     * Setup mode reverses route mode: the overlay is on, the finder is off and the button is
     * removed from layout.
     */
    fun enableGeoFenceSetup() {
        mapOverlay?.enable()
        mRobotFinder?.disable()
        hideRoute()
        hideInfo()
        showSetupControl()
        action_btn.visibility = View.GONE

    }

    /**
     * Called by the setup fragment once it finishes.
     */
    override fun onGeoFenceCompleted() {
        removeGeofenceSetupFragmnet()
        if (wizardMode) {
            val action = MainGraphDirections.actionGlobalGarageFragment(mower.btAddress)
            owner.findNavController().safeNavigate(action)
        }
    }

    fun onGeoFenceRadiusChanged(radius: Int) {
        // The value passes through the clamping setter, and the overlay gets the clamped value;
        // 2500 arrives as 2000.
        this.radius = radius.toDouble()
        mapOverlay?.setRadius(this.radius)
    }

    fun onGeoFenceRadiusAbort() {
        // Aborting resets the radius to the minimum and closes the panel.
        radius = 300.0
        mapOverlay?.setRadius(radius)
        hideSetupControl()
    }

    fun onGeoFenceRadiusConfirm() {
        showGeofenceSetupFragment(radius)
    }

    fun onGeoFenceDisable() {
        // Passes 0.0 to the setup fragment instead of the stored radius, which stays as it is.
        showGeofenceSetupFragment(0.0)
    }

    fun updateMowerPosition(latLng: LatLng) {
        mRobotFinder?.updateLastLocation(latLng)
    }

    /**
     * Info mode leaves the overlay and finder in whatever state the previous mode set.
     */
    fun enableInfo() {
        hideRoute()
        hideSetupControl()
        showInfo()
        action_btn.visibility = View.GONE

    }

}
