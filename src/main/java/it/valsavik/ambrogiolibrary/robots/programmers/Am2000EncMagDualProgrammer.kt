/*
 * Supplies the encmagdual-specific parts of the Am2000LPC11Programmer flow: the kernel path, the
 * target name, the flash block list and the serial read. setup fills mFlashBlocks with 1 to 7.
 * readSerial answers with the UID the device returns to Magnetencoder.QueryUid. progress forwards
 * each value to boardData.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import com.zaldetec.valdalor.commons.definitions.protocols.magnetencoder.Magnetencoder

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000EncMagDual

/**
 * Defaults give deviceId 90 and skippable false, while client, firmwareManager and listener must
 * be passed.
 */
class Am2000EncMagDualProgrammer  // 90

@JvmOverloads constructor(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    firmware: Dependencies? = null,
    board: Am2000EncMagDual = Am2000EncMagDual(),
    deviceId: Int = 90,
    skippable: Boolean = false
) :
    Am2000LPC11Programmer<Am2000EncMagDual>(client, firmwareManager, listener, firmware, board, deviceId, skippable) {
    override val targetDevice: String = "encmagdual"

    override val mProgrammingKernel: String = "kernels/modules/programmagnetencoder.hex"

    public override fun setup() {
        val flashBlocks = IntArray(7)
        val range: IntRange = flashBlocks.indices
        // Each index i stores i + 1, so the seven slots become 1, 2, 3, 4, 5, 6, 7.
        for (element in range) {
            flashBlocks[element] = element +1
        }
        this.mFlashBlocks = flashBlocks
    }

    // The index is ignored, so every slot gets the same UID.
    override fun readSerial(index: Int): ByteArray {
        return queryUID()
    }

    private fun queryUID(): ByteArray {
        try {
            val uid: ByteArray? =
                this.mClient?.command(Magnetencoder.QueryUid(), 5)?.uidRep?.encode()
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
