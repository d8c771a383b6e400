/*
 * Builds a Koin ViewModelOwner from the fragment's hosting activity, so view models obtained
 * through it are scoped to that activity and shared by its fragments.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

import org.koin.androidx.viewmodel.ViewModelOwner

class SharedViewModelOwnerLambda1(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * requireActivity throws if the fragment is detached, and each cast throws ClassCastException
     * unless the activity implements that interface.
     */
    override fun invoke() = ViewModelOwner.from(fragment.requireActivity() as ViewModelStoreOwner, fragment.requireActivity() as SavedStateRegistryOwner)
}
