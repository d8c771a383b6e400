/*
 * Picks which menu helper to build for a robot configuration, and adds a data-binding adapter for
 * uniform view margins. The build extension takes the Builder's owner together with flags and
 * sensor limits from RobotConfig, and returns the Slave the caller then uses to encode, decode and
 * send the configuration.
 */
@file:JvmName("MenuHelperKt")

package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter

import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.hasBaseStationConfigured
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.RobotConfig

import selrovik.zaldetec.com.remote20.authenticated.usermenu.l60.L60MenuHelperV4Impl
import selrovik.zaldetec.com.remote20.authenticated.usermenu.l60.L60MenuHelperV5Impl
import selrovik.zaldetec.com.remote20.authenticated.usermenu.robot4000.Pdb3MenuHelperImpl
import selrovik.zaldetec.com.remote20.authenticated.usermenu.robot4000.Pdb4MenuHelperImpl
import selrovik.zaldetec.com.remote20.authenticated.usermenu.robot4000.Pdb5MenuHelperImpl
import selrovik.zaldetec.com.remote20.authenticated.usermenu.zr.ZRMenuHelperV5Impl

/**
 * It branches first on the menu style and then on the config's runtime type, and any other type
 * yields null. For example, a Config5 on a ZR robot with no base station configured gets the ZR
 * helper, but with a base station configured it gets the Pdb5 helper.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MenuHelper.Builder.build(config: T,robotConfig:RobotConfig): MenuHelper.Slave<*>? {
    return when {
        // Reduced menus handle only Config4 and Config5, and they receive the grass sensor range,
        // step and cycle limit rather than the whole RobotConfig.
        robotConfig.hasReduceMenu -> when(config){
            is Config4 -> L60MenuHelperV4Impl(config,owner,robotConfig.grassSensorMin,robotConfig.grassSensorMax,robotConfig.grassSensorStep,robotConfig.cycleLimit)
            is Config5 -> L60MenuHelperV5Impl(config,owner,robotConfig.grassSensorMin,robotConfig.grassSensorMax,robotConfig.grassSensorStep,robotConfig.cycleLimit)
            else -> null
        }
        else -> when(config) {
            is Config3 -> Pdb3MenuHelperImpl(robotConfig,owner,config)
            is Config4 -> Pdb4MenuHelperImpl(robotConfig,owner,config)
            is Config5 -> if(config.hasBaseStationConfigured || !robotConfig.isZR) {
                Pdb5MenuHelperImpl(robotConfig,owner,config)
            } else {
                ZRMenuHelperV5Impl(config,owner,robotConfig)
            }
            else -> null
        }
    } as MenuHelper.Slave<*>?
}


/**
 * Sets all four margins to the bound value truncated toward zero, so 12.7 becomes 12 pixels; the
 * cast throws if the view's params are not MarginLayoutParams.
 */
@BindingAdapter("android:layout_margin")
fun View.setMargins(margin: Float) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    val size = margin.toInt()
    layoutParams.topMargin = size
    layoutParams.leftMargin = size
    layoutParams.bottomMargin = size
    layoutParams.rightMargin = size
    // Reassigning the params makes the view lay itself out again with the new margins.
    this.layoutParams = layoutParams
}
