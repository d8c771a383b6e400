/*
 * Small extension helpers for views, data bindings, fragments and contexts. They switch
 * visibility, show short toasts from text or string resources, and run a one-shot vibration that
 * picks the vibrator API by platform version.
 */
package com.zaldetec.valdalor.commons

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * INVISIBLE keeps the view's space in the layout, while hide uses GONE and frees it.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Changes the visibility of the binding's root view only.
 */
fun ViewDataBinding.hide() {
    root.hide()
}

fun ViewDataBinding.show() {
    root.show()
}

fun Context.toast(messag: String) {
    Toast.makeText(this, messag, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes message: Int) {
    toast(getString(message))
}

/**
 * Shows nothing when the fragment has no context.
 */
fun Fragment.toast(messag: String) {
    context?.toast(messag)
}

fun Activity.toast(messag: String) {
    Toast.makeText(this, messag, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(@StringRes res: Int) {
    Toast.makeText(context!!, res, Toast.LENGTH_SHORT).show()
}

fun Activity.toast(@StringRes res: Int) {
    Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
}

/**
 * The duration is in milliseconds. API 31 and up use VibratorManager, 26 to 30 use VibrationEffect
 * on the single Vibrator, and older versions use the deprecated call that takes a duration.
 */
fun Context.vibrate(duration: Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager

        val vibrationEffect = VibrationEffect.createOneShot(
            duration,
            VibrationEffect.DEFAULT_AMPLITUDE
        )
        // Plays the same effect on every vibrator the manager controls.
        val combinedVibration = CombinedVibration.createParallel(vibrationEffect)
        vibratorManager.vibrate(combinedVibration)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val vibrationEffect = VibrationEffect.createOneShot(
            duration,
            VibrationEffect.DEFAULT_AMPLITUDE
        )
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(vibrationEffect)
    } else {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        @Suppress("DEPRECATION")
        vibrator.vibrate(duration)
    }
}

/**
 * Needs an attached fragment, since context!! throws otherwise.
 */
fun Fragment.vibrate(duration: Long) {
    context!!.vibrate(duration)
}
