/*
 * Supplies the NavDirections the winter service list screen can use. One is a local action to the
 * detail screen that carries a WarrantyDoc. The others are global actions passed straight through
 * to MainGraphDirections with the same arguments. The navigation component reads actionId and
 * arguments from whichever NavDirections a factory returns. The class itself cannot be
 * instantiated, so callers use only the companion functions.
 */
package selrovik.zaldetec.com.remote20.winterservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valdalor.winterservice.model.WarrantyDoc
import java.io.Serializable
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class WinterServiceListFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal docs are equal and hash alike.
   */
  private data class ActionWinterServiceListFragmentToWinterServiceDetailFragment(
    public val doc: WarrantyDoc
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_winterServiceListFragment_to_winterServiceDetailFragment

    /**
     * The casts below are only reached after isAssignableFrom has confirmed the runtime type, so
     * the compiler warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        // Parcelable is checked first, so a WarrantyDoc implementing both interfaces is stored as
        // Parcelable. The key "doc" is the name the destination uses to look the argument up.
        if (Parcelable::class.java.isAssignableFrom(WarrantyDoc::class.java)) {
          result.putParcelable("doc", this.doc as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WarrantyDoc::class.java)) {
          result.putSerializable("doc", this.doc as Serializable)
        } else {
          // This throws only when arguments is read, which is at navigate time, not when the
          // directions object is created.
          throw UnsupportedOperationException(WarrantyDoc::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is declared as NavDirections, so callers never see the private class.
     */
    public fun actionWinterServiceListFragmentToWinterServiceDetailFragment(doc: WarrantyDoc):
        NavDirections = ActionWinterServiceListFragmentToWinterServiceDetailFragment(doc)

    /**
     * Defaults are applied here before forwarding; for example, omitting lat passes 0L to
     * MainGraphDirections.
     */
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
     * If robot is omitted, an empty string is forwarded, not null.
     */
    public fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections = MainGraphDirections.actionGlobalSplashFragment(destinationPage, robot)

    public fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false):
        NavDirections = MainGraphDirections.actionGlobalGeofenceFragment(mower, wizardMode)

    public fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
        MainGraphDirections.actionGlobalTipAndTricks(tip)

    public fun actionGlobalAdvancedMenuGraph(): NavDirections =
        MainGraphDirections.actionGlobalAdvancedMenuGraph()
  }
}
