/*
 * Sets the bridge settings shared by AM50 F4 slave boards. The CAN id is stored as deviceCanId,
 * which selectBridge sends by default. The bridge kernel comes from the am50fm4 file and must
 * report program id 0x1C after loading.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

abstract class Am50F4SlaveProgrammer<T : BaseBoard> : BaseSlaveProgrammer<T> {

    @JvmOverloads
    constructor(client: Client?, firmwareManager: BaseFirmwareManager?, listener: ProgrammerListener?, board: T, canMode: Short, firmware: Array<Dependencies>? = arrayOf(), canId: Int) : super(client, firmwareManager, listener, board, canMode, firmware) {
        // Truncated to a byte, so ids above 0xFF wrap.
        deviceCanId = canId.toByte()
        mainKernel = "kernels/am50fm4/program-am50m4.hex"
        mainKernelProgramId = 0x1C
    }

}
