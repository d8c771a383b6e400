/*
 * Drives detection, firmware update and header reset for a robot built around a single Am50
 * programmer. The programmer is created in init through setupProgrammers, and the motherboard
 * property reads and writes that programmer's board data. Each operation is packaged as a
 * KillableRunnable that fills the inherited mBoards list and reports through the base class's
 * notify methods or the listener passed in. The builders for password reset and service date
 * return null.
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
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener

/**
 * The firmware manager may be null and is passed unchanged to BaseRobot together with the client
 * and listener.
 */
class Am3000Model(
    firmwareManager: FirmwareManager?,
    client: Client,
    listener: OnDetectListener
) : BaseRobot<Am50Board, Am50>(firmwareManager, client, listener) {
    /**
     * This single instance is returned by every buildDetectRunnable call, so each full detection
     * reuses the same object.
     */
    private val detectRunnable = object : KillableRunnable() {
        override fun run() {
            // A failed detection reports NO_RESPONSE_FROM_DEVICE and returns, so
            // notifyDetectCompleted is not reached.
            if (!detectMainBoard()) {
                notifyBoardException(OnDetectListener.BoardError.NO_RESPONSE_FROM_DEVICE)
                return
            }

            // If the run is interrupted after a successful detection, it reports neither
            // completion nor an error.
            if (!isInterrupted()) {
                notifyDetectCompleted()
            }
        }
    }

    /**
     * Runs after detectRunnable is initialized. It assigns mMainProgrammer, which the motherboard
     * getter reads, so that property only works once construction has finished.
     */
    init {
        setupProgrammers()
    }

    /**
     * The board lives on the programmer, not in this class; the setter casts to Am50 to reach its
     * writable boardData.
     */
    override var motherboard: Am50Board
        get() = mMainProgrammer.boardData
        set(motherboardProgrammer) {
            (mMainProgrammer as Am50).boardData = motherboardProgrammer
        }

    override val motherboardType: String
        get() = motherboard.getType()

    override fun setupProgrammers() {
        mMainProgrammer = Am50(mClient, mFirmwareManager, this)
    }

    override fun decodeConfig() {}
    /**
     * Returns true when the board's program id is one of ProgramID.AM50_UTILITY_ids.
     */
    override fun isVirgin(): Boolean {
        return ProgramID.contain(ProgramID.AM50_UTILITY_ids, motherboard.getProgramId())
    }

    /**
     * Both date and time start as zero-length arrays.
     */
    override var date: ByteArray = ByteArray(0)
    override var time: ByteArray = ByteArray(0)

    override fun buildUpdateRunnable(
        listener: OnUpdateListener?,
        firmware: Firmware_DAO?,
        programId: Int
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                // The list is cleared before the update starts, so a failed update leaves mBoards
                // empty.
                mBoards.clear()

                val updated = mMainProgrammer.updateWith(firmware)
                if (updated) {
                    mBoards.add(mMainProgrammer.boardData)
                }

                // Completion needs both a successful update and no interruption. For example,
                // updated = true on an interrupted run still calls onUpdateFailed.
                if (!isInterrupted() && updated) listener?.onUpdateCompleted(this@Am3000Model)
                else listener?.onUpdateFailed()
            }
        }
    }

    /**
     * There is no password reset for this model, so this returns null, as buildServiceDateRunnable
     * also does.
     */
    override fun buildResetPasswordRunnable(
        client: Client?,
        listener: OnResetBoardActionListener?
    ): KillableRunnable? {
        return null
    }

    override fun buildDetectRunnable(): KillableRunnable {
        return detectRunnable
    }

    /**
     * Reads the current header, sets program id 191 in it and writes it back through
     * Am50.updateHeader. The listener gets completed or failed based on that single Boolean
     * result.
     */
    override fun buildResetBoardRunnable(listener: OnResetBoardActionListener?): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                val hdr = motherboard.getHeader()
                hdr.changeProgramId(191)
                val ok = (mMainProgrammer as Am50).updateHeader(hdr)
                if (ok) {
                    listener?.onResetMotherboardCompleted(this@Am3000Model)
                } else {
                    listener?.onResetFailed(this@Am3000Model)
                }
            }
        }
    }

    override fun buildServiceDateRunnable(
        year: Int,
        month: Int,
        day: Int,
        listener: ServiceDateListener?
    ): KillableRunnable? {
        return null
    }

    /**
     * Uses fastAutodetect in place of the full autodetect; on failure it reports
     * NO_RESPONSE_FROM_DEVICE and ends before notifyDetectCompleted.
     */
    override fun buildFastDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                val ok = mMainProgrammer.fastAutodetect()
                if (ok) {
                    // Boards from an earlier detection are dropped before the board is added.
                    mBoards.clear()
                    motherboard = mMainProgrammer.boardData as Am50Board
                    mBoards.add(motherboard)
                } else {
                    notifyBoardException(OnDetectListener.BoardError.NO_RESPONSE_FROM_DEVICE)
                    return
                }
                // Completion is reported only after a successful fast detection.
                notifyDetectCompleted()
            }
        }
    }

    /**
     * Returns the result of autodetect. On success it stores the detected board as motherboard and
     * appends it to mBoards.
     */
    private fun detectMainBoard(): Boolean {
        var detected = mMainProgrammer.autodetect()
        if (detected) {
            motherboard = mMainProgrammer.boardData
            mBoards.add(motherboard)

            if (ProgramID.contain(
                    ProgramID.AM50_TEST_ids,
                    motherboard.getProgramId()
                )
            ) detected = true
        }

        return detected
    }
}
