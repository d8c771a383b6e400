/*
 * Declares the Koin module that wires the app: each line binds a type to a provider object or
 * definition. The keyword sets the lifetime: single builds one shared instance on first request,
 * factory builds a fresh one on every request, and viewModel builds one per ViewModelStoreOwner
 * that survives configuration changes. Definitions are resolved lazily at injection time, so their
 * order here does not matter. Two definitions of one type need a qualifier such as named("bt") to
 * tell them apart.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.valdalor.telithttplibrary.api.TelitHttpService
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.valdalor.usermanager.IUserManager
import com.valdalor.usermanager.api.UserApi
import com.valdalor.usermanager.repo.UserRepository
import com.valdalor.usermenulibrary.definitions.IMenuManager
import it.valsavik.ambrogiolibrary.commonutilities.ManualManager
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.packetsmanager.ftp.IFtpClient
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.packetsmanager.repo.AmbrogioProfileFTPClient
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.robots.modelli.NemoModel
import it.valsavik.ambrogiolibrary.syslog.SyslogTimelineAdapter
import java.util.concurrent.ExecutorService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.amico.database.AmicoDatabase
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.arch.room.MowerDatabase
import selrovik.zaldetec.com.remote20.arch.ui.connect.IClientController
import selrovik.zaldetec.com.remote20.arch.ui.connect.IConnectController
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000ViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel
import selrovik.zaldetec.com.remote20.arch.viewmodel.DetectViewModel
import selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.ConnectListViewModel
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageAdapter
import selrovik.zaldetec.com.remote20.authenticated.info.AppInfoViewModel
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel
import selrovik.zaldetec.com.remote20.maps.TrackerViewModel
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.authenticated.rinnovo.ConnectExpiredViewModel
import selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderViewModel
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel
import selrovik.zaldetec.com.remote20.garden_eye.ListVideoViewModel
import selrovik.zaldetec.com.remote20.garden_eye.VideoViewerViewModel
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter
import selrovik.zaldetec.com.remote20.maps.MapViewModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.UserPreferences
import selrovik.zaldetec.com.remote20.navigation.migration.MigrationManager
import selrovik.zaldetec.com.remote20.navigation.migration.MigrationViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.BtConnectionListener
import selrovik.zaldetec.com.remote20.navigation.mower.MowerPresenter
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.resourcedownload.ResourceDownloadViewModel
import selrovik.zaldetec.com.remote20.navigation.terms_and_conditions.TermsAndConditionsViewModel
import selrovik.zaldetec.com.remote20.nemo.RobotChargeViewModel

val mainModule = module {
    // Resolved on first request; the cast inside its provider runs only then.
    single<Application>(definition = ApplicationProvider)
    // A single, so the feature flags reflect the properties present at first injection; later
    // property changes are not picked up.
    single<ApplicationFunctionalityDescriptor>(definition = ApplicationFunctionalityDescriptorProvider)
    single<UserPreferences>(definition = UserPreferencesProvider)
    // Only the interface is registered, so consumers must inject IAppPreferences, not
    // AppPreferences.
    single<IAppPreferences>(definition = AppPreferencesProvider)
    // Registered under GarageRepo<MowerFb>; Koin matches on the erased class, so another
    // GarageRepo binding would collide without a qualifier.
    single<GarageRepo<MowerFb>>(definition = GarageRepoProvider)
    // These factories read positional parameters: callers pass parametersOf(activity,
    // fragmentManager), and for MowerPresenter also the MainViewModel and MowerViewModel, in that
    // order.
    factory<BtConnectionListener>(definition = BtConnectionListenerFactory)
    factory<MowerPresenter>(definition = MowerPresenterFactory)
    // The HTTP service is built once for the "telit_url" property; MowerHttpClient below is also a
    // single, so every consumer shares one client.
    single<TelitHttpService>(definition = TelitHttpServiceProvider)
    single<MowerHttpClient>(definition = MowerHttpClientProvider)
    // Unqualified ExecutorService lookups land here and get a new executor each time; lookups with
    // named("bt") skip this and share the single below.
    factory<ExecutorService>(definition = ExecutorFactoryProvider)
    // The one Bluetooth thread the robot view models queue their work on.
    single<ExecutorService>(named("bt"), definition = ExecutorSingleProvider)
    // A single: all firmware work shares one FirmwareManager and the storage directory read when
    // it was created.
    single<FirmwareManager>(definition = FirmwareManagerProvider)
    // Needs the thing key as its first parameter, which the view model factory reads by index.
    viewModel<MigrationViewModel>(definition = MigrationViewModelFactory)

    // The screens' wiring: each definition that a screen or another definition injects.
    single<FirebaseAuth>(definition = FirebaseAuthDefinition)
    single<FirebaseDatabase>(definition = FirebaseDatabaseDefinition)
    single<FirebaseConfigManager>(definition = FirebaseConfigManagerDefinition)
    single<UserApi>(definition = UserApiDefinition)
    single<UserRepository>(definition = UserRepositoryDefinition)
    // Bound as IUserManager, the interface type MigrationViewModelFactory asks for; a lookup for a
    // concrete class would not find this definition.
    single<IUserManager>(definition = IUserManagerDefinition)
    single<GoogleSignInOptions>(definition = GoogleSignInOptionsDefinition)
    // Built for the activity passed as the first parameter.
    factory<GoogleSignInClient>(definition = GoogleSignInClientDefinition)
    // A plain String needs this qualifier: MigrationViewModelFactory fetches it with the same
    // named("telit_client_id"), so renaming one side breaks the lookup.
    single<String>(named("telit_client_id"), definition = TelitPhoneIdDefinition)
    // One BtClient for the whole process: every screen that injects it gets the same instance.
    single<BtClient>(definition = BtClientDefinition)
    single<ProfileDbHelper>(definition = ProfileDbHelperDefinition)
    single<ProfileRepository>(definition = ProfileRepositoryDefinition)
    // A factory: the profile client downloads through several FTP sessions at once.
    factory<IFtpClient>(definition = FtpClientDefinition)
    single<AmbrogioProfileFTPClient>(definition = AmbrogioProfileFtpClientDefinition)
    single<ManualManager>(definition = ManualManagerDefinition)
    // Both databases are singles, so MigrationViewModelFactory receives the same instances that
    // the other screens use.
    single<MowerDatabase>(definition = MowerDatabaseDefinition)
    single<AmicoDatabase>(definition = AmicoDatabaseDefinition)
    // MigrationManager is shared, so the migration view model works with the same instance as any
    // other consumer.
    single<MigrationManager>(definition = MigrationManagerDefinition)
    single<GardenEyeFileWriter>(definition = GardenEyeFileWriterDefinition)
    // Controllers, menu manager, adapters and model are factories, so no instance is shared
    // between injection sites.
    factory<IClientController>(definition = ClientControllerDefinition)
    factory<IConnectController>(definition = ConnectControllerDefinition)
    factory<IMenuManager>(definition = IMenuManagerDefinition)
    factory<SyslogTimelineAdapter>(definition = SyslogTimelineAdapterDefinition)
    factory<NemoModel>(definition = NemoModelDefinition)
    factory<GarageAdapter>(definition = GarageAdapterDefinition)
    // Each view model is created through Koin's ViewModel factory and retained by its owner, so a
    // screen re-created after rotation gets the same instance back.
    viewModel<MainViewModel>(definition = MainViewModelDefinition)
    viewModel<MowerViewModel>(definition = MowerViewModelDefinition)
    viewModel<LoginViewModel>(definition = LoginViewModelDefinition)
    viewModel<TermsAndConditionsViewModel>(definition = TermsAndConditionsViewModelDefinition)
    viewModel<ResourceDownloadViewModel>(definition = ResourceDownloadViewModelDefinition)
    viewModel<GarageViewModel>(definition = GarageViewModelDefinition)
    viewModel<DetectViewModel>(definition = DetectViewModelDefinition)
    viewModel<BaseHistoryViewModel>(definition = BaseHistoryViewModelDefinition)
    viewModel<ConnectExpiredViewModel>(definition = ConnectExpiredViewModelDefinition)
    viewModel<ConnectHistoryViewModel>(definition = ConnectHistoryViewModelDefinition)
    viewModel<ConnectListViewModel>(definition = ConnectListViewModelDefinition)
    viewModel<MapViewModel>(definition = MapViewModelDefinition)
    viewModel<RobotChargeViewModel>(definition = RobotChargeViewModelDefinition)
    viewModel<ShortcutViewModel>(definition = ShortcutViewModelDefinition)
    viewModel<UpdateViewModel>(definition = UpdateViewModelDefinition)
    viewModel<ZDefenderViewModel>(definition = ZDefenderViewModelDefinition)
    viewModel<Am2000ViewModel>(definition = Am2000ViewModelDefinition)
    viewModel<DiyViewModel>(definition = DiyViewModelDefinition)
    viewModel<GardenEyeUserSelectionViewModel>(definition = GardenEyeUserSelectionViewModelDefinition)
    viewModel<ListVideoViewModel>(definition = ListVideoViewModelDefinition)
    viewModel<VideoViewerViewModel>(definition = VideoViewerViewModelDefinition)
    viewModel<AppInfoViewModel>(definition = AppInfoViewModelDefinition)
    viewModel<TrackerViewModel>(definition = TrackerViewModelDefinition)
    viewModel<GardenEyeViewModel>(definition = GardenEyeViewModelDefinition)
}
