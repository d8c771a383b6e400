/*
 * Builds an Am2000ViewModel for Koin from the app's own Application class, the ExecutorService
 * registered under the "bt" qualifier, and the mower garage repository, all resolved from the
 * container.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import java.util.concurrent.ExecutorService

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000ViewModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

internal val Am2000ViewModelDefinition: Definition<Am2000ViewModel> = {
    Am2000ViewModel(
        get<Application>(),
        get<ExecutorService>(named("bt")),
        get<GarageRepo<MowerFb>>()
    )
}
