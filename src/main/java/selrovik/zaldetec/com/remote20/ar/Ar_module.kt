/*
 * Koin bindings: a single shared ArRepository, and ArViewModel built from injected values.
 */
package selrovik.zaldetec.com.remote20.ar

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ar_module = module {

    single { ArRepository(get()) }
    viewModel { ArViewModel(get(), get()) }

}
