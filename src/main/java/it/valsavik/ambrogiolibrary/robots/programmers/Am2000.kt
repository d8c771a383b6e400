/*
 * Binds BaseAm2000Programmer to a fresh Am2000Board instance as its board data and forwards every
 * optional constructor argument unchanged. It adds no behaviour of its own.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Board

class Am2000  @JvmOverloads constructor(
        client: Client? = null,
        firmwareManager: BaseFirmwareManager? = null,
        listener: ProgrammerListener? = null,
        firmware: Firmware_DAO? = null
) : BaseAm2000Programmer<Am2000Board>(client, firmwareManager, listener, firmware, Am2000Board()) {

}
