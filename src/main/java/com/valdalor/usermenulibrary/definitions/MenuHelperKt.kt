/*
 * Chooses the menu helper for a robot config and provides a binding adapter that puts one margin
 * on all four sides. The build extension branches first on hasReduceMenu, then on the runtime
 * class of config, and returns null for any other class. JvmName keeps the generated class named
 * MenuHelperKt rather than MenuHelperKtKt.
 */
@file:JvmName("MenuHelperKt")

package com.valdalor.usermenulibrary.definitions

import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter

import com.valdalor.usermenulibrary.adapters.advanced.l60.L60MenuHelperV4Impl
import com.valdalor.usermenulibrary.adapters.advanced.l60.L60MenuHelperV5Impl
import com.valdalor.usermenulibrary.adapters.advanced.robot4000.Pdb3MenuHelperImpl
import com.valdalor.usermenulibrary.adapters.advanced.robot4000.Pdb4MenuHelperImpl
import com.valdalor.usermenulibrary.adapters.advanced.robot4000.Pdb5MenuHelperImpl
import com.valdalor.usermenulibrary.adapters.advanced.zr.ZRMenuHelperV5Impl

import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.hasBaseStationConfigured
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

/**
 * Returns a star-projected Slave; reduced-menu helpers get the grass sensor min, max, step and
 * cycle limit unpacked from robotConfig, while full-menu helpers get robotConfig itself.
 */
fun <T> MenuHelper.Builder.build(config: T, robotConfig: RobotConfig): MenuHelper.Slave<*>? {
    // Reduced menus exist only for Config4 and Config5, so a Config3 robot with hasReduceMenu set
    // gets null.
    return if (robotConfig.hasReduceMenu) {
        when(config) {
            is Config4 -> L60MenuHelperV4Impl(
                config,
                owner,
                robotConfig.grassSensorMin,
                robotConfig.grassSensorMax,
                robotConfig.grassSensorStep,
                robotConfig.cycleLimit
            )
            is Config5 -> L60MenuHelperV5Impl(
                config,
                owner,
                robotConfig.grassSensorMin,
                robotConfig.grassSensorMax,
                robotConfig.grassSensorStep,
                robotConfig.cycleLimit
            )
            else -> null
        }
    } else {
        when(config) {
            is Config3 -> Pdb3MenuHelperImpl(robotConfig, owner, config)
            is Config4 -> Pdb4MenuHelperImpl(robotConfig, owner, config)
            is Config5 -> {
                // ZR robots without a configured base station get the ZR menu
                if (config.hasBaseStationConfigured || !robotConfig.isZR)
                    Pdb5MenuHelperImpl(robotConfig, owner, config)
                else
                    ZRMenuHelperV5Impl(config, owner, robotConfig)
            }
            else -> null
        }
    }
}

@BindingAdapter("android:layout_margin")
fun View.setMargins(margin: Float) {
    // The view's layoutParams must already be MarginLayoutParams, otherwise this cast throws.
    val p = this.layoutParams as ViewGroup.MarginLayoutParams
    // Truncates toward zero, so 12.7 becomes 12.
    val m = margin.toInt()
    p.topMargin = m
    p.leftMargin = m
    p.bottomMargin = m
    p.rightMargin = m
    // Assigning the params back requests a new layout, so the changed margins take effect.
    this.layoutParams = p
}
