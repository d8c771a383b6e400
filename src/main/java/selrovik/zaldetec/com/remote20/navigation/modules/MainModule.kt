package selrovik.zaldetec.com.remote20.navigation.modules

import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import java.util.concurrent.ExecutorService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.UserPreferences
import selrovik.zaldetec.com.remote20.navigation.migration.MigrationViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.BtConnectionListener
import selrovik.zaldetec.com.remote20.navigation.mower.MowerPresenter

/**
 * Only the executors and the view model have two kinds of definition. Each single is built once
 * and shared. Each factory is built again on every injection.
 */
val mainModule = module {
    single<Application>(definition = ApplicationProvider)
    single<ApplicationFunctionalityDescriptor>(definition = ApplicationFunctionalityDescriptorProvider)
    single<UserPreferences>(definition = UserPreferencesProvider)
    single<IAppPreferences>(definition = AppPreferencesProvider)
    single<GarageRepo<MowerFb>>(definition = GarageRepoProvider)
    // Factory, so each caller gets a listener bound to its own activity and fragment manager.
    factory<BtConnectionListener>(definition = BtConnectionListenerFactory)
    // Factory for the same reason: the presenter holds per-screen objects passed in by the caller.
    factory<MowerPresenter>(definition = MowerPresenterFactory)
    single<TelitHttpService>(definition = TelitHttpServiceProvider)
    single<MowerHttpClient>(definition = MowerHttpClientProvider)
    factory<ExecutorService>(definition = ExecutorFactoryProvider)
    single<ExecutorService>(definition = ExecutorSingleProvider)
    single<FirmwareManager>(definition = FirmwareManagerProvider)
    // Scoped to the requesting view model owner; the thing key must be passed as the first
    // parameter.
    viewModel<MigrationViewModel>(definition = MigrationViewModelFactory)
}
