/*
 * Flashes the compass board through the LPC11 programming flow inherited from
 * Am2000LPC11Programmer, which gets its kernel path, target name and block list here. Serial reads
 * are answered by asking the board for its UID over the client. Progress updates are written
 * straight onto the board data.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Compass

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Compass3d

class Am2000Compass3dProgrammer @JvmOverloads constructor(
        client: Client?, manager: BaseFirmwareManager?,
        listener: ProgrammerListener?, dependencies: Dependencies? = null,
        board: Am2000Compass3d = Am2000Compass3d(),
        deviceId: Int = 0x54, skippable: Boolean = true
) : Am2000LPC11Programmer<Am2000Compass3d>(client, manager, listener, dependencies, board, deviceId, skippable) {

    override var mProgrammingKernel: String = "kernels/modules/programcompass.hex"
    override val targetDevice: String = "compass"

    override fun setup() {
        // The seven block indices, 1 to 7, that the inherited flow reads from mFlashBlocks.
        mFlashBlocks = intArrayOf(1, 2, 3, 4, 5, 6, 7)
    }

    /**
     * The serial is taken from the live UID query rather than from stored data.
     */
    override fun readSerial(index: Int): ByteArray =
            queryUID()

    override fun progress(progress: Int) {
        boardData.progress = progress
    }

    private fun queryUID(): ByteArray {
        return try {
            val rep: Compass.QueryUid? = mClient?.command(Compass.QueryUid(), 5)
            // A null client, reply or uid field throws a plain Exception, which reaches the caller
            // because only the two exceptions below are caught.
            rep?.uidRep?.encode() ?: throw Exception()
        } catch( e : InstantiationException) {
            // These two failures are logged and reported as an empty array.
            e.printStackTrace()
            ByteArray(0)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            ByteArray(0)
        }
    }
}
