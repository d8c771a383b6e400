/*
 * Koin factory that builds a TermsAndConditionsViewModel from two scoped dependencies.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.navigation.terms_and_conditions.TermsAndConditionsViewModel

internal object TermsAndConditionsViewModelDefinition :
    Function2<Scope, ParametersHolder, TermsAndConditionsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): TermsAndConditionsViewModel {
        // Both types are inferred from the constructor's parameters, so argument order follows
        // that signature.
        return TermsAndConditionsViewModel(
            scope.get(),
            scope.get()
        )
    }

}
