/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException with the fragment in the
 * message when none were set.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleLambda(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
