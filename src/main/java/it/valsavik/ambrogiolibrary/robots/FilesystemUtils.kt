/*
 * Uploads a stream to the device filesystem and reads back a file's status, raising the client
 * timeout for each exchange and restoring it afterwards. writeFile sends CreateFile, then
 * WriteFile chunks of up to 128 bytes, then FlushFile. It stops at the first null reply or nonzero
 * error code and returns false. getFileInfo sends GetFileInfo and maps the reply onto an
 * AmbrogioFile variant.
 */
package it.valsavik.ambrogiolibrary.robots

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Filesystem
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.filesystem.AmbrogioFile
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.InputStream
import java.nio.ByteBuffer

object FilesystemUtils {

    suspend fun writeFile(
        client: Client,
        filename: String,
        fileSize: Int,
        inputStream: InputStream,
        infoCallback: (suspend (name : String, pct : Int) -> Unit)? = null
    ): Boolean {

        // The name is upper-cased and put into a 12-byte buffer, and names longer than 12
        // characters are cut.
        val name = filename.uppercase().asText(12)

        val prevTo = client.timeout
        client.timeout = 30.0

        try {

            val response = client.command(
                Filesystem.CreateFile(name), 5
            ) ?: throw Exception()

            if (response.error_codeRep != 0.toByte()) {
                throw Exception("Cannot create file: ${response.error_codeRep}")
            }

            Timber.tag("FS_UTILS").d("START WRITE *********************")
            BufferedInputStream(inputStream).use {
                var progress = 0
                val buf = ByteArray(128)
                while (true) {
                    // Progress is reported before each read, so 256 of 512 bytes reports 50. A
                    // fileSize of zero throws here, and the catch turns that into false.
                    infoCallback?.invoke(filename, (progress * 100 / fileSize))
                    val len = it.read(buf)
                    if (len == -1) break
                    progress += len
                    // Only the bytes actually read are sent, so the last chunk may be shorter than
                    // 128.
                    val byteBuffer = buf.slice(0 until len).toByteArray()
                    val responseWrite = client.command(
                        Filesystem.WriteFile(ByteBuffer.wrap(byteBuffer)), 5
                    ) ?: throw Exception()

                    if (responseWrite.error_codeRep != 0.toByte()) {
                        throw Exception("Cannot write file: ${responseWrite.error_codeRep}")
                    }
                }
            }
            // FlushFile
            val responseFlush = client.command(
                Filesystem.FlushFile(), 5
            ) ?: throw Exception()

            if (responseFlush.error_codeRep != 0.toByte()) {
                throw Exception("Cannot flush file: ${responseFlush.error_codeRep}")
            }
            Timber.tag("FS_UTILS").d("END WRITE *********************")

        } catch (e : Exception) {
            e.printStackTrace()
            return false
        } finally {
            // This runs on both success and failure, so the caller's timeout comes back either
            // way.
            client.timeout = prevTo
        }

        return true
    }

    fun getFileInfo(
        client: Client,
        filename: String,
        retry: Int = 3,
        timeout: Double = 3.0
    ) : AmbrogioFile? {

        // The filename needs at least 12 characters, because slice throws before the try and the
        // exception reaches the caller.
        val name = filename.slice(0..11)

        var ret : AmbrogioFile? = null
        val prevTo = client.timeout

        try {
            client.timeout = timeout
            val response = client.command(
                Filesystem.GetFileInfo(ByteBuffer.wrap(name.encodeToByteArray())), 5
            )
            // A null response leaves ret null.
            response?.run {
                // Code 11 maps to FileNotFound, and any other nonzero code becomes
                // FileSystemError.
                if (error_codeRep == 11.toByte()) {
                    ret = AmbrogioFile.FileNotFound(name)
                } else if (error_codeRep != 0.toByte()) {
                    ret = AmbrogioFile.FileSystemError(name, error_codeRep.toInt())
                } else if (sizeRep > 4 && crcCalculated_Rep == crcExpected_Rep) {
                    // Success requires a size above 4 and matching CRCs. FileInfo keeps the full
                    // filename, while the other variants use the 12-character name.
                    ret = AmbrogioFile.FileInfo(
                        filename,
                        sizeRep,
                        crcCalculated_Rep
                    )
                } else {
                    ret = AmbrogioFile.FileCorruptedError(name)
                }
            }


        } catch (e : Exception) {
            ret = AmbrogioFile.UnexpectedError(filename)
        }

        client.timeout = prevTo

        return ret
    }

}
