/*
 * Adapts an Am50 programmer to the BaseRobot contract, with the programmer's board data standing
 * in as the motherboard. Detection runs autodetect and adds the board to mBoards. If configuration
 * bytes came back, it parses them into battery and error log records and a config map before
 * telling the listener. Update, header reset and fast detect are returned as KillableRunnable
 * objects that drive the programmer and report through listeners, while the service-date and
 * password-reset builders return null. The init block assigns mMainProgrammer, which every
 * motherboard access depends on.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import it.valsavik.ambrogiolibrary.KillableRunnable
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.programmers.Am50
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am50Board
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.LogDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60.ConfigParser
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60.L60Records
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener

class Am50Model(firmwareManager: FirmwareManager?,
                client: Client?, listener: OnDetectListener?) : BaseRobot<Am50Board, Am50>(firmwareManager, client, listener) {
    /**
     * Raw records from the last detection that had configuration data; each such detection
     * replaces them, and they stay empty if none did.
     */
    private var _batteryLogs: List<L60Records.Event> = ArrayList()
    private var _errorLogs: List<L60Records.EventError> = ArrayList()

    init {
        setupProgrammers()
    }

    override var date: ByteArray = byteArrayOf()
    override var time: ByteArray = byteArrayOf()

    // Exposed logs are rebuilt from the records parsed during detection
    override var batteryLogs: List<LogDefs.BatteryLogItem> = emptyList()
        get() = _batteryLogs.map { b -> LogDefs.BatteryLogItem(b.datetime, b.value, b.code) }.toList()
        protected set

    override var errorLogs: List<LogDefs.ErrorLogItem> = emptyList()
        get() = _errorLogs.map { e -> LogDefs.ErrorLogItem(e.datetime, (e.code.toInt() and 0xff).toShort().toByte()) }.toList()
        protected set

    /**
     * No storage of its own: reads and writes pass straight through to the main programmer's
     * boardData.
     */
    override var motherboard: Am50Board
        get() = mMainProgrammer.boardData
        set(value) {
            mMainProgrammer.boardData = value
        }

    override val motherboardType: String
        get() {
            // Any exception while reading am50Type yields an empty string instead of propagating
            // to the caller.
            return try {
                motherboard.am50Type
            } catch (e: Exception) {
                ""
            }
        }

    /**
     * The board counts as virgin when its program id is one of ProgramID.AM50_UTILITY_ids.
     */
    override fun isVirgin(): Boolean =
        ProgramID.contain(ProgramID.AM50_UTILITY_ids, motherboard.programId)

    /**
     * One instance is created per model and handed out by every buildDetectRunnable call.
     */
    private val detectRunnable: KillableRunnable = object : KillableRunnable() {
        override fun run() {
            val result = detectMainBoard()
            // On failure only the board error is reported; notifyDetectCompleted is skipped.
            if (!result){
                notifyBoardException(OnDetectListener.BoardError.NO_RESPONSE_FROM_DEVICE)
                return
            }
            val data = motherboard.configurationData
            // With empty configuration data, the logs and mConfigMap from earlier detections are
            // left as they were.
            if (data.isNotEmpty()) {
                val parser = ConfigParser()
                parser.parseRecord(motherboard.configurationData)
                _batteryLogs = parser.batteryLogs
                _errorLogs = parser.errorLogs
                mConfigMap = ConfigManager.convertToConfigMap(motherboard.configVersion, motherboard.programId, motherboard.configurationData)
            }
            // If interrupted, no completion is sent and nothing else is notified either.
            if (!isInterrupted) {
                notifyDetectCompleted()
            }
        }
    }

    override fun setupProgrammers() {
        mMainProgrammer = Am50(mClient, mFirmwareManager, this)
    }

    override fun buildResetBoardRunnable(listener: OnResetBoardActionListener?): KillableRunnable? {
        return object : KillableRunnable() {
            override fun run() {
                val h = motherboard.header
                // Only the header is rewritten: its program id is set to 191 and written back, and
                // updateHeader's result picks the completed or failed callback.
                h.changeProgramId(191)
                val result = mMainProgrammer.updateHeader(h)
                if (result) listener?.onResetMotherboardCompleted(this@Am50Model) else listener?.onResetFailed(this@Am50Model)
            }
        }
    }

    override fun buildServiceDateRunnable(year: Int, month: Int, day: Int, listener: ServiceDateListener?): KillableRunnable? {
        return null
    }

    override fun buildResetPasswordRunnable(client: Client?, listener: OnResetBoardActionListener?): KillableRunnable? {
        return null
    }

    override fun buildUpdateRunnable(listener: OnUpdateListener?, firmware: Firmware_DAO?, programId: Int): KillableRunnable? {
        return object : KillableRunnable() {
            override fun run() {
                // Clearing first means mBoards afterwards holds just the refreshed motherboard on
                // success, or nothing on failure.
                mBoards.clear()
                val updated = mMainProgrammer.updateWith(firmware)
                if (updated) mBoards.add(motherboard)
                // An interruption reports failure even when the flash itself succeeded.
                if (!isInterrupted && updated) listener?.onUpdateCompleted(this@Am50Model) else listener?.onUpdateFailed()
            }
        }
    }

    override fun buildDetectRunnable(): KillableRunnable? {
        return detectRunnable
    }

    override fun buildFastDetectRunnable(): KillableRunnable? {
        return object : KillableRunnable() {
            public override fun run() {
                // The board is added only if fast autodetect succeeds, but completion is notified
                // either way, with no error path.
                if (mMainProgrammer.fastAutodetect()) {
                    mBoards.add(motherboard)
                }
                notifyDetectCompleted()
            }
        }
    }

    /**
     * Both the test-id branch and the fall-through return true, so the result equals autodetect's
     * outcome; on success the board is appended to mBoards.
     */
    private fun detectMainBoard(): Boolean {
        val result = mMainProgrammer.autodetect()
        if (result) {
            mBoards.add(motherboard)
            if (ProgramID.contain(ProgramID.AM50_TEST_ids, motherboard.programId)) {
                return true
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Left empty; the configuration is decoded inside the detect runnable instead.
     */
    override fun decodeConfig() {}
}
