/*
 * Picks the MenuAdapter that renders a PdbMenu from the menu's runtime type. It also adds a
 * shortcut on Context for loading a drawable through ContextCompat.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

import selrovik.zaldetec.com.remote20.authenticated.usermenu.l60.L60MenuAdapter
import selrovik.zaldetec.com.remote20.authenticated.usermenu.robot4000.Robot4000MenuAdapter
import selrovik.zaldetec.com.remote20.authenticated.usermenu.zr.ZRMenuAdapter

fun Context.getDrawableCompat(@DrawableRes drawable: Int) =
    ContextCompat.getDrawable(this, drawable)

/**
 * L60ReducedMenuModel and ZRReducedMenuModel are checked first. Any other menu is cast to
 * PdbMenuModel, so a different subtype throws ClassCastException. Only that last branch uses
 * invalidSchedule, and it needs a non-null value there or `!!` throws. The null default therefore
 * only works for the two reduced models.
 */
fun provideMenuAdapter(
    menu: PdbMenu,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    saveChanges: (pin: Short) -> Unit,
    factoryReset: () -> Unit,
    invalidSchedule: (() -> Unit)? = null
): MenuAdapter = when (menu) {
    is L60ReducedMenuModel ->
        L60MenuAdapter(menu, lifecycleOwner, navController, saveChanges, factoryReset)

    is ZRReducedMenuModel ->
        ZRMenuAdapter(menu, lifecycleOwner, navController, saveChanges, factoryReset)

    else ->
        Robot4000MenuAdapter(
            menu as PdbMenuModel,
            lifecycleOwner,
            navController,
            saveChanges,
            factoryReset,
            invalidSchedule!!
        )
}
