package standin

import android.app.Application
import it.valsavik.ambrogiolibrary.packetsmanager.model.AmbrogioProfileUiStatus
import it.valsavik.ambrogiolibrary.packetsmanager.repo.AmbrogioProfileFTPClient
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import selrovik.zaldetec.com.remote20.navigation.modules.mainModule

/**
 * Starts Koin with the app's main module and koin.properties, as the app does, and downloads the profile data
 * from the FTP stand-in (StandInServers) into the profile database and the app's files, as the resource download
 * screen does. Stop Koin after.
 */
fun startWithProfile(app: Application) {
    startKoin {
        androidContext(app)
        androidFileProperties()
        modules(mainModule)
    }
    val statuses = runBlocking { GlobalContext.get().get<AmbrogioProfileFTPClient>().checkForUpdates().toList() }
    check(statuses.last() is AmbrogioProfileUiStatus.Done) { statuses.toString() }
}
