/*
 * Packs a Koin shared ViewModel lookup for MainViewModel into a no-argument function, so the
 * lookup can be handed around and run later instead of at construction.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel

class MainViewModelLambda  (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The result is widened to ViewModel, so callers must cast back to MainViewModel.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel<MainViewModel>(
        qualifier = qualifier,
        owner = owner,
        parameters = parameters
    )
}
