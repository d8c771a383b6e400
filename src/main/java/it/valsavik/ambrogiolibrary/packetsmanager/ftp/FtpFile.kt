package it.valsavik.ambrogiolibrary.packetsmanager.ftp

import java.io.Serializable
import java.util.Calendar

/**
 * Serializable, so implementations must hold only serializable state or writing an instance fails
 * at runtime. ZcsFTPFile gives exactly one of the four type flags true.
 */
interface FtpFile : Serializable {
    /**
     * Return the name of the file.
     *
     * @return the name of the file
     */
    val name: String?

    /**
     * Return the size of the file.
     *
     * @return the size of the file
     */
    val size: Long

    /**
     * Return file type is directory.
     *
     * @return TRUE if the file type is directory
     */
    val isDirectory: Boolean

    /**
     * Return file type is file.
     *
     * @return TRUE if the file type is file
     */
    val isFile: Boolean

    /**
     * Return file type is symbolic link.
     *
     * @return TRUE if the file type is symbolic link
     */
    val isSymbolicLink: Boolean

    /**
     * Return file type is unknown.
     *
     * @return TRUE if the file type is unknown
     */
    val isUnknown: Boolean

    /**
     * Return link of file
     *
     * @return link of file
     */
    val link: String?

    /**
     * Return the timestamp of the file
     *
     * @return the timestamp of the file
     */
    val timestamp: Calendar

    /**
     * Return owner of file.
     *
     * @return the owner of file.
     */
    val user: String

    /**
     * Return group of file.
     *
     * @return the group of file.
     */
    val group: String

}
