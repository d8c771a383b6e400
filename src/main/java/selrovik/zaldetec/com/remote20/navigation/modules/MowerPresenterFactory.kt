/*
 * Builds a MowerPresenter from four positional parameters at indexes 0 to 3: activity,
 * FragmentManager, MainViewModel and MowerViewModel.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.MowerPresenter
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

internal object MowerPresenterFactory : (Scope, ParametersHolder) -> MowerPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MowerPresenter {
        val activity = parameters.elementAt<AppCompatActivity>(0, AppCompatActivity::class)
        val fm = parameters.elementAt<FragmentManager>(1, FragmentManager::class)
        val mainModel = parameters.elementAt<MainViewModel>(2, MainViewModel::class)
        val mowerModel = parameters.elementAt<MowerViewModel>(3, MowerViewModel::class)

        // The constructor order differs from the parameter order: the FragmentManager, read at
        // index 1, goes last, so parametersOf(a, fm, main, mower) becomes MowerPresenter(a, main,
        // mower, fm).
        return MowerPresenter(activity, mainModel, mowerModel, fm)
    }
}
