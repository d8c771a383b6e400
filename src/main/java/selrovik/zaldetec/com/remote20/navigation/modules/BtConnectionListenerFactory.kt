/*
 * Builds a new BtConnectionListener per request from two injection parameters, which the caller
 * must pass in order as parametersOf(activity, fragmentManager).
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.navigation.mower.BtConnectionListener

internal object BtConnectionListenerFactory : (Scope, ParametersHolder) -> BtConnectionListener {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BtConnectionListener {
        // Index 0 must be the activity and index 1 the FragmentManager; a missing argument fails
        // the lookup.
        val activity = parameters.elementAt<AppCompatActivity>(0, AppCompatActivity::class)
        val fm = parameters.elementAt<FragmentManager>(1, FragmentManager::class)
        return BtConnectionListener(activity, fm)
    }
}
