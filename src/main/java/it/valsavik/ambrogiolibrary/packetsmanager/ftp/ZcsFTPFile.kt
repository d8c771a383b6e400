/*
 * Adapts an ftp4j FTPFile to FtpFile, splitting symbolic-link names of the form "name -> target"
 * into name and link. user and group are always empty.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.ftp

import it.sauronsoftware.ftp4j.FTPFile

import java.util.Calendar

class ZcsFTPFile(private val file: FTPFile) : FtpFile {

    /**
     * Example: a link listed as "logs -> data/logs" gives name "logs" and link "data/logs".
     */
    override val name: String
        get() = if (isSymbolicLink) {
            val i  = file.getName().indexOf(" -> ")
            file.getName().substring(0, i)
        } else {
            file.getName()
        }

    override val size: Long
        get() = file.size

    override val timestamp: Calendar
        get() {
            // A new Calendar is built on every read, so changing it does not affect the file.
            val time = Calendar.getInstance()
            time.time = file.modifiedDate
            return time
        }

    override val isDirectory: Boolean
        get() = file.type == FTPFile.TYPE_DIRECTORY

    override val isFile: Boolean
        get() = file.type == FTPFile.TYPE_FILE

    override val isSymbolicLink: Boolean
        get() = file.type == FTPFile.TYPE_LINK

    /**
     * Unknown means the entry is none of directory, file or symbolic link.
     */
    override val isUnknown: Boolean
        get() = !isDirectory && !isFile && !isSymbolicLink

    override val link: String?
        get() {
            return if (isSymbolicLink) {
                file.name.substring(file.name.indexOf(" -> ") + 4)
            } else null
        }

    override val group: String
        get() = ""

    override val user: String
        get() = ""

}
