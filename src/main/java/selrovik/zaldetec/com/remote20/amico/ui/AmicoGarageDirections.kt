/*
 * Builds the navigation directions used from the amico garage screen. Two actions carry no
 * arguments and only wrap an action id. One action carries an amico id and a new-amico flag in a
 * Bundle. The remaining global actions forward their arguments unchanged to MainGraphDirections,
 * so callers can reach main-graph destinations through this screen's directions. The private
 * constructor leaves the companion object as the only entry point.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class AmicoGarageDirections private constructor() {
  /**
   * Being a data class, two instances with the same amicoId and newAmico compare equal. The
   * navigation component reads actionId together with arguments.
   */
  private data class ActionAmicoGarageToAmicoFormFragment(
    public val amicoId: String,
    public val newAmico: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_amicoGarage_to_amicoFormFragment

    /**
     * A new Bundle is built on every read. For example, ("abc", true) yields amico_id="abc" and
     * new_amico=true. Anyone reading this Bundle must use these exact key strings.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("amico_id", this.amicoId)
        result.putBoolean("new_amico", this.newAmico)
        return result
      }
  }

  public companion object {
    public fun actionMainAmicoActivityToAmicoScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainAmicoActivity_to_amicoScanFragment)

    public fun actionMainAmicoActivityToAmicoQrCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainAmicoActivity_to_amicoQrCodeFragment)

    /**
     * Because newAmico defaults to false, a call that gives only an id produces new_amico=false.
     */
    public fun actionAmicoGarageToAmicoFormFragment(amicoId: String, newAmico: Boolean = false):
        NavDirections = ActionAmicoGarageToAmicoFormFragment(amicoId, newAmico)

    public fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0L,
      lng: Long = 0L
    ): NavDirections = MainGraphDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    public fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        MainGraphDirections.actionGlobalGarageFragment(robotId)

    public fun actionGlobalDealersFragment(): NavDirections =
        MainGraphDirections.actionGlobalDealersFragment()

    public fun actionGlobalDriveFragment(): NavDirections =
        MainGraphDirections.actionGlobalDriveFragment()

    public fun actionGlobalPlanRenewal(imei: String): NavDirections =
        MainGraphDirections.actionGlobalPlanRenewal(imei)

    /**
     * The robot argument defaults to an empty string, not null. A caller that wants null must pass
     * it explicitly.
     */
    public fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""):
        NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    public fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    public fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    public fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
