/*
 * Supplies the gsm-specific parts of the Am2000LPC11Programmer flow: the kernel path, the target
 * name, flash blocks 1 to 7, and a serial read that returns the UID the device gives to
 * Gsm.QueryUid. Unlike the encmagdual programmer, every constructor argument has a default, with
 * deviceId 82 and skippable true.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Gsm

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Gsm

class Am2000GsmProgrammer  // 82

@JvmOverloads constructor(
    client: Client? = null,
    firmwareManager: BaseFirmwareManager? = null,
    listener: ProgrammerListener? = null,
    firmware: Dependencies? = null,
    board: Am2000Gsm = Am2000Gsm(),
    deviceId: Int = 82,
    skippable: Boolean = true
) :
    Am2000LPC11Programmer<Am2000Gsm>(client, firmwareManager, listener, firmware, board, deviceId, skippable) {
    override val mProgrammingKernel: String
        get() = "kernels/modules/programgsm.hex"

    override val targetDevice: String
        get() = "gsm"

    public override fun setup() {
        // These are the same seven blocks that the encmagdual programmer builds in a loop.
        this.mFlashBlocks = intArrayOf(1, 2, 3, 4, 5, 6, 7)
    }

    override fun readSerial(index: Int): ByteArray {
        return queryUID()
    }

    private fun queryUID(): ByteArray {
        try {
            // A null client, reply or uidRep anywhere in the chain leaves uid null.
            val uid: ByteArray? =
                this.mClient?.command(Gsm.QueryUid(), 5)?.uidRep?.encode()
            return uid ?: throw Exception()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Reached only after one of the two caught exceptions.
        return ByteArray(0)
    }

    override fun progress(progress: Int) {
        boardData.setProgress(progress)
    }
}
