/*
 * Koin factory returning the Telit phone id string kept in IAppPreferences. On first use it
 * creates the id from a scope-resolved value and stores it.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.Utils.TelitUtils

internal object TelitPhoneIdDefinition : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, it: ParametersHolder): String {
        val preferences: IAppPreferences = scope.get()
        // The client id is generated once and then kept in the preferences
        if (preferences.telitPhoneId == null)  preferences.telitPhoneId = TelitUtils.createTelitCliendId(scope.get())

        // The non-null assertion depends on the preferences returning the value just assigned.
        // Later resolutions read the stored id instead of creating a new one.
        return preferences.telitPhoneId!!
    }
}
