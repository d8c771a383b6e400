/*
 * Supplies a DiyViewModel built from the app's own Application class (not
 * android.app.Application), the ExecutorService qualified as "bt", and the mower garage
 * repository.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import java.util.concurrent.ExecutorService

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb

internal val DiyViewModelDefinition: Definition<DiyViewModel> = {
    DiyViewModel(
        get<Application>(),
        get<ExecutorService>(named("bt")),
        get<GarageRepo<MowerFb>>()
    )
}
