package selrovik.zaldetec.com.remote20.navigation.resourcedownload

import it.valsavik.ambrogiolibrary.packetsmanager.ftp.IFtpClient
import it.valsavik.ambrogiolibrary.packetsmanager.model.AmbrogioProfileUiStatus
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper
import it.valsavik.ambrogiolibrary.packetsmanager.repo.AmbrogioProfileFTPClient
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.apache.ftpserver.FtpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.navigation.modules.AmbrogioProfileFtpClientDefinition
import selrovik.zaldetec.com.remote20.navigation.modules.ApplicationFunctionalityDescriptorProvider
import selrovik.zaldetec.com.remote20.navigation.modules.FtpClientDefinition
import standin.ProfileFtpServer

/**
 * The profile download the resource download screen runs: the app's Koin definitions and
 * koin.properties reach the FTP stand-in, and the shipped profile ends in the profile database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = it.valsavik.ambrogiolibrary.Config::class)
class ProfileDownloadTest {
    private var server: FtpServer? = null

    @After
    fun tearDown() {
        stopKoin()
        server?.stop()
    }

    @Test
    fun shippedProfileReachesTheProfileDatabase() {
        server = ProfileFtpServer.start(File("stubs/ftp"))
        val app = RuntimeEnvironment.getApplication()
        ProfileDbHelper.initialize(app, 1)
        startKoin {
            androidContext(app)
            androidFileProperties()
            modules(module {
                single<ApplicationFunctionalityDescriptor>(definition = ApplicationFunctionalityDescriptorProvider)
                factory<IFtpClient>(definition = FtpClientDefinition)
                single<AmbrogioProfileFTPClient>(definition = AmbrogioProfileFtpClientDefinition)
            })
        }

        val statuses = runBlocking { GlobalContext.get().get<AmbrogioProfileFTPClient>().checkForUpdates().toList() }

        assertTrue(statuses.toString(), statuses.last() is AmbrogioProfileUiStatus.Done)
        assertEquals("Robot 92", ProfileQueryHelper.getMowerInfo(ProfileDbHelper.getInstance(), 92).name)
    }
}
