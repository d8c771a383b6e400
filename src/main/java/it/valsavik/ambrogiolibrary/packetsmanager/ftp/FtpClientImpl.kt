/*
 * FTP client over BaseFtpClient's ftpClient that keeps its own connected flag; connect must
 * succeed before listFiles or download. Errors are printed, not thrown, and come back as false or
 * an empty list; a failed download also disconnects.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.ftp

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class FtpClientImpl @JvmOverloads constructor(
    useFtps: Boolean = false,
    isExplicit :Boolean = false,
    private val isBinary: Boolean,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseFtpClient(useFtps, isExplicit) {

    private var _connected = false

    /**
     * Connects, turns on passive mode, sets a 1000 ms auto-NOOP timeout and logs in; if any step
     * throws, it disconnects and returns false.
     */
    override fun connect(host: String, port: Int, user: String, password: String): Boolean {
        try {
            ftpClient.connect(
                /* host =  */ host,
                /* port =  */ port
            )
            ftpClient.setPassive(true)
            ftpClient.setAutoNoopTimeout(1000) //1 sec
            ftpClient.login(user, password)
            _connected = true
        } catch (e: Exception) {
            e.printStackTrace()
            _connected = false
            try {
                ftpClient.disconnect(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return _connected
    }

    /**
     * Reports only what connect and disconnect last recorded, not a live check of the server.
     */
    override val isConnected: Boolean get() = _connected

    override fun listFiles() = try {
        // Each listing entry is wrapped in a ZcsFTPFile.
        ftpClient.list().map { ZcsFTPFile(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    override fun download(remoteFile: String, localFile: File): Boolean {
        try {
            // 2 = binary transfer, 0 = automatic
            ftpClient.setType(if (isBinary) 2 else 0)
            ftpClient.setPassive(true)
            ftpClient.download(remoteFile, localFile)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            disconnect()
        }

        return false
    }

    override fun disconnect() {
        try {
            ftpClient.disconnect(false)
            // Cleared only after disconnect returns, so if it throws, isConnected stays true.
            _connected = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
