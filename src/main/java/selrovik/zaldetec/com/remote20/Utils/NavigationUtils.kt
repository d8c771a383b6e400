/*
 * Extension helpers that navigate only when the current destination declares the requested action
 * id, and otherwise do nothing, including when there is no current destination.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

fun NavController.safeNavigate(id: Int, args: Bundle? = null) {
    currentDestination?.getAction(id)?.run { navigate(id, args) }
}
