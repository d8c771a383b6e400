/*
 * Turns taps on ZR menu items into navigation or callbacks, and collects results that child
 * screens send back into one shared ZRReducedMenuModel. The lambda passed to MenuAdapter opens the
 * matching setup screen, passing the current value from the model, or calls the factoryReset or
 * enableBaseStation callbacks. The init block copies eco mode and password results from saved
 * state into that same model. writeMenu then passes the stored password to saveChanges.
 */
package com.valdalor.usermenulibrary.adapters.advanced.zr

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

import com.valdalor.usermenulibrary.adapters.advanced.MenuAdapter
import com.valdalor.usermenulibrary.definitions.MenuItem
import com.valdalor.usermenulibrary.definitions.ZRReducedMenuModel
import com.valdalor.usermenulibrary.ui.advanced.MenuFragmentDirections
import com.valdalor.usermenulibrary.utils.safeNavigate

class ZRMenuAdapter(
    private val menu: ZRReducedMenuModel,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    private val saveChanges: (password: Short) -> Unit,
    factoryReset: () -> Unit,
    enableBaseStation: (() -> Unit)? = null
) : MenuAdapter ({
    when (it) {
        MenuItem.ChangePassword -> {
            val action =
                MenuFragmentDirections.actionMenuFragmentToChangePasswordFragment()
            navController.safeNavigate(action)
        }
        MenuItem.ZrAuto -> {
            val action =
                MenuFragmentDirections.actionMenuFragmentToZrAutoSetupFragment(menu.autoFn)
            navController.safeNavigate(action)
        }
        MenuItem.Ecomode -> {
            val action =
                MenuFragmentDirections.actionMenuFragmentToEcoModeSetupFragment(menu.ecoDefault)
            navController.safeNavigate(action)
        }
        MenuItem.LockKeyboard -> {
            val action =
                MenuFragmentDirections.actionMenuFragmentToLockKeyboardSettingsFragment(menu.security)
            navController.safeNavigate(action)
        }
        MenuItem.DateAndTime -> {
            val action =
                MenuFragmentDirections.actionMenuFragmentToDateTimeSetupFragment()
            navController.safeNavigate(action)
        }
        MenuItem.GrassSettings -> {
            val action =
                MenuFragmentDirections.actionMenuFragmentToGrassSensibilitySetupFragment(menu.grassSensibility)
            navController.safeNavigate(action)
        }
        MenuItem.FactoryReset -> factoryReset.invoke()
        // When enableBaseStation was not given, this item does nothing, like every item that falls
        // to the else branch.
        MenuItem.ZrEnableStation -> enableBaseStation?.invoke()
        else -> { }
    }
}) {

    init {
       // Both observers attach to whichever back stack entry is current when the adapter is built,
       // and they stop with lifecycleOwner.
       navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ecomode")
            ?.observe(lifecycleOwner) {
                menu.ecoDefault = it
            }
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("password")
            ?.observe(lifecycleOwner) {
               // A string that is not a valid Short, such as "abc" or "40000" (above 32767),
               // throws; the error is printed and the stored password stays as it was.
               try {
                   menu.security.password = it.toShort()
               } catch (ex: Exception) {
                   ex.printStackTrace()
               }
            }
    }

    override fun writeMenu() {
        // Only the password goes to saveChanges; the other edits stay in the shared menu model.
        saveChanges.invoke(menu.security.password)
    }
}
