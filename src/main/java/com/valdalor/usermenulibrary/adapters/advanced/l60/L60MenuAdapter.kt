/*
 * Turns taps on the reduced menu into navigation to setup screens, or into a call to the
 * factory-reset callback. Each navigation hands the screen the part of the shared menu model that
 * it edits. Two LiveData observers watch the saved-state handle of the back stack entry that is
 * current when the adapter is built, and patch that same model in place. writeMenu hands only the
 * security pin to the save callback.
 */
package com.valdalor.usermenulibrary.adapters.advanced.l60

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.valdalor.usermenulibrary.adapters.advanced.MenuAdapter
import com.valdalor.usermenulibrary.definitions.L60ReducedMenuModel
import com.valdalor.usermenulibrary.definitions.MenuItem
import com.valdalor.usermenulibrary.ui.advanced.MenuFragmentDirections
import com.valdalor.usermenulibrary.utils.safeNavigate

class L60MenuAdapter(
    private val menu: L60ReducedMenuModel,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    private val saveChanges: (pin: Short) -> Unit,
    factoryReset: () -> Unit,
) : MenuAdapter(
    onClick = { item ->
        when (item) {
            MenuItem.GrassSettings -> {
                val action = MenuFragmentDirections.actionMenuFragmentToGrassSensibilitySetupFragment(
                    menu.grassSettings
                )
                navController.safeNavigate(action)
            }
            // Fn1 and Fn2 open the same auto-setup destination; only the model passed (f1 or f2)
            // tells the screen which function it edits.
            MenuItem.Fn1 -> {
                val action = MenuFragmentDirections.actionMenuFragmentToZrAutoSetupFragment(
                    menu.f1
                )
                navController.safeNavigate(action)
            }
            MenuItem.Fn2 -> {
                val action = MenuFragmentDirections.actionMenuFragmentToZrAutoSetupFragment(
                    menu.f2
                )
                navController.safeNavigate(action)
            }
            MenuItem.Ecomode -> {
                val action = MenuFragmentDirections.actionMenuFragmentToEcoModeSetupFragment(
                    menu.ecoDefault
                )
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
            // Runs the callback directly with no navigation; this adapter shows no confirmation of
            // its own.
            MenuItem.FactoryReset -> {
                factoryReset()
            }
            else -> { }
        }
    }
) {


    init {
        // If there is no current entry or handle, the safe calls skip registration without error.
        // The observer overwrites ecoDefault with whatever is stored under "ecomode", and only
        // while lifecycleOwner is active.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ecomode")?.observe(
            lifecycleOwner,
            Observer {
                menu.ecoDefault = it
            }
        )
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("password")?.observe(
            lifecycleOwner,
            { pin ->
                try {
                    // toShort throws for non-numeric text or for values outside -32768..32767,
                    // such as "40000"; the stack trace is printed and the previous password is
                    // kept.
                    menu.security.password = pin.toShort()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
    }


    // The eco, grass and cycle edits stay in the menu object; only the pin is passed to
    // saveChanges.
    override fun writeMenu() {
        saveChanges(menu.security.password)
    }

}
