/*
 * Koin factory returning FirebaseDatabase.getInstance(), the default database instance; neither
 * the scope nor the injection parameters are read.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.google.firebase.database.FirebaseDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseDatabaseDefinition : Function2<Scope, ParametersHolder, FirebaseDatabase> {
    override fun invoke(scope: Scope, it: ParametersHolder) = FirebaseDatabase.getInstance()
}
