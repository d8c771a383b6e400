/*
 * Hands out the Android Application registered with Koin, cast to the app's own Application class;
 * the cast throws if another class was registered.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Application

internal object ApplicationProvider : (Scope, ParametersHolder) -> Application {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Application {
        return scope.androidApplication() as Application
    }
}
