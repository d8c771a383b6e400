/*
 * Holds shared helpers for menu adapters: a null-tolerant drawable lookup and a factory that picks
 * the MenuAdapter subclass from the menu's runtime type.
 */
package com.valdalor.usermenulibrary.adapters.advanced

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valdalor.usermenulibrary.adapters.advanced.l60.L60MenuAdapter
import com.valdalor.usermenulibrary.adapters.advanced.robot4000.Robot4000MenuAdapter
import com.valdalor.usermenulibrary.adapters.advanced.zr.ZRMenuAdapter
import com.valdalor.usermenulibrary.definitions.L60ReducedMenuModel
import com.valdalor.usermenulibrary.definitions.PdbMenu
import com.valdalor.usermenulibrary.definitions.PdbMenuModel
import com.valdalor.usermenulibrary.definitions.ZRReducedMenuModel

/**
 * Goes through ContextCompat, so the result can be null.
 */
fun Context.getDrawableCompat(drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this , drawable)
}

/**
 * L60 and ZR menus ignore resetBladeheight and invalidSchedule, and only ZR receives
 * zrEnableBaseStation.
 */
fun provideMenuAdapter(
    menu: PdbMenu,
    lifecycleOwner: LifecycleOwner,
    navController: NavController,
    saveChanges: (Short) -> Unit,
    factoryReset: () -> Unit,
    resetBladeheight: (() -> Unit)? = null,
    invalidSchedule: (() -> Unit)? = null,
    zrEnableBaseStation: (() -> Unit)? = null
): MenuAdapter =
    when (menu) {
        is L60ReducedMenuModel -> L60MenuAdapter(menu, lifecycleOwner, navController, saveChanges, factoryReset)
        is ZRReducedMenuModel -> ZRMenuAdapter(menu, lifecycleOwner, navController, saveChanges, factoryReset, zrEnableBaseStation)
        else -> Robot4000MenuAdapter(
            menu as PdbMenuModel,
            lifecycleOwner,
            navController,
            saveChanges,
            factoryReset,
            resetBladeheight!!,
            invalidSchedule!!
        )
    }
