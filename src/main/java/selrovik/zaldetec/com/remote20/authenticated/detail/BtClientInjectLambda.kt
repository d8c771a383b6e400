/*
 * Resolves a BtClient from the Koin scope of the given component each time it is called, passing
 * the stored qualifier and parameter factory along.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.content.ComponentCallbacks

import it.valsavik.ambrogiolibrary.communication.BtClient

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BtClientInjectLambda(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> BtClient {
    override fun invoke(): BtClient {
        // Every call runs a fresh scope lookup, so whether the same BtClient comes back depends on
        // how it is defined in Koin.
        return callbacks.getKoinScope().get(
            clazz = BtClient::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
