/*
 * Builds the NavDirections objects for the navigation graph's global actions, each pairing a
 * resource action id with a Bundle of arguments. Each companion factory wraps its arguments in a
 * private data class, or in ActionOnlyNavDirections when the action takes none. Reading arguments
 * builds a new Bundle under fixed string keys, which the destination must read back by the same
 * names. Because the wrappers are data classes, two directions built from equal arguments compare
 * equal. The private constructor leaves the companion factories as the only entry point.
 */
package selrovik.zaldetec.com.remote20

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class MainGraphDirections private constructor() {
    /**
     * All four keys are put on every read, so the destination always gets explicit values: keepOut
     * false and lat and lng 0 when the caller passes only imei.
     */
    private data class ActionGlobalTrackerFragment(
        val imei: String,
        val keepOut: Boolean = false,
        val lat: Long = 0,
        val lng: Long = 0
    ) : NavDirections {
        override val actionId = R.id.action_global_trackerFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each access, so changing a returned Bundle does not
                // affect later reads.
                val result = Bundle()
                result.putString("imei", this.imei)
                result.putBoolean("keepOut", this.keepOut)
                result.putLong("lat", this.lat)
                result.putLong("lng", this.lng)
                return result
            }
    }

    /**
     * robotId may be null, and putString then stores null under "robotId" rather than leaving the
     * key out.
     */
    private data class ActionGlobalGarageFragment(
        val robotId: String?
    ) : NavDirections {
        override val actionId = R.id.action_global_garageFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("robotId", this.robotId)
                return result
            }
    }

    private data class ActionGlobalPlanRenewal(
        val imei: String
    ) : NavDirections {
        override val actionId = R.id.action_global_planRenewal

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imei", this.imei)
                return result
            }
    }

    /**
     * With no arguments given, the destination receives destinationPage 0 and robot as an empty
     * string; an explicit null robot is stored as null.
     */
    private data class ActionGlobalSplashFragment(
        val destinationPage: Int = 0,
        val robot: String? = ""
    ) : NavDirections {
        override val actionId = R.id.action_global_splashFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("destinationPage", this.destinationPage)
                result.putString("robot", this.robot)
                return result
            }
    }

    private data class ActionGlobalGeofenceFragment(
        val mower: MowerFb,
        val wizardMode: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_global_geofenceFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("wizardMode", this.wizardMode)
                // The test is made on the declared class MowerFb, not on the runtime object, so
                // the branch taken is fixed by the type; Parcelable wins when both interfaces
                // apply. Any exception is thrown only when arguments is read, not when the
                // direction is created.
                if (Parcelable::class.java.isAssignableFrom(MowerFb::class.java)) {
                    result.putParcelable("mower", this.mower as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MowerFb::class.java)) {
                    result.putSerializable("mower", this.mower as Serializable)
                } else {
                    throw UnsupportedOperationException(MowerFb::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionGlobalTipAndTricks(
        val tip: TipAndTrics
    ) : NavDirections {
        override val actionId = R.id.action_global_tipAndTricks

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as the geofence action: the branch is chosen from the declared type
                // TipAndTrics, and a type that implements neither interface fails only when
                // arguments is read.
                if (Parcelable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
                    result.putParcelable("tip", this.tip as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
                    result.putSerializable("tip", this.tip as Serializable)
                } else {
                    throw UnsupportedOperationException(TipAndTrics::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface, so callers never see the private wrapper
     * types.
     */
    companion object {
        fun actionGlobalTrackerFragment(
            imei: String,
            keepOut: Boolean = false,
            lat: Long = 0,
            lng: Long = 0
        ): NavDirections = ActionGlobalTrackerFragment(imei, keepOut, lat, lng)

        fun actionGlobalGarageFragment(robotId: String?): NavDirections =
                ActionGlobalGarageFragment(robotId)

        /**
         * Argument-free actions carry only the id, so their arguments Bundle is empty.
         */
        fun actionGlobalDealersFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_dealersFragment)

        fun actionGlobalDriveFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_driveFragment)

        fun actionGlobalPlanRenewal(imei: String): NavDirections = ActionGlobalPlanRenewal(imei)

        fun actionGlobalSplashFragment(
            destinationPage: Int = 0,
            robot: String? = ""
        ): NavDirections = ActionGlobalSplashFragment(destinationPage, robot)

        fun actionGlobalGeofenceFragment(mower: MowerFb, wizardMode: Boolean = false):
                NavDirections = ActionGlobalGeofenceFragment(mower, wizardMode)

        fun actionGlobalTipAndTricks(tip: TipAndTrics): NavDirections =
                ActionGlobalTipAndTricks(tip)

        fun actionGlobalAdvancedMenuGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_advanced_menu_graph)
    }
}
