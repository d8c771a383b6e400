/*
 * Builds a MigrationViewModel from one positional parameter, the thing key, plus seven scope
 * lookups; the key is forwarded to the MowerHttpClient lookup through ThingKeyParameters.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.usermanager.IUserManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.amico.database.AmicoDatabase
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.navigation.migration.MigrationManager
import selrovik.zaldetec.com.remote20.navigation.migration.MigrationViewModel

internal object MigrationViewModelFactory : (Scope, ParametersHolder) -> MigrationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MigrationViewModel {
        // Index 0 must be a String; requesting the view model without parameters fails here,
        // before any dependency is resolved.
        val thingKey = parameters.elementAt<String>(0, String::class)
        val mowerDatabase = scope.get<MowerDatabase>()
        val amicoDatabase = scope.get<AmicoDatabase>()
        val userManager = scope.get<IUserManager>()
        // Must use the same qualifier as the named String in mainModule; an unqualified String
        // lookup would not find it.
        val telitClientId = scope.get<String>(named("telit_client_id"))
        val dialogManager = scope.get<IAppPreferences>()
        val migrationManager = scope.get<MigrationManager>()
        val mowerHttpClient = scope.get<MowerHttpClient>(
            parameters = ThingKeyParameters(thingKey)
        )

        // Arguments are passed by position and must follow the constructor's parameter order.
        return MigrationViewModel(
            mowerDatabase,
            amicoDatabase,
            userManager,
            telitClientId,
            dialogManager,
            migrationManager,
            mowerHttpClient
        )
    }
}
