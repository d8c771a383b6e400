/*
 * Registers Koin definitions for two things: an adapter built from three caller-supplied
 * parameters, and the dealers view model, whose repository is resolved with the user, the password
 * and the "brand" property.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val dealersServiceHttpKoinModule = module {
    factory { (context: Context, viewModel: DealersViewModel, action: (Any?, Any?, Any?) -> Unit) ->
        DealersAdapter(
                context,
                viewModel,
                action
        )
    }
    // Parameters are positional, so callers must pass the user first and then the password.
    viewModel { (user: String, password: String) ->
        DealersViewModel(
                androidApplication(),
                get { parametersOf(user, password, getProperty<String>("brand")) }
        )
    }
}
