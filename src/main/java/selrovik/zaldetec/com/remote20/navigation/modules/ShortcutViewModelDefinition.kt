/*
 * Koin definition that constructs ShortcutViewModel with no dependencies, ignoring both the scope
 * and any injection parameters.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel

val ShortcutViewModelDefinition: Function2<Scope, ParametersHolder, ShortcutViewModel> = { _, _ ->
    ShortcutViewModel()
}
