/*
 * Turns taps on L60 menu entries into navigation actions, handing each destination screen the
 * matching part of the shared menu model, or runs the factory reset callback. At construction it
 * subscribes to results that the eco mode and password screens hand back through the saved state
 * of whichever back stack entry is current at that moment, and writes them into the same model.
 * writeMenu passes only the security password to saveChanges, so other edits stay in the model
 * object.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.l60

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

import selrovik.zaldetec.com.remote20.authenticated.usermenu.L60ReducedMenuModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuAdapter
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuFragmentDirections
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuItem

class L60MenuAdapter(
    private val menu: L60ReducedMenuModel,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    private val saveChanges: (Short) -> Unit,
    factoryReset: () -> Unit
) : MenuAdapter({ item ->
    when (item) {
        MenuItem.GrassSettings -> {
            navController.navigate(MenuFragmentDirections.actionMenuFragmentToGrassSensibilitySetupFragment(menu.grassSettings))
        }
        MenuItem.Fn1 -> {
            // Fn1 and Fn2 open the same setup screen and differ only in the cycle model passed.
            navController.navigate(MenuFragmentDirections.actionMenuFragmentToZrAutoSetupFragment(menu.f1))
        }
        MenuItem.Fn2 -> {
            navController.navigate(MenuFragmentDirections.actionMenuFragmentToZrAutoSetupFragment(menu.f2))
        }
        MenuItem.Ecomode -> {
            // The value travels by copy; the edited value comes back through the "ecomode" result
            // observed in init.
            navController.navigate(MenuFragmentDirections.actionMenuFragmentToEcoModeSetupFragment(menu.ecoDefault))
        }
        MenuItem.ChangePassword -> {
            navController.navigate(MenuFragmentDirections.actionMenuFragmentToChangePasswordFragment())
        }
        MenuItem.LockKeyboard -> {
            navController.navigate(MenuFragmentDirections.actionMenuFragmentToLockKeyboardSettingsFragment(menu.security))
        }
        MenuItem.DateAndTime -> {
            navController.navigate(MenuFragmentDirections.actionMenuFragmentToDateTimeSetupFragment())
        }
        MenuItem.FactoryReset -> {
            factoryReset()
        }
    }
}) {
    // Observers follow lifecycleOwner, so results stop arriving once that owner is destroyed.
    init {
        //result handed back by the eco mode screen
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ecomode")
            ?.observe(lifecycleOwner) { result -> menu.ecoDefault = result }

        //result handed back by the change password screen
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("password")
            ?.observe(lifecycleOwner) { result ->
                try {
                    // A result that does not parse as a Short, such as "70000" or "abc", throws
                    // here; the exception is only printed and the stored password stays unchanged.
                    menu.security.password = result.toShort()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
    }

    // No other menu field reaches saveChanges.
    override fun writeMenu() {
        saveChanges(menu.security.password)
    }
}
