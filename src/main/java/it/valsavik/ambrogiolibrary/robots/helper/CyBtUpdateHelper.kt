/*
 * Checks whether a connected robot can take a Bluetooth transmitter update and needs it, then
 * uploads any missing update files from the app's assets. updateBluetooth runs a fixed chain of
 * reads: version info, hardware id, robot config, device revision, then one file check per entry
 * in CyBtFiles. The first check that fails ends the chain with a CyBtUpdateStatus. forceUpdate
 * works separately and sends a StartDeviceUpdate command naming the second file.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import android.content.Context

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.defs.Hardware
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend

import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.FilesystemUtils
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.asText
import it.valsavik.ambrogiolibrary.robots.filesystem.AmbrogioFile

class CyBtUpdateHelper(val context: Context, val btClient: BtClient) {

    companion object {
        /**
         * writeFile joins this prefix to the file name, so "CYBTM001.HEX" opens from
         * "cybt/CYBTM001.HEX".
         */
        const val CYBT_ASSETS_PATH = "cybt/"

        /**
         * updateBluetooth treats a device revision at or above this value as already updated.
         */
        const val MIN_CYBT_REQUIRED_REVISION = 59230
        /**
         * Both files must be on the robot filesystem, and index 1 is the file that forceUpdate
         * names.
         */
        val CyBtFiles = listOf<String>("CYBTM001.HEX", "CYBTA002.HEX")

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun forceUpdate(btClient: BtClient) {
            // Without a channel nothing is sent and the call returns silently.
            val client = btClient.communicationChannel ?: return

            // The -32768 is the same device value that updateBluetooth passes to readDeviceInfo.
            val res = client.command(Backend.StartDeviceUpdate(
                CyBtFiles[1].asText(12),
                100,
                (-32768).toShort()),
                5)

            val resStartDeviceUpdate = res as? Backend.StartDeviceUpdate ?: return
        }

    }

    /**
     * Any exception, a missing channel, an unreadable device info, variant 1 or a failed write
     * gives Error. A wrong model, wrong hardware or a config that rules out the update gives
     * NotSupported.
     */
    suspend fun updateBluetooth(): CyBtUpdateStatus {

        try {
            val client = btClient.communicationChannel ?: return CyBtUpdateStatus.Error
            val versionInfo = RobotUtils.getVersionInfo(client, 4)
            if (versionInfo.programVariant == 1)
                return CyBtUpdateStatus.Error
            if (!ProgramID.ROBOT4000_IDS.contains(versionInfo.programId))
                return CyBtUpdateStatus.NotSupported

            //test if the robot allow blt update
            if (versionInfo.hardwareId != Hardware.HARDWARE_ID_AM4000_FM3_CYBT343026)
                return CyBtUpdateStatus.NotSupported

            //test if the robot is a robot that allow bluetooth update
            val backendHelper = BackendHelper(client)
            // A config that can't be read is reported as NotSupported, not Error.
            val robotConfig = backendHelper.readRobotConfig() ?: return CyBtUpdateStatus.NotSupported
            if (!robotConfig.isBleTransmitterUpdateSupported)
                return CyBtUpdateStatus.NotSupported

            //test bluetooth revision && bluetooth files
            val info = backendHelper.readDeviceInfo(-32768) ?: return CyBtUpdateStatus.Error
            // The hardware test repeats the one above, so only the revision decides here. A
            // revision of 59230 returns AlreadyUpdated, while 59229 goes on to the file checks.
            if (versionInfo.hardwareId == Hardware.HARDWARE_ID_AM4000_FM3_CYBT343026 && info.revision >= MIN_CYBT_REQUIRED_REVISION)
                return CyBtUpdateStatus.AlreadyUpdated

            // Files are handled in list order, and the first failed write returns Error before any
            // later file is tried.
            CyBtFiles.forEach { fileName ->
                var isFilePresentAndOk = false
                val file = FilesystemUtils.getFileInfo(client, fileName)
                // check file presence

                isFilePresentAndOk = file !is AmbrogioFile.FileNotFound && file !is AmbrogioFile.FileCorruptedError && file !is AmbrogioFile.FileSystemError
                if (!isFilePresentAndOk)
                    if (!writeFile(client, fileName))
                        return CyBtUpdateStatus.Error
            }
            // Reached once both files are present, whether or not this call wrote them.
            return CyBtUpdateStatus.Updated
        }catch (e: Exception){
            return CyBtUpdateStatus.Error
        }
    }

    /**
     * A missing asset or a thrown write error is printed and yields false.
     */
    private suspend fun writeFile(client: Client, fileName: String): Boolean {
        try {
            val inputStream = context.assets.open("$CYBT_ASSETS_PATH$fileName")
            return FilesystemUtils.writeFile(client, fileName, 0, inputStream)
        }catch (e: Exception){
            e.printStackTrace()
            return false

        }
    }
}
