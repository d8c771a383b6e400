/*
 * Koin factory that builds the AmicoDatabase by passing one scope-resolved dependency to
 * AmicoDatabase.getInstance; that dependency's type is inferred from the getInstance parameter.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.amico.database.AmicoDatabase

internal object AmicoDatabaseDefinition : Function2<Scope, ParametersHolder, AmicoDatabase> {
    override fun invoke(scope: Scope, it: ParametersHolder) =
        AmicoDatabase.getInstance(scope.get())
}
