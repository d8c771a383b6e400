/*
 * Turns taps on the reduced ZR menu into navigation actions or a factory reset, and copies results
 * from the setup screens back into the shared ZRReducedMenuModel. Ecomode, ZrAuto and LockKeyboard
 * pass current model values as navigation arguments. Values that those screens leave on the saved
 * state handle under "ecomode" and "password" are written into the same model while the lifecycle
 * owner is active. writeMenu then hands the model's security password to saveChanges.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.zr

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuAdapter
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuFragmentDirections
import selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuItem
import selrovik.zaldetec.com.remote20.authenticated.usermenu.ZRReducedMenuModel

class ZRMenuAdapter(
    private val menu: ZRReducedMenuModel,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    private val saveChanges: (Short) -> Unit,
    factoryReset: () -> Unit
) : MenuAdapter(onMenuItemClicked = { menuItem: MenuItem ->
    when (menuItem) {
        MenuItem.Ecomode -> {
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToEcoModeSetupFragment(menu.ecoDefault)
            )
        }

        MenuItem.ZrAuto -> {
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToZrAutoSetupFragment(menu.autoFn)
            )
        }

        MenuItem.ChangePassword -> {
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToChangePasswordFragment()
            )
        }

        MenuItem.LockKeyboard -> {
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToLockKeyboardSettingsFragment(
                    menu.security
                )
            )
        }

        MenuItem.DateAndTime -> {
            navController.navigate(
                MenuFragmentDirections.actionMenuFragmentToDateTimeSetupFragment()
            )
        }

        // The factory reset is delegated to the caller without navigating anywhere.
        MenuItem.FactoryReset -> {
            factoryReset()
        }

        // we purposely ignore rest
        else -> Unit
    }
}) {
    override fun writeMenu() {
        saveChanges(menu.security.password)
    }

    // The observers attach to whichever back stack entry is current when the adapter is
    // constructed. Results set on that entry's saved state handle reach the model; if there is no
    // current entry, nothing is observed.
    init {
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ecomode")
            ?.observe(lifecycleOwner) { result ->
                menu.ecoDefault = result
            }
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("password")
            ?.observe(lifecycleOwner) { result ->
                // a password that is not a valid short is logged and ignored
                try {
                    // For example, "1234" becomes 1234, while "40000" exceeds the Short maximum of
                    // 32767 and throws NumberFormatException, so the previous password stays.
                    menu.security.password = result.toShort()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
}
