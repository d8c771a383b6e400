/*
 * Packs one Client into Koin injection parameters.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import it.valsavik.ambrogiolibrary.communication.Client
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ClientParametersProvider(private val client: Client) {
    operator fun invoke(): ParametersHolder {
        // The client sits at index 0, the slot NemoModelDefinition reads.
        return parametersOf(client)
    }
}
