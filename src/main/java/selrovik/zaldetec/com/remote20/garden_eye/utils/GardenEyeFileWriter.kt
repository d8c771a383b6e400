/*
 * Writes radar feature notifications into a .TRA trace file under the app's GardenEye external
 * files directory, and lists, locates and zips files there. videoRecordStarted opens the stream
 * and notes the start time, each onNewNotification appends records through saveToFile, and
 * closeTraceFile closes the stream and resets the shared sequence and sync state, so
 * videoRecordStarted must come before any notification.
 */
package selrovik.zaldetec.com.remote20.garden_eye.utils

import android.content.Context

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend
import com.zaldetec.valdalor.commons.zip.ZipUtils

import it.valsavik.ambrogiolibrary.communication.CRC8
import it.valsavik.ambrogiolibrary.communication.Frame

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import timber.log.Timber

class GardenEyeFileWriter(private val context: Context) {

    companion object {
        const val ExternalDir = "GardenEye"
    }

    /**
     * Resolved once at construction; if the external directory is unavailable, the writer cannot
     * be created.
     */
    private val mRoot: File = context.getExternalFilesDir(GardenEyeFileWriter.ExternalDir)
        ?: throw IllegalStateException("Cannot access to external GardenEye directory")

    private lateinit var mFileOutStream: FileOutputStream

    /**
     * Sequence byte stamped on each record and advanced before every write, so the first record
     * after a reset carries 2.
     */
    private var mSeq: Byte = 1
    private var mNotificationStarted = false
    private var mRecordingTimestamp: Long = 0L

    private val mDec: Frame = Frame()

    /**
     * listFiles gives null when the directory cannot be read, which becomes an empty list.
     */
    fun getListFiles(): List<File> {
        val files = mRoot.listFiles()

        return files?.toList() ?: listOf()
    }

    fun videoRecordStarted(outputVideoFileName: String) {
        mRecordingTimestamp = Date().time

        val file = File(mRoot, outputVideoFileName + ".TRA")

        mFileOutStream = FileOutputStream(file)
    }

    /**
     * Cycles through all 256 byte values: 127 becomes 128, which toByte turns into -128, and -1
     * wraps to 0.
     */
    private fun updateSeqNumber() {
        mSeq = ((mSeq + 1) % 256).toByte()
    }

    fun onNewNotification(index: Byte, values: IntArray) {
        // Only the first index-0 notification in a session writes a sync record holding the
        // milliseconds since videoRecordStarted (1500 ms after start gives 1500); the flag blocks
        // repeats until closeTraceFile.
        if (index == 0.toByte() && !mNotificationStarted) {
            updateSeqNumber()

            mNotificationStarted = true

            val currentTimestamp = Date().time

            val timestampSync = Backend.RadarFeaturesSync(
                    (currentTimestamp - mRecordingTimestamp).toInt()
            )

            val encodedBody = timestampSync.encode()

            saveToFile(encodedBody)

            mRecordingTimestamp = 0L
        }

        // The features record takes its own sequence number, so after a sync record at 2 it
        // carries 3.
        updateSeqNumber()

        val pArray = ProtocolObj.ProtocolArray<Int>(26, Int::class.javaObjectType)

        values.forEachIndexed { internalIndex, value ->
            pArray.setItem(internalIndex, value)
        }

        val backendFeatures = Backend.RadarFeatures(index, pArray)

        val encodedBody = backendFeatures.encode()

        saveToFile(encodedBody)
    }

    @Throws(IOException::class)
    private fun saveToFile(payload: ByteArray) {
        val checksum = CRC8.calculate(mSeq, 0x71.toByte(), payload)

        /**
         * fakeSeq, fakeCmd, payload, checkSum
         */

        val message = byteArrayOf(mSeq, 0x71.toByte(), *payload, checksum)

        // The checksum covers sequence, command and payload; Frame then escapes the whole message
        // before it is appended.
        val escaped = mDec.encode(message)

        mFileOutStream.write(escaped)
    }

    fun closeTraceFile() {
        try {
            mFileOutStream.close()
        } catch (t: Exception) {
            t.printStackTrace()
        }

        // The next session starts again at sequence 1 and writes a fresh sync record.
        mSeq = 1
        mNotificationStarted = false
    }

    /**
     * Returns null without calling ZipUtils when no files are given, and also when building
     * throws; otherwise returns the string ZipUtils gives back.
     */
    fun buildZip(name: String, files: List<File> = listOf()): String? {
        if (files.isEmpty()) {
            return null
        }

        return try {
            ZipUtils.buildZip("$name.zip", mRoot, files)
        } catch (ex: Exception) {
            Timber.tag("FileWriter").d("Exception while build zip: $ex")
            null
        }
    }

    fun getPath(filename: String) = File(mRoot, filename)

    fun exists(filename: String): Boolean {
        return getPath(filename).exists()
    }
}
