/*
 * Builds the navigation requests that leave the user menu screen. Each private data class holds
 * the arguments for one action: its getArguments packs them into a fresh Bundle under fixed string
 * keys, and its getActionId names the action resource, and NavController reads both when the
 * object is passed to navigate. Callers never build these classes themselves; the companion's
 * factory methods return them typed only as NavDirections, use ActionOnlyNavDirections for actions
 * without arguments, and pass the global actions through to RobotMenuDirections. Nothing is shared
 * between objects, and every property is a val set once at construction.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.RobotMenuDirections
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.BladeHeightModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RainModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The private constructor means the class is never instantiated; it only serves as a namespace for
 * the companion object's factories.
 */
class MenuFragmentDirections private constructor() {
  /**
   * The single argument is stored under the key "grass", which the receiving screen has to read
   * back with the same string.
   */
  private data class ActionMenuFragmentToGrassSensibilitySetupFragment(
    val grass: GrassSensibilityModel
  ) : NavDirections {
    /**
     * Called by the navigation library each time this direction is used, so every call builds a
     * new Bundle rather than reusing one.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is made on the declared class, not on the runtime class of the value. The branch
      // taken is therefore the same for every instance of this type, and Parcelable is preferred
      // when a class implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
        result.putParcelable("grass", this.grass as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
        // Kotlin and Java enum classes implement Serializable, so an enum argument ends up in this
        // branch.
        result.putSerializable("grass", this.grass as Serializable)
      } else {
        // This is reached only when the model implements neither interface. It fails at navigation
        // time rather than at compile time, because the cast above cannot be checked statically.
        throw UnsupportedOperationException(GrassSensibilityModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * The id must match an action declared on the menu destination in the navigation graph,
     * otherwise navigate rejects it.
     */
    override fun getActionId(): Int = R.id.action_menuFragment_to_grassSensibilitySetupFragment
  }

  /**
   * This uses the same pattern as the grass action, with the key "auto" and the same
   * Parcelable-then-Serializable fallback.
   */
  private data class ActionMenuFragmentToZrAutoSetupFragment(
    val auto: AutoFunctionModel
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
        result.putParcelable("auto", this.auto as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AutoFunctionModel::class.java)) {
        result.putSerializable("auto", this.auto as Serializable)
      } else {
        throw UnsupportedOperationException(AutoFunctionModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_zrAutoSetupFragment
  }

  /**
   * The key is "lockKeyboard" even though the value is a SecurityModel, so the receiving side
   * reads it under that name.
   */
  private data class ActionMenuFragmentToLockKeyboardSettingsFragment(
    val lockKeyboard: SecurityModel
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SecurityModel::class.java)) {
        result.putParcelable("lockKeyboard", this.lockKeyboard as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SecurityModel::class.java)) {
        result.putSerializable("lockKeyboard", this.lockKeyboard as Serializable)
      } else {
        throw UnsupportedOperationException(SecurityModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int =
        R.id.action_menuFragment_to_lockKeyboardSettingsFragment
  }

  /**
   * This passes a TipAndTrics value to the loading screen under the key "tipAndTrick".
   */
  private data class ActionMenuFragmentToLoadingFragment(
    val tipAndTrick: TipAndTrics
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
        result.putParcelable("tipAndTrick", this.tipAndTrick as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TipAndTrics::class.java)) {
        result.putSerializable("tipAndTrick", this.tipAndTrick as Serializable)
      } else {
        throw UnsupportedOperationException(TipAndTrics::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_loadingFragment
  }

  /**
   * A primitive argument needs no interface check, so it is written directly with putBoolean.
   */
  private data class ActionMenuFragmentToEcoModeSetupFragment(
    val ecomode: Boolean
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("ecomode", this.ecomode)
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_ecoModeSetupFragment
  }

  /**
   * The blade height model is packed under "bladeHeight" by the same three-way branch used above.
   */
  private data class ActionMenuFragmentToBladeHeightFragment(
    val bladeHeight: BladeHeightModel
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
        result.putParcelable("bladeHeight", this.bladeHeight as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BladeHeightModel::class.java)) {
        result.putSerializable("bladeHeight", this.bladeHeight as Serializable)
      } else {
        throw UnsupportedOperationException(BladeHeightModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_bladeHeightFragment
  }

  /**
   * areaIndex and wireOptions have defaults, but distanceWire and meters do not, so a caller
   * relying on the defaults must name the later arguments.
   */
  private data class ActionMenuFragmentToChargeSettingsFragment(
    val areaIndex: Int = -1,
    val wireOptions: Int = 4,
    val distanceWire: Int,
    val meters: Boolean
  ) : NavDirections {
    /**
     * For example, actionMenuFragmentToChargeSettingsFragment(distanceWire = 12, meters = true)
     * produces a Bundle with areaIndex -1, wireOptions 4, distanceWire 12 and meters true.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("areaIndex", this.areaIndex)
      result.putInt("wireOptions", this.wireOptions)
      result.putInt("distanceWire", this.distanceWire)
      result.putBoolean("meters", this.meters)
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_chargeSettingsFragment
  }

  /**
   * Because areas is an array, the generated equals and hashCode compare the array reference, not
   * its elements. Two directions built from separate arrays with equal contents are therefore
   * unequal.
   */
  private data class ActionMenuFragmentToGardenSettingsFragment(
    val areas: Array<SecondaryAreaViewModel>,
    val wireOptionCount: Int = 4
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // putParcelableArray accepts this array only because SecondaryAreaViewModel is a Parcelable
      // subtype, so no runtime check is needed here. The array reference is stored as given.
      result.putParcelableArray("areas", this.areas)
      result.putInt("wireOptionCount", this.wireOptionCount)
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_gardenSettingsFragment
  }

  /**
   * This holds the week schedule as an array of day models; array equality follows the same
   * reference rule as the garden action.
   */
  private data class ActionMenuFragmentToWeekSettingsFragment(
    val week: Array<DayScheduleViewModel>
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // As with areas, this compiles only if DayScheduleViewModel is Parcelable, so no
      // Serializable fallback exists for this argument.
      result.putParcelableArray("week", this.week)
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_weekSettingsFragment
  }

  /**
   * The units model is passed under "units" to the destination named in the action id below.
   */
  private data class ActionMenuFragmentToInternalizationSettingsFragment(
    val units: UnitsModel
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UnitsModel::class.java)) {
        result.putParcelable("units", this.units as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UnitsModel::class.java)) {
        result.putSerializable("units", this.units as Serializable)
      } else {
        throw UnsupportedOperationException(UnitsModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int =
        R.id.action_menuFragment_to_internalizationSettingsFragment
  }

  /**
   * The installation model is stored under "installation" with the same fallback order as the
   * other single-model actions.
   */
  private data class ActionMenuFragmentToInstallationSettingsFragment(
    val installation: InstallationModel
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(InstallationModel::class.java)) {
        result.putParcelable("installation", this.installation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InstallationModel::class.java)) {
        result.putSerializable("installation", this.installation as Serializable)
      } else {
        throw UnsupportedOperationException(InstallationModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_installationSettingsFragment
  }

  /**
   * The rain model goes under the key "rain"; a model that is neither Parcelable nor Serializable
   * throws when arguments are read.
   */
  private data class ActionMenuFragmentToRainSettingsFragment(
    val rain: RainModel
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RainModel::class.java)) {
        result.putParcelable("rain", this.rain as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RainModel::class.java)) {
        result.putSerializable("rain", this.rain as Serializable)
      } else {
        throw UnsupportedOperationException(RainModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_rainSettingsFragment
  }

  /**
   * The sound model goes under "sound" by the same branching as the other model actions.
   */
  private data class ActionMenuFragmentToSoundSettingsFragment(
    val sound: SoundModel
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SoundModel::class.java)) {
        result.putParcelable("sound", this.sound as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SoundModel::class.java)) {
        result.putSerializable("sound", this.sound as Serializable)
      } else {
        throw UnsupportedOperationException(SoundModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_soundSettingsFragment
  }

  /**
   * This carries only an Int, written with putInt under "activeProfile" and sent with no range
   * check.
   */
  private data class ActionMenuFragmentToProfileSettingsLayout(
    val activeProfile: Int
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("activeProfile", this.activeProfile)
      return result
    }

    override fun getActionId(): Int = R.id.action_menuFragment_to_profileSettingsLayout
  }

  /**
   * Each factory hides its concrete class behind NavDirections, so callers depend only on these
   * function signatures and parameter names.
   */
  companion object {
    fun actionMenuFragmentToGrassSensibilitySetupFragment(grass: GrassSensibilityModel):
        NavDirections = ActionMenuFragmentToGrassSensibilitySetupFragment(grass)

    fun actionMenuFragmentToZrAutoSetupFragment(auto: AutoFunctionModel): NavDirections =
        ActionMenuFragmentToZrAutoSetupFragment(auto)

    /**
     * Actions without arguments need no custom class. ActionOnlyNavDirections carries the id and
     * supplies an empty Bundle.
     */
    fun actionMenuFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_changePasswordFragment)

    fun actionMenuFragmentToLockKeyboardSettingsFragment(lockKeyboard: SecurityModel):
        NavDirections = ActionMenuFragmentToLockKeyboardSettingsFragment(lockKeyboard)

    fun actionMenuFragmentToLoadingFragment(tipAndTrick: TipAndTrics): NavDirections =
        ActionMenuFragmentToLoadingFragment(tipAndTrick)

    /**
     * This is the same argument-less form as the password action, built from just the action id.
     */
    fun actionMenuFragmentToDateTimeSetupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_dateTimeSetupFragment)

    fun actionMenuFragmentToEcoModeSetupFragment(ecomode: Boolean): NavDirections =
        ActionMenuFragmentToEcoModeSetupFragment(ecomode)

    fun actionMenuFragmentToBladeHeightFragment(bladeHeight: BladeHeightModel):
        NavDirections = ActionMenuFragmentToBladeHeightFragment(bladeHeight)

    /**
     * The defaults repeat those of the data class, so omitting areaIndex or wireOptions here
     * yields -1 and 4 in the Bundle.
     */
    fun actionMenuFragmentToChargeSettingsFragment(
      areaIndex: Int = -1,
      wireOptions: Int = 4,
      distanceWire: Int,
      meters: Boolean
    ): NavDirections = ActionMenuFragmentToChargeSettingsFragment(areaIndex, wireOptions,
        distanceWire, meters)

    /**
     * wireOptionCount defaults to 4 when omitted, and areas must be supplied.
     */
    fun actionMenuFragmentToGardenSettingsFragment(areas: Array<SecondaryAreaViewModel>,
        wireOptionCount: Int = 4): NavDirections =
        ActionMenuFragmentToGardenSettingsFragment(areas, wireOptionCount)

    fun actionMenuFragmentToWeekSettingsFragment(week: Array<DayScheduleViewModel>):
        NavDirections = ActionMenuFragmentToWeekSettingsFragment(week)

    fun actionMenuFragmentToInternalizationSettingsFragment(units: UnitsModel): NavDirections =
        ActionMenuFragmentToInternalizationSettingsFragment(units)

    fun actionMenuFragmentToInstallationSettingsFragment(installation: InstallationModel):
        NavDirections = ActionMenuFragmentToInstallationSettingsFragment(installation)

    fun actionMenuFragmentToRainSettingsFragment(rain: RainModel): NavDirections =
        ActionMenuFragmentToRainSettingsFragment(rain)

    fun actionMenuFragmentToSoundSettingsFragment(sound: SoundModel): NavDirections =
        ActionMenuFragmentToSoundSettingsFragment(sound)

    fun actionMenuFragmentToProfileSettingsLayout(activeProfile: Int): NavDirections =
        ActionMenuFragmentToProfileSettingsLayout(activeProfile)

    /**
     * Global actions are reachable from any destination and are not built here. This forwards
     * imei, keepOut, lat and lng unchanged, with keepOut defaulting to false and both coordinates
     * to 0.
     */
    fun actionGlobalTrackerFragment(
      imei: String,
      keepOut: Boolean = false,
      lat: Long = 0,
      lng: Long = 0
    ): NavDirections = RobotMenuDirections.actionGlobalTrackerFragment(imei, keepOut, lat, lng)

    /**
     * robotId may be null and is handed on as is, so the result depends entirely on
     * RobotMenuDirections.
     */
    fun actionGlobalGarageFragment(robotId: String?): NavDirections =
        RobotMenuDirections.actionGlobalGarageFragment(robotId)

    fun actionGlobalDealersFragment(): NavDirections =
        RobotMenuDirections.actionGlobalDealersFragment()

    fun actionGlobalDriveFragment(): NavDirections =
        RobotMenuDirections.actionGlobalDriveFragment()

    fun actionGlobalPlanRenewal(imei: String): NavDirections =
        RobotMenuDirections.actionGlobalPlanRenewal(imei)

    /**
     * The defaults are restated here and forwarded, so a caller from the menu gets the same values
     * without referring to RobotMenuDirections.
     */
    fun actionGlobalSplashFragment(destinationPage: Int = 0, robot: String? = ""): NavDirections =
        RobotMenuDirections.actionGlobalSplashFragment(destinationPage, robot)

    /**
     * wizardMode has a default but mower does not, so calls that omit wizardMode must name mower.
     */
    fun actionGlobalGeofenceFragment(wizardMode: Boolean = false, mower: MowerFb): NavDirections =
        RobotMenuDirections.actionGlobalGeofenceFragment(wizardMode, mower)
  }
}
