/*
 * Contract for an FTP session: connect and download report success as a Boolean, and listFiles
 * returns wrapped remote entries.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.ftp

import java.io.File

interface IFtpClient {

    val isConnected: Boolean
    fun connect(host: String, port: Int, user: String, password: String) :Boolean
    fun listFiles() :List<ZcsFTPFile>
    fun download(remoteFile: String, localFile: File): Boolean
    fun disconnect()
}
