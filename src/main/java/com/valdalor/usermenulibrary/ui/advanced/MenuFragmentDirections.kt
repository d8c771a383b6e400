/*
 * Builds the navigation directions that lead from the menu screen to each of its settings screens.
 * Each private data class pairs one fixed action id with the arguments it packs into a Bundle
 * under fixed string keys. The companion object's factory functions are the only way to create
 * them, and they return the NavDirections interface, so callers only see the action id and the
 * bundle. Model arguments are stored as Parcelable or Serializable, depending on a runtime type
 * check. Arrays are stored as parcelable arrays and plain values are stored directly. The bundle
 * is rebuilt on every read, so no state is shared between calls.
 */
package com.valdalor.usermenulibrary.ui.advanced

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.definitions.AutoFunctionModel
import com.valdalor.usermenulibrary.definitions.GrassSensibilityModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.BladeHeightModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.DayScheduleViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.UnitsModel
import java.io.Serializable

/**
 * The private constructor means no instance can be made; all use goes through the companion
 * object.
 */
class MenuFragmentDirections private constructor() {
  /**
   * Being a data class, two directions are equal when their action id matches and their grass
   * values are equal.
   */
  private data class ActionMenuFragmentToGrassSensibilitySetupFragment(
    val grass: GrassSensibilityModel
  ) : NavDirections {
    /**
     * Fixed id of the navigation action; each class points at its own action resource.
     */
    override val actionId: Int =
        R.id.action_menuFragment_to_grassSensibilitySetupFragment

    /**
     * Getter, not stored value: every read creates a fresh Bundle, so a caller that changes the
     * returned bundle does not affect later reads.
     */
    override val arguments: Bundle
      /**
       * The cast warning is suppressed because the compiler cannot relate the model type to
       * Parcelable or Serializable statically; the isAssignableFrom checks below guard each cast
       * at runtime.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a model implementing both interfaces is stored with
        // putParcelable under the key "grass"; the receiving side must read the same key and the
        // same kind.
        if (Parcelable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
          result.putParcelable("grass", this.grass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GrassSensibilityModel::class.java)) {
          result.putSerializable("grass", this.grass as Serializable)
        } else {
          // This failure happens when the arguments are read, not when the object is constructed,
          // so an unsupported model type only surfaces at navigation time.
          throw UnsupportedOperationException(GrassSensibilityModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern as the grass action, storing the AutoFunctionModel under the key "auto".
   */
  private data class ActionMenuFragmentToZrAutoSetupFragment(
    val auto: AutoFunctionModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_zrAutoSetupFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same Parcelable-then-Serializable order as above; only the model class and key differ.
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
  }

  /**
   * Carries a SecurityModel under the key "lockKeyboard"; the field name, not the model type,
   * decides the key.
   */
  private data class ActionMenuFragmentToLockKeyboardSettingsFragment(
    val lockKeyboard: SecurityModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_lockKeyboardSettingsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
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
  }

  /**
   * A Boolean needs no type check and is written directly, so this getter cannot throw.
   */
  private data class ActionMenuFragmentToEcoModeSetupFragment(
    val ecomode: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_ecoModeSetupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("ecomode", this.ecomode)
        return result
      }
  }

  /**
   * Stores the BladeHeightModel under the key "bladeHeight", using the same runtime type selection
   * as the other model-carrying actions.
   */
  private data class ActionMenuFragmentToBladeHeightFragment(
    val bladeHeight: BladeHeightModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_bladeHeightFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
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
  }

  /**
   * areaIndex and wireOptions have defaults of -1 and 4. For example, a call with (30, true)
   * builds distanceWire=30, meters=true, areaIndex=-1, wireOptions=4.
   */
  private data class ActionMenuFragmentToChargeSettingsFragment(
    val distanceWire: Int,
    val meters: Boolean,
    val areaIndex: Int = -1,
    val wireOptions: Int = 4
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_chargeSettingsFragment

    /**
     * All four keys are always written, defaults included, so the receiver never finds areaIndex
     * or wireOptions missing.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
          result.putInt("areaIndex", this.areaIndex)
          result.putInt("wireOptions", this.wireOptions)
          result.putInt("distanceWire", this.distanceWire)
          result.putBoolean("meters", this.meters)
        return result
      }
  }

  /**
   * Holds a single Boolean flag under the key "workModeAuto".
   */
  private data class ActionMenuFragmentToWorkModeSettingsFragment(
    val workModeAuto: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_workModeSettingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
          result.putBoolean("workModeAuto", this.workModeAuto)
        return result
      }
  }

  /**
   * wireOptionCount defaults to 4, matching the wireOptions default of the charge action.
   */
  private data class ActionMenuFragmentToGardenSettingsFragment(
    val areas: Array<SecondaryAreaViewModel>,
    val wireOptionCount: Int = 4
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_gardenSettingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
          // putParcelableArray only accepts elements that are Parcelable, so
          // SecondaryAreaViewModel must implement Parcelable at compile time; unlike the
          // single-model actions, there is no runtime fallback here.
          result.putParcelableArray("areas", this.areas)
          result.putInt("wireOptionCount", this.wireOptionCount)
        return result
      }
  }

  /**
   * Passes the whole week schedule as one array of DayScheduleViewModel under the key "week".
   */
  private data class ActionMenuFragmentToWeekSettingsFragment(
    val week: Array<DayScheduleViewModel>
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_weekSettingsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
          // The array reference is handed to the bundle as is; element order is kept, so index 0
          // here is index 0 for the receiver.
          result.putParcelableArray("week", this.week)
        return result
      }
  }

  /**
   * Carries the UnitsModel under the key "units"; the action and destination names differ from the
   * argument name.
   */
  private data class ActionMenuFragmentToInternalizationSettingsFragment(
    val units: UnitsModel
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_menuFragment_to_internalizationSettingsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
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
  }

  /**
   * Carries the InstallationModel under the key "installation", with the same Parcelable-first
   * selection.
   */
  private data class ActionMenuFragmentToInstallationSettingsFragment(
    val installation: InstallationModel
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_menuFragment_to_installationSettingsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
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
  }

  /**
   * Carries the RainModel under the key "rain".
   */
  private data class ActionMenuFragmentToRainSettingsFragment(
    val rain: RainModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_rainSettingsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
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
  }

  /**
   * Carries the SoundModel under the key "sound".
   */
  private data class ActionMenuFragmentToSoundSettingsFragment(
    val sound: SoundModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_soundSettingsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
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
  }

  /**
   * Passes the active profile as a plain Int under the key "activeProfile"; no range check is done
   * here.
   */
  private data class ActionMenuFragmentToProfileSettingsLayout(
    val activeProfile: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_profileSettingsLayout

    override val arguments: Bundle
      get() {
        val result = Bundle()
          result.putInt("activeProfile", this.activeProfile)
        return result
      }
  }

  /**
   * Each factory function wraps one action, hiding the concrete class behind the NavDirections
   * return type.
   */
  companion object {
    /**
     * Creating the object does no type check; an unsupported GrassSensibilityModel type only fails
     * later, when arguments is read.
     */
    fun actionMenuFragmentToGrassSensibilitySetupFragment(grass: GrassSensibilityModel):
        NavDirections =
        ActionMenuFragmentToGrassSensibilitySetupFragment(grass)

    fun actionMenuFragmentToZrAutoSetupFragment(auto: AutoFunctionModel): NavDirections =
        ActionMenuFragmentToZrAutoSetupFragment(auto)

    /**
     * This destination takes no arguments, so the library's ActionOnlyNavDirections is returned
     * with an empty bundle instead of a private class.
     */
    fun actionMenuFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_changePasswordFragment)

    fun actionMenuFragmentToLockKeyboardSettingsFragment(lockKeyboard: SecurityModel):
        NavDirections = ActionMenuFragmentToLockKeyboardSettingsFragment(lockKeyboard)

    /**
     * Like the change-password action, this one only carries its action id.
     */
    fun actionMenuFragmentToDateTimeSetupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_dateTimeSetupFragment)

    fun actionMenuFragmentToEcoModeSetupFragment(ecomode: Boolean): NavDirections =
        ActionMenuFragmentToEcoModeSetupFragment(ecomode)

    fun actionMenuFragmentToBladeHeightFragment(bladeHeight: BladeHeightModel): NavDirections =
        ActionMenuFragmentToBladeHeightFragment(bladeHeight)

    /**
     * The defaults repeat those of the data class, and all four values are passed through
     * positionally. The order distanceWire, meters, areaIndex, wireOptions must match the
     * constructor, since two pairs share a type and would not be caught if swapped.
     */
    fun
        actionMenuFragmentToChargeSettingsFragment(
      distanceWire: Int,
      meters: Boolean,
      areaIndex: Int = -1,
      wireOptions: Int = 4
    ): NavDirections = ActionMenuFragmentToChargeSettingsFragment(
        distanceWire,
        meters,
        areaIndex,
        wireOptions
    )

    /**
     * The Boolean is passed through unchanged.
     */
    fun actionMenuFragmentToWorkModeSettingsFragment(workModeAuto: Boolean): NavDirections =
        ActionMenuFragmentToWorkModeSettingsFragment(workModeAuto)

    /**
     * Callers may omit wireOptionCount to get 4. The array is not copied, so later changes to it
     * by the caller are visible until the bundle is built.
     */
    fun actionMenuFragmentToGardenSettingsFragment(areas: Array<SecondaryAreaViewModel>,
        wireOptionCount: Int = 4): NavDirections = ActionMenuFragmentToGardenSettingsFragment(areas,
        wireOptionCount)

    /**
     * The week array is passed through without a length check; an empty array yields an empty
     * parcelable array.
     */
    fun actionMenuFragmentToWeekSettingsFragment(week: Array<DayScheduleViewModel>): NavDirections
        = ActionMenuFragmentToWeekSettingsFragment(week)

    fun actionMenuFragmentToInternalizationSettingsFragment(units: UnitsModel): NavDirections =
        ActionMenuFragmentToInternalizationSettingsFragment(units)

    fun actionMenuFragmentToInstallationSettingsFragment(installation: InstallationModel):
        NavDirections = ActionMenuFragmentToInstallationSettingsFragment(installation)

    fun actionMenuFragmentToRainSettingsFragment(rain: RainModel): NavDirections =
        ActionMenuFragmentToRainSettingsFragment(rain)

    fun actionMenuFragmentToSoundSettingsFragment(sound: SoundModel): NavDirections =
        ActionMenuFragmentToSoundSettingsFragment(sound)

    /**
     * The profile number is forwarded as is and becomes the activeProfile bundle entry.
     */
    fun actionMenuFragmentToProfileSettingsLayout(activeProfile: Int): NavDirections =
        ActionMenuFragmentToProfileSettingsLayout(activeProfile)
  }
}
