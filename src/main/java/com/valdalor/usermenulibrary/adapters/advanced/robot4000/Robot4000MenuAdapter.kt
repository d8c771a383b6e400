/*
 * Handles taps on a robot settings menu: most menu items open a settings screen, passing in the
 * matching part of the shared PdbMenuModel, and FactoryReset calls its callback instead. Screens
 * send results back through the current back stack entry's saved state handle. The observers
 * registered in init write each returned value into the same menu model, so edits stay in memory
 * until writeMenu runs. writeMenu then checks every profile's schedule and either passes the
 * stored password to saveChanges or calls invalidSchedule.
 */
package com.valdalor.usermenulibrary.adapters.advanced.robot4000

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valdalor.usermenulibrary.adapters.advanced.MenuAdapter
import com.valdalor.usermenulibrary.definitions.MenuItem
import com.valdalor.usermenulibrary.definitions.PdbMenuModel
import com.valdalor.usermenulibrary.definitions.ProfileMenuModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel
import com.valdalor.usermenulibrary.ui.advanced.MenuFragmentDirections
import com.valdalor.usermenulibrary.utils.safeNavigate

/**
 * The click handler is a lambda passed to the MenuAdapter constructor, so it uses the menu and
 * navController constructor parameters directly.
 */
class Robot4000MenuAdapter(
    private val menu: PdbMenuModel,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    private val saveChanges: (Short) -> Unit,
    factoryReset: () -> Unit,
    bladeHeightReset: () -> Unit,
    val invalidSchedule: () -> Unit
) : MenuAdapter({ item ->
    when (item) {
        MenuItem.Profile -> {
            val action = MenuFragmentDirections.actionMenuFragmentToProfileSettingsLayout(menu.activeProfile)
            navController.safeNavigate(action)
        }

        MenuItem.BladeHeight -> {
            // Profile-specific items read menu.profiles at menu.activeProfile and cast it to
            // ProfileMenuModel. The index must be in range, and the cast throws if that entry has
            // another type.
            val action = MenuFragmentDirections.actionMenuFragmentToBladeHeightFragment((menu.profiles[menu.activeProfile] as ProfileMenuModel).bladeHeight)
            navController.safeNavigate(action)
        }

        MenuItem.Charge -> {
            // The second argument is the negation of menu.units.ft, so it is true whenever the
            // units are not feet.
            val action = MenuFragmentDirections.actionMenuFragmentToChargeSettingsFragment((menu.profiles[menu.activeProfile] as ProfileMenuModel).chargeWireDistance, !menu.units.ft, wireOptions = menu.wireOptionsCount)
            navController.safeNavigate(action)
        }

        MenuItem.Garden -> {
            // toTypedArray builds a new array from the current areas list at the moment of the
            // tap.
            val action = MenuFragmentDirections.actionMenuFragmentToGardenSettingsFragment(menu.areas.toTypedArray(), wireOptionCount = menu.wireOptionsCount)
            navController.safeNavigate(action)
        }

        MenuItem.Week -> {
            val action = MenuFragmentDirections.actionMenuFragmentToWeekSettingsFragment((menu.profiles[menu.activeProfile] as ProfileMenuModel).schedule.toTypedArray())
            navController.safeNavigate(action)
        }

        MenuItem.InternationalSettings -> {
            val action = MenuFragmentDirections.actionMenuFragmentToInternalizationSettingsFragment(menu.units)
            navController.safeNavigate(action)
        }

        MenuItem.Installation -> {
            val action = MenuFragmentDirections.actionMenuFragmentToInstallationSettingsFragment(menu.installation)
            navController.safeNavigate(action)
        }

        MenuItem.Sound -> {
            val action = MenuFragmentDirections.actionMenuFragmentToSoundSettingsFragment(menu.sound)
            navController.safeNavigate(action)
        }

        MenuItem.Rain -> {
            val action = MenuFragmentDirections.actionMenuFragmentToRainSettingsFragment((menu.profiles[menu.activeProfile] as ProfileMenuModel).rainModel)
            navController.safeNavigate(action)
        }

        MenuItem.ChangePassword -> {
            val action = MenuFragmentDirections.actionMenuFragmentToChangePasswordFragment()
            navController.safeNavigate(action)
        }

        MenuItem.LockKeyboard -> {
            val action = MenuFragmentDirections.actionMenuFragmentToLockKeyboardSettingsFragment(menu.security)
            navController.safeNavigate(action)
        }

        MenuItem.DateAndTime -> {
            val action = MenuFragmentDirections.actionMenuFragmentToDateTimeSetupFragment()
            navController.safeNavigate(action)
        }

        MenuItem.AutoManual -> {
            val action = MenuFragmentDirections.actionMenuFragmentToWorkModeSettingsFragment(
                menu.autoManual.auto
            )
            navController.safeNavigate(action)
        }

        MenuItem.FactoryReset -> {
            // No screen is opened here; the factory reset callback decides what happens.
            factoryReset.invoke()
        }

        MenuItem.GrassSettings -> {
            val action = MenuFragmentDirections.actionMenuFragmentToGrassSensibilitySetupFragment(menu.grassSensibility)
            navController.safeNavigate(action)
        }

        else -> {

        }
    }
}) {
    init {
        // Observers attach only to the entry that is current when the adapter is built; if there
        // is none, or it has no saved state handle, that result is never received. Updates are
        // delivered only while lifecycleOwner is at least started.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("bladeHeight")?.observe(lifecycleOwner) {
            (menu.profiles[menu.activeProfile] as ProfileMenuModel).bladeHeight.bladeHeight = it
        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("resetBladeHeight")?.observe(lifecycleOwner) {
            // A false value is ignored, so only true triggers the blade height reset.
            if (it) bladeHeightReset()
        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Pair<Int, Int>>("distanceWire")?.observe(lifecycleOwner) {
            val index = it.first
            val value = it.second
            // Only index -1 is handled here. For example, Pair(-1, 30) sets the active profile's
            // chargeWireDistance to 30, while Pair(2, 30) changes nothing.
            if (index == -1) {
                (menu.profiles[menu.activeProfile] as ProfileMenuModel).chargeWireDistance = value
            }
        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<List<SecondaryAreaViewModel>>("areas")?.observe(lifecycleOwner) { areas ->
            menu.areas = areas
        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("password")?.observe(lifecycleOwner) {
            try {
                // toShort throws on non-numeric text or on values outside -32768..32767, such as
                // "40000". The exception is printed and the previous password is kept.
                menu.security.password = it.toShort()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("profile")?.observe(lifecycleOwner) {
            // Changing the active profile redirects later profile-based taps, and the bladeHeight
            // and distanceWire observers, to the new profile.
            menu.activeProfile = it
        }

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("workmode")?.observe(lifecycleOwner) {
            menu.autoManual.auto = it
        }
    }

    // all returns true for an empty profiles list, so a menu with no profiles is saved.
    override fun writeMenu() {
        // Only save when every profile has at least one valid cycle in its schedule
        if (menu.profiles.all { it.schedule.sumOf { day -> day.getValidCycleCount() } != 0 }) {
            // Only the password is passed; the rest of the edited state is reached through the
            // shared menu model.
            saveChanges(menu.security.password)
        } else {
            invalidSchedule()
        }
    }
}
