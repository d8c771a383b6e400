/*
 * Builds the navigation actions available from the QR code screen. The one local action packs an
 * amico id and a new-amico flag into a Bundle for the amico form screen. Every other factory in
 * the companion forwards its arguments unchanged to the shared MainGraphDirections, so global
 * destinations can be reached from here too.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class QrCodeFragmentDirections private constructor() {

    private data class ActionAmicoQrCodeFragmentToAmicoFormFragment(
        val amicoId: String,
        val newAmico: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_amicoQrCodeFragment_to_amicoFormFragment

        /**
         * A new Bundle is built on each read, so changing one returned Bundle leaves later reads
         * unaffected.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("amico_id", this.amicoId)
                bundle.putBoolean("new_amico", this.newAmico)
                return bundle
            }
    }
    companion object {
        /**
         * Returns the NavDirections interface so the private class stays hidden, and newAmico is
         * false unless given.
         */
        fun actionAmicoQrCodeFragmentToAmicoFormFragment(amicoId: String, newAmico: Boolean = false): NavDirections = ActionAmicoQrCodeFragmentToAmicoFormFragment(amicoId=amicoId,newAmico=newAmico)
        /**
         * lat and lng default to 0 when no coordinates are passed.
         */
        fun actionGlobalTrackerFragment(imei: String, keepOut: Boolean = false, lat: Long = 0, lng: Long = 0) = MainGraphDirections.actionGlobalTrackerFragment(imei=imei,keepOut=keepOut,lat=lat,lng=lng)
        fun actionGlobalGarageFragment(robotId: String?) = MainGraphDirections.actionGlobalGarageFragment(robotId=robotId)
        fun actionGlobalDealersFragment() = MainGraphDirections.actionGlobalDealersFragment()
        fun actionGlobalDriveFragment() = MainGraphDirections.actionGlobalDriveFragment()
        fun actionGlobalPlanRenewal(imei: String) = MainGraphDirections.actionGlobalPlanRenewal(imei=imei)
        fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = "") = MainGraphDirections.actionGlobalSplashFragment(destinationPage=destinationPage,robot=robot)
        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false) = MainGraphDirections.actionGlobalGeofenceFragment(mower=mower,wizardMode=wizardMode)
        fun actionGlobalTipAndTricks(tip: TipAndTrics) = MainGraphDirections.actionGlobalTipAndTricks(tip=tip)
        fun actionGlobalAdvancedMenuGraph() = MainGraphDirections.actionGlobalAdvancedMenuGraph()
    }
}
