package com.valdalor.usermenulibrary.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only if the current destination has the requested action.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

/**
 * Same guard for a raw action id; nothing happens without a current destination or a matching
 * action.
 */
fun NavController.safeNavigate(id: Int, args: Bundle? = null) {
    currentDestination?.getAction(id)?.run { navigate(id, args) }
}
