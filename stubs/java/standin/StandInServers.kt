/*
 * Starts and stops every stand-in server on this machine (README "Stand-in servers"): the HTTP
 * services the app's koin.properties point at, the profile FTP server, and the Cloud Functions
 * handlers. Used by the tests and the app's start command.
 */
package standin

import org.apache.ftpserver.FtpServer
import java.io.File

object StandInServers {
    val http = listOf(IotPortal, VoiceAssistantServer, RenewalServer, CardPaymentServer, RemoteSupportServer,
        WarrantyServer, DealersServer, PrivacyPages)
    private var ftp: FtpServer? = null

    /** Starts them all; the FTP server serves ftpRoot (the project's stubs/ftp by default). */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(ftpRoot: File = File("stubs/ftp")) {
        http.forEach { it.start() }
        if (ftp == null) ftp = ProfileFtpServer.start(ftpRoot)
        CloudFunctions.register()
    }

    /** Stops them all; what they kept is dropped. */
    @JvmStatic
    @Synchronized
    fun stop() {
        http.forEach { it.stop() }
        ftp?.stop()
        ftp = null
    }
}
