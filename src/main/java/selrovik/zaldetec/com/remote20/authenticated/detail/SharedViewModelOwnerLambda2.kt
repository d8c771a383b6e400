/*
 * Does the same as SharedViewModelOwnerLambda1: it turns the fragment's hosting activity into a
 * Koin ViewModelOwner with activity scope.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class SharedViewModelOwnerLambda2(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * Fails when detached, because requireActivity throws, or when the activity lacks either
     * interface, because the cast throws.
     */
    override fun invoke() = ViewModelOwner.from(fragment.requireActivity() as ViewModelStoreOwner, fragment.requireActivity() as SavedStateRegistryOwner)
}
