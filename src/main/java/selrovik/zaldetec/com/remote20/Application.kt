/*
 * Application subclass of Config that exposes Koin-resolved dependencies, profile version data for
 * an info page, and a set of executors. onCreate runs the configurator obtained from
 * ServiceLocator first and only then builds AppExecutors. The lazy properties resolve their type
 * from the Koin scope on first read and keep that instance, while the getters resolve again on
 * every read.
 */
package selrovik.zaldetec.com.remote20

import android.os.Handler
import android.os.Looper
import it.valsavik.ambrogiolibrary.Config
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.packetsmanager.profile.parser.ProfileDomParser
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.android.ext.android.getKoinScope
import selrovik.zaldetec.com.remote20.amico.AmicoPreferences
import selrovik.zaldetec.com.remote20.amico.repo.AmicoRepo
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class Application : Config() {

    //AppExecutors, set in onCreate
    lateinit var appExecutors : AppExecutors
    //Application Configurator
    private lateinit var applicationConfigurator : ApplicationConfigurator

    /*-------------------------Dependency injections-----------------------*/

    val firmwareManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED lazy runs this resolution at most once, even when several threads read the
        // property first at the same time.
        getKoinScope().get<FirmwareManager>()
    }

    val profileRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ProfileRepository>()
    }

    val amicoPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AmicoPreferences>()
    }

    val amicoRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AmicoRepo>()
    }

    val remoteConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<FirebaseConfigManager>()
    }

    // Resolved from Koin on every access
    val garageRepository : GarageRepo<MowerFb>
        get() = getKoinScope().get<GarageRepo<MowerFb>>()

    val btClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<BtClient>()
    }

    /*-------------------------Profile data shown on the app info page-----------------------*/

    // Schema version of the local profile database; 0 until ProfileDbHelper is initialized.
    val profileDbVersion: Int
        get() = ProfileDbHelper.getInstance()?.readableDatabase?.version ?: 0

    // Version of the profile file last parsed.
    val profileVersion: Int
        get() = ProfileDomParser.getInstance().profile.version

    // Highest profile version this app supports.
    val profileDatabaseVersion: Int
        get() = getKoinScope().get<ApplicationFunctionalityDescriptor>().profileVersion

    /**
     * Like profileDatabaseVersion, this looks up the descriptor from Koin on every read instead of
     * caching it.
     */
    val profileName: String
        get() = getKoinScope().get<ApplicationFunctionalityDescriptor>().profileName

    /**
     * configureApplication runs before appExecutors is assigned, so code reached from it must not
     * read appExecutors, because the lateinit field would throw.
     */
    override fun onCreate() {
        super<Config>.onCreate()
        //Init application configurator
        applicationConfigurator = ServiceLocator.provideAppConfigurator()
        //Configure application
        applicationConfigurator.configureApplication(this)
        //AppExecutors init
        appExecutors = AppExecutors()
    }

    /**
     * Inner class, so each instance holds a reference to the enclosing Application. Each
     * ExecutorService has one thread, so Bluetooth tasks run one at a time in submission order,
     * and so do IO tasks, with the two queues independent of each other.
     */
    inner class AppExecutors(
            val btExecutor : ExecutorService,
            val ioExecutor: ExecutorService,
            val mainExecutor : Executor
    ) {
        constructor() : this (
                Executors.newSingleThreadExecutor(),
                Executors.newSingleThreadExecutor(),
                MainExecutor()
        )
    }

    private class MainExecutor : Executor {
        private val mainHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // post only queues the command on the main looper, so it runs later, even when execute
            // is called from the main thread.
            mainHandler.post(command)
        }
    }
}
