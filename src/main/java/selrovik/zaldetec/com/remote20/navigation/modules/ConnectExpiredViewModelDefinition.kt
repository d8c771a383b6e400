/*
 * Creates a fresh ConnectExpiredViewModel on each invocation, with nothing injected from the
 * container.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.definition.Definition

import selrovik.zaldetec.com.remote20.authenticated.rinnovo.ConnectExpiredViewModel

@Suppress("UNCHECKED_CAST")
internal val ConnectExpiredViewModelDefinition: Definition<ConnectExpiredViewModel> = {
    ConnectExpiredViewModel()
}
