/*
 * Keeps a local folder of manual files matched to an FTP server. The constructor creates the local
 * root, downloadManual fetches a named file from the remote profile directory into that root, and
 * the other methods check, open or delete files by that name. Local lookups resolve the name
 * against cfg.root and remote paths join it onto cfg.remoteProfileDir, so one name points to the
 * same manual in both places.
 */
package it.valsavik.ambrogiolibrary.commonutilities

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import it.valsavik.ambrogiolibrary.packetsmanager.ftp.IFtpClient
import it.valsavik.ambrogiolibrary.packetsmanager.model.DownloadInfo
import it.valsavik.ambrogiolibrary.packetsmanager.model.ManualRepoConfig
import java.io.File
import java.io.FileNotFoundException

class ManualManager(
    private val cfg : ManualRepoConfig,
    private val client: IFtpClient
) {

    companion object{
        const val TAG = "ManualManager"
    }

    init {
        initRootDirectory(cfg.root)
    }

    private fun initRootDirectory(root : File){
        if(!root.exists())
            root.mkdirs()
    }

    private fun remoteFilePath(filename : String) = "${cfg.remoteProfileDir}/${filename}"
    private fun getAbsolutePath(filename : String) = getAbsolutePath(File(filename))
    private fun getAbsolutePath(file : File) = cfg.root.resolve(file)

    fun isManualDownloaded(name : String) = cfg.root.resolve(name).exists()

    /**
     * Connects on port 21 only when the client is not already connected, so an open session is
     * reused. Any failure disconnects the client and returns false instead of throwing, including
     * a download that returns false.
     */
    suspend fun downloadManual(name : String) : Boolean {
        var ret = false
        val destinationPath = getAbsolutePath(name)
        val fileToDownload_url = remoteFilePath(name)
        val downloadinfo = DownloadInfo(fileToDownload_url, destinationPath.path, "", 0)
        try {
            if(!client.isConnected)
                client.connect(cfg.host, 21, cfg.user, cfg.password)
            if(client.isConnected) {

                ret = client.download(downloadinfo.url, File(downloadinfo.realName))
                if(!ret) throw Exception("Cannot download file at ${downloadinfo.url}")
            }else
                throw Exception("Client Not Connected!!!")
        } catch (e: Exception) {
            client.disconnect()
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Opens the file through a FileProvider content URI with temporary read permission; if no file
     * of that name exists, nothing happens.
     */
    @Throws(FileNotFoundException::class)
    fun openFile(context : Context, manual: String) {
        val path = getAbsolutePath(manual)
        if(path.exists())
        {
            val pdf = FileProvider.getUriForFile(context, cfg.autority, path)
            val fileIntent = Intent(Intent.ACTION_VIEW).apply {
                setData(pdf)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(fileIntent)
        }
    }

    /**
     * Deletes the file only if it exists; a missing file is ignored.
     */
    fun deleteManual(file : String) {
        getAbsolutePath(file).let {
            if(it.exists()) it else null
        }?.delete()
    }
}
