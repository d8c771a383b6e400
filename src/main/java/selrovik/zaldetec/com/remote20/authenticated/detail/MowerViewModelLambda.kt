/*
 * Packs a Koin shared ViewModel lookup for MowerViewModel into a no-argument function, so whoever
 * holds it can fetch the instance later on demand.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class MowerViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The declared return type is ViewModel, so callers cast to MowerViewModel themselves.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel<MowerViewModel>(
        qualifier = qualifier,
        owner = owner,
        parameters = parameters
    )
}
