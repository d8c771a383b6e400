/*
 * Updates a robot board's firmware through a Client: a BootSdPackage is decoded from JSON loaded
 * via FirmwareManager, its files are written to the board's SD storage, and an AutoUpdate command
 * starts the board's own update, with progress sent as SdUpdateStatus values on a channelFlow.
 * resetBoardToLegacy checks the board's variant, picks a reset package by hardware id, and then
 * runs a loop driven by board notifications that BootSDNtf decodes: it collects missing file
 * names, writes them when UpdateFinished arrives, and relaunches the update until nothing is
 * missing. update writes every file of a given package and triggers AutoUpdate once. A private
 * group of boot-protocol calls (reset, erase, write, jump) loads a kernel Intel HEX image and then
 * programs a bootloader HEX at a fixed offset. The client and mJsonFileName fields are shared
 * state: each flow sets client before any other call, and the build methods set mJsonFileName,
 * which writeJsonFile reads later.
 */
package it.valsavik.ambrogiolibrary.programmers.bootsd.logic

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Protocol
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.defs.Hardware
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SDProgrammerProtocol
import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.programmers.RomImage
import it.valsavik.ambrogiolibrary.programmers.bootsd.data.BootSdPackage
import it.valsavik.ambrogiolibrary.programmers.bootsd.data.buildDevicesList
import it.valsavik.ambrogiolibrary.programmers.bootsd.data.getCanId
import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdatePhase
import it.valsavik.ambrogiolibrary.programmers.bootsd.states.SdUpdateStatus
import it.valsavik.ambrogiolibrary.robots.FilesystemUtils
import it.valsavik.ambrogiolibrary.robots.RobotUtils
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.asText
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import timber.log.Timber

/**
 * Holds one FirmwareManager for all asset loading; its methods are not independent, because they
 * share client and mJsonFileName, so two flows running at once on one instance would overwrite
 * each other's client.
 */
class BootSdProgrammerManager(val firmwareManager: FirmwareManager) {
    companion object {
        const val TAG = "BootSdProgrammer"
        /**
         * Values compared with the programVariant that RobotUtils.getVersionInfo reports: BOOT_ID
         * in legacyBootMode, APPL_ID and BOOTSD_ID in resetBoardToLegacy.
         */
        const val BOOT_ID = 1
        const val APPL_ID = 2
        const val BOOTSD_ID = 3
        /**
         * Returned by autoUpdate when the command gets no reply, so every caller's else branch
         * treats it as an error.
         */
        const val INVALID_PROGRAM_ID = -1
        const val TEST_AM4000_ID = 0
        /**
         * Added by transferProgramEx to every image address when updateLegacyBootloader programs
         * the bootloader.
         */
        const val FM3_BOOT_OFFSET = 0x20000   // FM3 loads the BOOT.HEX at this offset
        /**
         * Passed as blocksToBeDeleted to program, which hands it to eraseFlash before any data is
         * written.
         */
        private val FM3_BOOT_ERASE_BLOCKs = Utils.RangeInt(1, 3)    // Flash blocks erased before writing the bootloader
        /**
         * Asset paths opened with loadKernel; writeJsonFile compares mJsonFileName with these two
         * to decide between loadKernel and loadFirmware.
         */
        private const val FM3_CYBT_RESET_JSON = "bootsd/reset_cybt_board.json"
        private const val FM3_BT121_RESET_JSON = "bootsd/reset_bt121_board.json"

        /**
         * Debug logging under TAG, used by the flows and by writeFiles.
         */
        internal fun LOG(msg: String) {
            Timber.tag(TAG).d(msg)
        }
    }

    /** JSON file of the last built package. */
    private var mJsonFileName: String? = null

    /**
     * Must be assigned before any method that sends commands; both flows assign it first, while
     * updateLegacyBootloader and the other internal methods rely on the caller having done so, and
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var client: Client

    /**
     * Invia file necessari per aggiornare l'Ambrogio per liberare il suo SD.
     *
     * @param client Il client per comunicare con l'Ambrogio.
     * @return Un flusso a cui sottoscriversi per monitorare lo stato del trasferimento.
     */
    fun resetBoardToLegacy(client: Client): Flow<SdUpdateStatus> =
        channelFlow {
            // Stored on the instance because writeFiles, autoUpdate and the boot helpers read the
            // field, not the parameter.
            this@BootSdProgrammerManager.client = client

            // Entra in modalità boot
            reset(5)

            // Ricevi ProgramID
            delay(2000)
            // The delay before this call gives the board time to restart after the reset above;
            // the version is read with 5 tries.
            val version = RobotUtils.getVersionInfo(client, 5)

            // Only a board reporting BOOTSD_ID goes on: APPL_ID and every other variant emit
            // UpdateError and end the flow.
            if (version.programVariant == APPL_ID) {
                trySend(SdUpdateStatus.UpdateError)
                return@channelFlow
            }
            if (version.programVariant != BOOTSD_ID) {
                trySend(SdUpdateStatus.UpdateError)
                return@channelFlow
            }

            // Costruisci Pacchetto di update
            val bsp = if (version.hardwareId == Hardware.HARDWARE_ID_AM4000_FM3_CYBT343026) {
                // Hardware id HARDWARE_ID_AM4000_FM3_CYBT343026 gets the CYBT reset package; any
                // other id, known or not, gets the BT121 package. Both calls also set
                // mJsonFileName.
                buildFm3CyBtBoardPacket()
            } else {
                buildFm3Bt121BoardPacket()
            }
            // Null when the asset cannot be opened or decodeJson returns null.
            if (bsp == null) {
                trySend(SdUpdateStatus.UpdateError)
                return@channelFlow
            }

            // The device list derived from the package goes with the first UpdateStarting so
            // subscribers know which devices progress will refer to.
            val deviceList = buildDevicesList(bsp)
            trySend(SdUpdateStatus.UpdateStarting(deviceList))
            delay(1000)

            // Loop condition; cleared by a FileSystemError notification, a failed file write or an
            // AutoUpdate reply outside 0..1.
            var isPending = true
            // Both callbacks only log; they are passed to writeFiles, which adds 1 to the
            // zero-based index in the start message.
            val infoCallback: suspend (String?, Int) -> Unit = { fileName, progress ->
                LOG("Writing $fileName: $progress")
            }
            val startWriteCallback: suspend (Int, Int) -> Unit = { index, count ->
                LOG("Start writing file ${index + 1}/$count")
            }

            // Filled by the listener with names the board reports as missing, uppercased with
            // Locale.ROOT; writeFiles looks each one up by exact match in the package, so package
            // file_name values must use the same case or the write fails.
            val fileList = ArrayList<String>()
            // updateStatus is set by the listener and by the loop; lastSentStatus holds what was
            // last forwarded, so each change is emitted once.
            var updateStatus: SdUpdateStatus = SdUpdateStatus.UpdateStarting(deviceList)
            var lastSentStatus: SdUpdateStatus = SdUpdateStatus.UpdateStarting(deviceList)
            val bootSdNtf = BootSDNtf()
            // Throttling state for Progress notifications: the slave and phase last seen, and a
            // counter that decides which notifications are sent.
            var currentSlaveIndex = -1
            var skipNotifications = 0
            var currentPhase: Byte = 0

            // Raccogli quali file sono necessari
            val subscription =
                NotificationRepository.NotificationListener { notification ->
                    when (notification) {
                        is SDProgrammerProtocol.FileStatus -> {
                            // A non-zero status code marks the file as missing on the SD; files
                            // with status 0 are not collected.
                            if (notification.statusCode_Arg != 0.toByte()) {
                                val lf = notification.filename_Arg.asText().uppercase(Locale.ROOT)
                                LOG("Missing File: $lf .... ")
                                fileList.add(lf)
                            }
                        }
                        is SDProgrammerProtocol.FileSystemError -> {
                            // Ends the loop; the status is forwarded after the loop exits.
                            updateStatus = SdUpdateStatus.FileSystemError
                            isPending = false
                        }
                        is SDProgrammerProtocol.UpdateFinished -> {
                            // Switches the loop into its write branch on the next pass.
                            updateStatus = SdUpdateStatus.DoUpdate
                        }
                        is SDProgrammerProtocol.UpdateError -> {
                            // Translates the package index and slave index of the notification
                            // into the CAN id used in the device list.
                            val canId = getCanId(
                                bsp,
                                notification.index_Arg,
                                notification.slaveIndex_Arg
                            )
                            // Errors are sent straight away and do not change updateStatus, so the
                            // loop keeps waiting for further notifications.
                            trySend(
                                SdUpdateStatus.UpdateInProgress(
                                    SdUpdatePhase.Error,
                                    canId,
                                    0
                                )
                            )
                        }
                        is SDProgrammerProtocol.Progress -> {
                            // Integer percentage; max(1, total) keeps a zero total from dividing
                            // by zero. Example: currentSize 512 and total 2048 give 25, and 2047
                            // of 2048 gives 99.
                            val partialProgress =
                                notification.currentSize_Arg * 100 / Math.max(
                                    1,
                                    notification.total_Arg
                                )
                            // A new slave or a new phase resets the counter, so the first
                            // notification of each is always sent.
                            if (notification.slaveIndex_Arg != currentSlaveIndex || notification.phase_Arg != currentPhase) {
                                currentPhase = notification.phase_Arg
                                currentSlaveIndex = notification.slaveIndex_Arg
                                skipNotifications = 0
                            }
                            // Sent when the counter is 0, and always at 100 so completion is never
                            // dropped by throttling.
                            if (skipNotifications == 0 || partialProgress == 100) {
                                val phase = getPhase(
                                    notification.phase_Arg.toInt(),
                                    partialProgress
                                )
                                val canId = getCanId(
                                    bsp,
                                    notification.index_Arg,
                                    notification.slaveIndex_Arg
                                )
                                LOG("Sending: $phase, $canId, $partialProgress")
                                trySend(
                                    SdUpdateStatus.UpdateInProgress(
                                        phase,
                                        canId,
                                        partialProgress
                                    )
                                )
                            }
                            // Throttle progress notifications depending on the current phase
                            val skipModulo = when (currentPhase.toInt()) {
                                // Phase 1 sends every 3rd notification, phase 2 every 10th, any
                                // other phase every 2nd.
                                1 -> 3
                                2 -> 10
                                else -> 2
                            }
                            // Example in phase 2: counter 0 sends, counters 1 to 9 skip, and the
                            // 10th notification wraps the counter back to 0 and sends again.
                            skipNotifications = (skipNotifications + 1) % skipModulo
                        }
                    }
                }
            // Subscription happens on the first pass only, so the listener is added once.
            var isSubscribed = false
            while (isPending) {
                // Forwards only changes, so repeated passes of the loop do not resend the same
                // status.
                if (updateStatus != lastSentStatus) {
                    lastSentStatus = updateStatus
                    trySend(lastSentStatus)
                }
                // DoUpdate is set only by an UpdateFinished notification.
                if (updateStatus is SdUpdateStatus.DoUpdate) {
                    // A non-empty list means files were missing: write them, then relaunch the
                    // update; an empty list means the board finished with nothing left to copy.
                    if (fileList.isNotEmpty()) {                         // Copia file
                        // A failed write reports FileSystemError and leaves the loop before the
                        // remote update below.
                        val res: Boolean = writeFiles(bsp, fileList, startWriteCallback, infoCallback)
                        // A failed write ends the loop with FileSystemError, skipping the
                        // relaunch.
                        if (!res) {
                            updateStatus = SdUpdateStatus.FileSystemError
                            isPending = false
                            break
                        }
                        // Emptied so that the next UpdateFinished without new FileStatus reports
                        // takes the completion branch.
                        fileList.clear()
                        // Waits before switching service and sending AutoUpdate again.
                        delay(4000)

                        // Inizia aggiornamento remoto
                        client.setService(0x80.toByte())
                        // Each outcome moves updateStatus off DoUpdate, so the loop waits for the
                        // board's next notifications: 0 restarts, 1 means an update is already
                        // running, anything else, including -1 for no reply, ends the loop.
                        when (autoUpdate()) {
                            0 -> updateStatus = SdUpdateStatus.UpdateStarting(deviceList)
                            1 -> updateStatus = SdUpdateStatus.UpdateAlreadyInProgress
                            else -> {
                                updateStatus = SdUpdateStatus.UpdateError
                                isPending = false
                            }
                        }
                    } else {
                        // Completion path: waits, sends UpdateCompleted, removes the listener
                        // itself and returns without reaching the code after the loop.
                        delay(2000)
                        trySend(SdUpdateStatus.UpdateCompleted)
                        client.removeSubscription(subscription, bootSdNtf)
                        return@channelFlow
                    }
                }
                // The listener is added before AutoUpdate is sent so that notifications the
                // command causes are received; a reply outside 0..1 stops the loop before any file
                // is collected.
                if (!isSubscribed) {
                    client.addSubscription(subscription, bootSdNtf)
                    if (autoUpdate() !in 0..1) {
                        updateStatus = SdUpdateStatus.UpdateError
                        isPending = false
                    }
                    isSubscribed = true
                }
            }
            // An error that ended the loop is forwarded here. Not reached on the UpdateCompleted
            // return, which removes the subscription itself.
            if (updateStatus != lastSentStatus)
                // Emits the final error status when it differs from the last one sent.
                trySend(updateStatus)
            // Removes the listener only if it was added.
            if (isSubscribed) {
                client.removeSubscription(subscription, bootSdNtf)
            }
        }

    /**
     * Decodes notifications for the service byte returned below: codes 10 to 14 map to the five
     * SDProgrammerProtocol notification classes, and any other code gives null.
     */
    internal class BootSDNtf :
        NotificationRepository.NotificationTable {
        override fun service(): Byte {
            return -0x7f
        }

        @Throws(IllegalAccessException::class, InstantiationException::class)
        override fun lookForNotification(code: Byte, args: ByteArray): ProtocolObj.ProtocolNotification? {
            var ret: ProtocolObj.ProtocolNotification? = null
            when (code) {
                10.toByte() -> ret =
                    SDProgrammerProtocol.FileStatus(args)
                11.toByte() -> ret =
                    SDProgrammerProtocol.FileSystemError(args)
                12.toByte() -> ret =
                    SDProgrammerProtocol.UpdateError(args)
                13.toByte() -> ret =
                    SDProgrammerProtocol.UpdateFinished(args)
                14.toByte() -> ret =
                    SDProgrammerProtocol.Progress(args)
            }
            return ret
        }
    }

    /**
     * Invia file necessari per aggiornare l'Ambrogio.
     *
     * @param client Il client per comunicare con l'Ambrogio.
     * @param programPackage Il ProgramPackage contentente le informazioni sui file necessari all'aggiornamento.
     * @return Un flusso a cui sottoscriversi per monitorare lo stato del trasferimento.
     */
    fun update(
        client: Client,
        programPackage: BootSdPackage
    ): Flow<SdUpdateStatus> =
        channelFlow {
            // Stored for writeFiles and autoUpdate, as in resetBoardToLegacy.
            this@BootSdProgrammerManager.client = client
            val deviceList = buildDevicesList(programPackage)
            trySend(SdUpdateStatus.UpdateStarting(deviceList))
            // Writes every file in the package in list order, without asking the board which ones
            // are missing.
            val fileNames = programPackage.file_list.map { it.file_name }
            // The start callback does nothing and no progress callback is passed; a failed write
            // emits FileSystemError and ends the flow before AutoUpdate.
            if (!writeFiles(programPackage, fileNames, { _, _ -> })) {
                trySend(SdUpdateStatus.FileSystemError)
                return@channelFlow
            }
            client.setService(0x80.toByte())
            // Sends AutoUpdate once and ends the flow after one status; no board notifications are
            // observed here.
            when (autoUpdate()) {
                0 -> trySend(SdUpdateStatus.UpdateStarting(deviceList))
                1 -> trySend(SdUpdateStatus.UpdateAlreadyInProgress)
                else -> trySend(SdUpdateStatus.UpdateError)
            }
        }

    /**
     * Scrive un file UPDATE.JSN dentro la Working Memory integrata nell'Ambrogio
     * in modo che il processo di update automaticamente riscriverà il FW in ROM.
     *
     * @return True se l'operazione ha successo.
     */
    private suspend fun writeJsonFile(
        onStartWrite: suspend (Int, Int) -> Unit,
        infoCallback: (suspend (String?, Int) -> Unit)? = null,
    ): Boolean {
        return try {
            // The two reset JSON assets are read with loadKernel, any other name (set by
            // buildUpdatePacket) with loadFirmware; mJsonFileName must have been set by a build
            // method first.
            val inputStream = if (mJsonFileName == FM3_BT121_RESET_JSON || mJsonFileName == FM3_CYBT_RESET_JSON) {
                firmwareManager.loadKernel(mJsonFileName)
            } else {
                firmwareManager.loadFirmware(mJsonFileName)
            }
            // Reported as file 1 of 1 to the start callback.
            onStartWrite(1, 1)
            // Written under the fixed name UPDATE.JSN with size 0 and no progress callback; the
            // Boolean returned by writeFile is this method's result.
            FilesystemUtils.writeFile(
                client,
                "UPDATE.JSN",
                0,
                inputStream,
                null,
            )
        } catch (e: Exception) {
            // Any exception, including a failed load, is turned into false.
            false
        }
    }

    /**
     * Scrive una dopo l'altra una lista di files nell'SD integrato nell'Ambrogio.
     *
     * @return True se l'operazione ha successo.
     */
    internal suspend fun writeFiles(
        bootSdPackage: BootSdPackage,
        fileNameList: List<String>,
        onStartWrite: suspend (Int, Int) -> Unit,
        infoCallback: (suspend (String?, Int) -> Unit)? = null,
    ): Boolean {
        // Returns false at the first name that is missing from the package, cannot be loaded, or
        // fails to write; files already written stay on the SD.
        var result: Boolean
        var fileContent: InputStream?
        client.setService((-107).toByte())
        for (i in fileNameList.indices) {
            val fileName: String = fileNameList[i]
            // For UPDATE.JSN the JSON chosen by the last build call is written via writeJsonFile,
            // and the name is then still looked up in the package below.
            if (fileName == "UPDATE.JSN") {
                writeJsonFile(onStartWrite, infoCallback)
            }
            val filteredList = bootSdPackage.file_list.filter {
                it.file_name == fileName
            }
            // A name that no package entry matches stops the whole write.
            if (filteredList.isEmpty()) return false
            // With duplicate names the first matching entry is used.
            val filteredFile = filteredList.first()
            LOG("Write file: " + filteredFile.path + " into SD with name: " + filteredFile.file_name)
            fileContent = firmwareManager.loadFirmware(filteredFile.path)
            if (fileContent == null) return false
            // Index is zero-based and the count is the full list size, e.g. 0 and 3 for the first
            // of three files.
            onStartWrite(i, fileNameList.size)
            result =
                FilesystemUtils.writeFile(
                    client,
                    filteredFile.file_name,
                    filteredFile.file_size,
                    fileContent,
                    infoCallback,
                )
            // The package's file_size is given to writeFile with the stream; a false result stops
            // the loop.
            if (!result) return false
        }
        return true
    }

    /**
     * Inizia l'aggiornamento del backpack dell'Ambrogio.
     *
     * @return il responso in codice
     */
    internal fun autoUpdate(): Int {
        // Sent with 5 tries; the reply's status code is the result, 0 and 1 being the values the
        // callers accept.
        val res = client.command(SDProgrammerProtocol.AutoUpdate(), 5)
        // No reply gives INVALID_PROGRAM_ID (-1), which callers treat as an error.
        return res?.statusCodeRep?.toInt() ?: INVALID_PROGRAM_ID
    }

    /**
     * Decode the Json into a BootSdPackage object
     */
    private fun decodeJson(jsonString: String): BootSdPackage? {
        // Builds a new Moshi instance on each call with the reflective Kotlin adapter; fromJson
        // returns null for a JSON null and throws on malformed input.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build().adapter(BootSdPackage::class.java)
            .fromJson(jsonString)
    }

    /**
     * Costruisce il pacchetto da scrivere nell'SD per riportare a booting mode l'etalon FM3 CYBT
     *
     * @return Un oggetto BootSdPackage da scrivere.
     */
    private fun buildFm3CyBtBoardPacket(): BootSdPackage? {
        // Get JSON file
        mJsonFileName = FM3_CYBT_RESET_JSON
        // mJsonFileName is set before loading, so writeJsonFile later reads the same reset asset
        // via loadKernel.
        val inputStream: InputStream = firmwareManager.loadKernel(FM3_CYBT_RESET_JSON)
            ?: return null
        var jsonString: String?
        inputStream.bufferedReader().use {
            // Reads the whole stream as text; use closes the reader and the stream.
            jsonString = it.readText()
        }
        // Decode JSON into object
        return decodeJson(jsonString!!)
    }

    /**
     * Costruisce il pacchetto da scrivere nell'SD per riportare a booting mode l'etalon FM3 BT121 (Classic)
     *
     * @return Un oggetto BootSdPackage da scrivere.
     */
    private fun buildFm3Bt121BoardPacket(): BootSdPackage? {
        // Get JSON file
        mJsonFileName = FM3_BT121_RESET_JSON
        // Same steps as the CYBT builder, with the BT121 reset asset.
        val inputStream: InputStream = firmwareManager.loadKernel(FM3_BT121_RESET_JSON)
            ?: return null
        var jsonString: String?
        inputStream.bufferedReader().use {
            jsonString = it.readText()
        }
        // Decode JSON into object
        return decodeJson(jsonString!!)
    }

    /**
     * Costruisce il pacchetto da scrivere nell'SD.
     *
     * @return Un oggetto BootSdPackage da scrivere.
     */
    fun buildUpdatePacket(
        firmware: String,
        programId: Int,
        hwId: Int
    ): BootSdPackage? {
        // Get JSON file
        val fileName: String? = ProfileQueryHelper.getBootSDJsonFileForProgramId(
                ProfileDbHelper.getInstance(),
                firmware,
                programId,
                hwId
            )

        // The JSON file name comes from the profile database for the firmware, program id and
        // hardware id; no name leaves mJsonFileName unchanged and returns null.
        if (fileName.isNullOrEmpty()) return null
        // Stored so writeJsonFile loads this file with loadFirmware.
        mJsonFileName = fileName

        // Null when FirmwareManager cannot open the file.
        val inputStream = firmwareManager.loadFirmware(fileName) ?: return null
        var jsonString: String?
        inputStream.bufferedReader().use {
            jsonString = it.readText()
        }
        // Decode JSON into object
        return decodeJson(jsonString!!)
    }


    // *******************************************************************************************************************
    // SDPROGRAMMING IMPLEMENTATION OF FM3 VIA ETALON6
    // *******************************************************************************************************************

    private fun run(ntry: Int): Boolean {
        var result = false
        try {
            // Succeeds only when resultRep is 1; exceptions are printed and give false.
            val res = client.command(Boot.Run(), ntry)
            if (res != null) result = (res.resultRep == 1.toByte())
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return result
    }

    internal fun reset(ntry: Int): Boolean {
        var result = false
        val res: Boot.Reset?
        try {
            res = client.command(Boot.Reset(), ntry)
            // Succeeds only when okRep is -1 (0xFF as a byte); a missing reply or a reflection
            // exception gives false.
            if (res != null) result = (res.okRep == (-0x1).toByte())
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }
        return result
    }

    /**
     * One try with the client timeout raised by 1.0 second; the finally block restores the
     * previous timeout even when the command throws.
     */
    private fun write(address: Int, data: ByteBuffer): Boolean {
        val timeout: Double = client.timeout
        var result = false
        try {
            client.timeout = timeout + 1.0
            val res = client.command(Boot.Write(address, data), 1)
            if (res != null) result = (res.resultRep == 1.toByte())
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } finally {
            client.timeout = timeout
        }
        return result
    }

    /**
     * Sends Jump with 5 tries; the reply is not checked.
     */
    private fun jump(address: Int) {
        try {
            client.command(Boot.Jump(address), 5)
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the whole address span covering every block in 128-byte chunks, gaps included, then
     * jumps to the start. Example: blocks at 0x100 size 0x80 and 0x300 size 0x40 give start 0x100,
     * end 0x340 and 576 bytes, sent as four 128-byte chunks and one 64-byte chunk.
     */
    private fun writeIntelHexImage(image: RomImage): Boolean {
        var result: Boolean
        var start: Long = image.listAt(0).address
        var end: Long = image.listAt(0).address + image.listAt(0).size
        for (i in 0 until image.getBlockCount()) {
            start = Math.min(start, image.listAt(i).address)
            end = Math.max(end, image.listAt(i).address + image.listAt(i).size)
        }
        var next = start
        var len = end - start
        while (len > 0) {
            val sz = Math.min(len, 128L)
            // getBytes must return at least sz bytes, since the copy below removes sz elements and
            // removeAt on an empty list throws.
            val data = image.getBytes(sz, next).toMutableList()
            val buffer = ByteBuffer.allocate(sz.toInt())
            buffer.mark()
            for (j in 0 until sz) {
                buffer.put(data.removeAt(0))
            }
            // Rewinds to position 0 so write sends the buffer from its first byte.
            buffer.rewind()
            result = write(next.toInt(), buffer)
            // The first failed chunk stops the transfer without the jump.
            if (!result) return result
            next += sz
            len -= sz
        }
        jump(start.toInt())
        return true
    }

    /**
     * Only IntelHexImage is handled; any other RomImage returns false without touching the board.
     */
    private fun writeKernel(image: RomImage): Boolean {
        var result = false
        if (image is IntelHexImage) {
            result = writeIntelHexImage(image)
        }
        return result
    }

    /**
     * The reset reply is ignored; boot mode is confirmed only by the reported variant equalling
     * BOOT_ID.
     */
    private fun legacyBootMode(): Boolean {
        client.command(Boot.Reset(), 5)
        return RobotUtils.getVersionInfo(client, 5).programVariant == BOOT_ID
    }

    /**
     * True when the reported programId is 0xa5; updateLegacyBootloader checks this after loading
     * the kernel.
     */
    private fun isKernel(): Boolean {
        val version = RobotUtils.getVersionInfo(client, 5)
        return version.programId == 0xa5
    }

    /**
     * The kernel is written only if the board first reports boot mode.
     */
    private fun loadKernel(kernel: RomImage): Boolean {
        var result = false
        if (legacyBootMode()) {
            result = writeKernel(kernel)
        }
        return result
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun eraseBlock(blockIndex: Byte): Boolean {
        var result = false
        // A block counts as erased only when resultRep is 1; exceptions propagate to the caller.
        val res = client.command(Boot.Erase(blockIndex), 5)
        if (res != null) result = (res.resultRep == 1.toByte())
        return result
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun blankCheck(blockIndex: Byte): Boolean {
        var b = false
        val res = client.command(Boot.Blankcheck(blockIndex), 5)
        if (res != null) b = (res.resultRep == 1.toByte())
        return b
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun _eraseFlash(vararg flashBlocks: Int): Boolean {
        val timeout = client.timeout
        client.timeout = 5.0
        for (n in flashBlocks) {
            if (!eraseBlock(n.toByte())) {
                return false
            }
        }
        client.timeout = timeout
        return true
    }

    /**
     * Turns the reflection exceptions of _eraseFlash into false and always restores the timeout
     * saved on entry.
     */
    private fun eraseFlash(flashBlocks: IntArray): Boolean {
        val timeout: Double = client.timeout
        client.timeout = 4.0
        var result = false
        try {
            result = _eraseFlash(*flashBlocks)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } finally {
            client.timeout = timeout
        }
        return result
    }

    /**
     * One try with a fixed 10-second timeout, restored in finally; success requires resultRep 1.
     */
    private fun writeEx(address: Int, data: ByteBuffer): Boolean {
        val timeout: Double = client.timeout
        var result = false
        try {
            client.timeout = 10.0
            val res = client.command(Boot.WriteEx(address, data), 1)
            if (res != null) result = (res.resultRep == 1.toByte())
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } finally {
            client.timeout = timeout
        }
        return result
    }

    private fun transferProgramEx(
        image: RomImage,
        bsize: Int,
        wsize: Int,
        edata: ArrayList<Byte>,
        offset: Int,
    ): Boolean {
        // Walks the bsize-aligned blocks from the one holding the first address to the one holding
        // the last byte. Example with bsize 1024: first address 0x400 gives index 1, last byte at
        // 0xC0F gives (0xC0F / 1024) + 1 = 4, so blocks 1 to 3.
        val next: Long = image.listAt(0).address
        val minInd: Long = next / bsize
        val maxInd: Long = (image.listLast().address + image.listLast().size - 1) / bsize + 1
        // The fill pattern is set on the image before any block is read.
        image.pattern = edata
        var i = minInd.toInt()
        while (i < maxInd) {
            var a: Long = (i * bsize).toLong()
            val block = image.getBytes(bsize.toLong(), a)
            // Blocks with no bytes are skipped without a write.
            if (block.size == 0) {
                ++i
                continue
            }
            // Each pass takes exactly bsize bytes from the block, so the block must hold a
            // multiple of bsize bytes or removeAt throws; the target address then moves by wsize.
            while (block.size > 0) {
                val buffer = ByteBuffer.allocate(bsize)
                buffer.mark()
                for (j in 0 until bsize) {
                    buffer.put(block.removeAt(0))
                }
                buffer.rewind()
                val array = buffer.array()
                // Blocks that are entirely 0xFF are skipped; the offset is added to the target
                // address of each written block.
                if (!hasEmptyBlock(array)) {
                    if (!writeEx(a.toInt() + offset, buffer)) return false
                }
                a += wsize
            }
            ++i
        }
        return true
    }

    /**
     * True when every byte is 0xFF, and also for an empty array.
     */
    private fun hasEmptyBlock(array: ByteArray): Boolean {
        for (b in array) {
            if (b != 0xFF.toByte()) {
                return false
            }
        }
        return true
    }

    /**
     * Copies the bytes into a list usable as an image pattern; program uses a single 0xFF.
     */
    fun makePattern(pattern: ByteArray): ArrayList<Byte> {
        val res: ArrayList<Byte> = ArrayList<Byte>()
        for (b in pattern) {
            res.add(b)
        }
        return res
    }

    private fun poll(ntry: Int): Boolean {
        var result = false
        val res: Protocol.Poll?
        try {
            // A try count of zero or less becomes 10; success requires okRep -1.
            res = client.command(Protocol.Poll(), if (ntry <= 0) 10 else ntry)
            if (res != null) result = (res.okRep == (-0x1).toByte())
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * A null image returns false without erasing. Otherwise the blocks are erased, the image is
     * sent in 1024-byte blocks with 0xFF fill and a 128 address step, and with run set the board
     * is started and checked.
     */
    private suspend fun program(
        image: RomImage?,
        offset: Int,
        run: Boolean,
        blocksToBeDeleted: IntArray,
    ): Boolean {
        var result = false
        if (image != null) {
            result = eraseFlash(blocksToBeDeleted)
            if (result) {
                result = transferProgramEx(image, 1024, 128, makePattern(byteArrayOf(0xFF.toByte())), offset)
            }
            // Run is sent even after a failed erase or transfer; after 2 seconds poll must
            // succeed, then reset, and the final result also needs the earlier transfer to have
            // succeeded.
            if (run) {
                run(5)
                delay(2000)
                result = poll(10) && reset(5) && result
            }
        }
        return result
    }

    /**
     * First entry named BOOT.HEX; with none, a NullPointerException is thrown and propagates to
     * updateLegacyBootloader's caller.
     */
    private fun getBootLoaderPath(programPackage: BootSdPackage): String {
        val filteredList = programPackage.file_list.filter { l ->
            l.file_name == "BOOT.HEX"
        }
        return filteredList.firstOrNull()?.path ?: throw NullPointerException("Cannot find Bootloader file...")
    }


    /**
     * Updates fm3 bootloader.
     * NB: Needs the client to be set.
     */
    internal suspend fun updateLegacyBootloader(programPackage: BootSdPackage, cybt: Boolean): Boolean {
        // The kernel HEX asset is chosen by the cybt flag.
        val filePath = if (cybt) {
            "kernels/am4000/program-am4000-1.hex"
        } else {
            "kernels/am4000/program-am4000.hex"
        }

        // STEP 01: Load the kernel into the board
        val kernelStream = firmwareManager.loadKernel(filePath) ?: return false
        // Parsed as Intel HEX so writeKernel accepts it.
        val kernelHex = IntelHexImage(kernelStream)

        // STEP 02: Write the bootloader via program(...)
        if (loadKernel(kernelHex)) {
            // Loaded only after the kernel was written; a missing file returns false.
            val bootStream = firmwareManager.loadFirmware(getBootLoaderPath(programPackage)) ?: return false
            // Programs the bootloader only if the board now reports the kernel programId, at
            // FM3_BOOT_OFFSET after erasing FM3_BOOT_ERASE_BLOCKs; otherwise the stream is closed
            // and false returned.
            if (isKernel()) {
                val bootHex = IntelHexImage(bootStream)
                return program(bootHex, FM3_BOOT_OFFSET, true, FM3_BOOT_ERASE_BLOCKs)
            }
            bootStream.close()
        }
        return false
    }
}
