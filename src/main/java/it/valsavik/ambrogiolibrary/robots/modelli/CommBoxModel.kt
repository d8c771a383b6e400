/*
 * Wraps a CommBox programmer as a BaseRobot that offers only detection and firmware update. The
 * reset, password and service-date builders return null, and motherboardType is always empty.
 * Board data lives in the programmer and is exposed as motherboard. An update flashes the
 * firmware, then sets the boot service, polls, resets and waits five seconds on the calling thread
 * before reporting a result.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import android.os.SystemClock
import it.valsavik.ambrogiolibrary.KillableRunnable
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.CommBox
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.CommBoxBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener

class CommBoxModel(firmwareManager: FirmwareManager?,
                   client: Client?,
                   listener: OnDetectListener?) : BaseRobot<CommBoxBoard, CommBox>(firmwareManager, client, listener) {
    init {
        setupProgrammers()
    }

    override val motherboardType: String = ""
    override var date: ByteArray = byteArrayOf()
    override var time: ByteArray = byteArrayOf()

    override var motherboard: CommBoxBoard
        get() = mMainProgrammer.boardData
        set(value) {
            mMainProgrammer.boardData = value
        }

    /**
     * Virgin means the board's program id equals the single value 0x97.
     */
    override fun isVirgin(): Boolean =
        motherboard.programId == 0x97

    /**
     * A single shared instance, returned by every buildDetectRunnable call.
     */
    private val detectRunnable = object : KillableRunnable() {
        override fun run() {
            val isDetected = detectMainBoard()
            if (!isDetected) {
                notifyBoardException(OnDetectListener.BoardError.NO_RESPONSE_FROM_DEVICE)
                return
            }
            if (!isInterrupted)
                notifyDetectCompleted()
        }
    }

    /**
     * The board data is added to mBoards whether or not the flash succeeded; only the return value
     * carries the outcome.
     */
    private fun updateRobot(fw: Firmware_DAO): Boolean {
        val result = mMainProgrammer.updateWith(fw)
        mBoards.add(mMainProgrammer.boardData)
        return result
    }

    override fun setupProgrammers() {
        mMainProgrammer = CommBox(mClient, mFirmwareManager, this, null)
    }

    override fun buildUpdateRunnable(listener: OnUpdateListener?, firmware: Firmware_DAO?, programId: Int): KillableRunnable? {
        return object : KillableRunnable() {
            override fun run() {
                // Cleared so mBoards reflects only the board touched by this update.
                mBoards.clear()
                try {
                    // A null firmware throws, is swallowed by the catch below and ends in
                    // onUpdateFailed.
                    if (firmware != null) {
                        val result = updateRobot(firmware)
                        // These follow-up steps run even when the flash failed, and the sleep
                        // blocks this thread for 5000 ms before the result is checked.
                        mMainProgrammer.setBootService()
                        mMainProgrammer.poll(10)
                        mMainProgrammer.reset(5)
                        SystemClock.sleep(5000)
                        // Success requires both a good flash and no interruption; the early return
                        // skips the failure callback.
                        if (!isInterrupted && result) {
                            listener?.onUpdateCompleted(this@CommBoxModel)
                            return
                        }
                    } else throw Exception()
                } catch (e: Exception) {
                }
                // Reached after any exception, a null firmware, a failed flash or an interruption.
                listener?.onUpdateFailed()
            }
        }
    }

    override fun buildDetectRunnable(): KillableRunnable = detectRunnable

    override fun buildFastDetectRunnable(): KillableRunnable? {
        return object : KillableRunnable() {
            public override fun run() {
                // Completion is notified whether or not fast autodetect found the board.
                if (mMainProgrammer.fastAutodetect()) {
                    mBoards.add(motherboard)
                }
                notifyDetectCompleted()
            }
        }
    }

    /**
     * Returns autodetect's outcome, appending the board to mBoards only on success.
     */
    private fun detectMainBoard(): Boolean {
        val result = mMainProgrammer.autodetect()
        if (result) {
            mBoards.add(motherboard)
        } else {
            return false
        }
        return true
    }

    override fun buildResetBoardRunnable(listener: OnResetBoardActionListener?): KillableRunnable? {
        return null
    }

    override fun buildResetPasswordRunnable(client: Client?, listener: OnResetBoardActionListener?): KillableRunnable? {
        return null
    }

    override fun buildServiceDateRunnable(year: Int, month: Int, day: Int, listener: ServiceDateListener?): KillableRunnable? {
        return null
    }

    override fun decodeConfig() {}
}
