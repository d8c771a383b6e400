/*
 * Sets up Am2000BaseConfig for the line200 config tool image; the Firmware_DAO passed up carries
 * 34911 and 21, matching configRev and lastSupportedConfig. With no desired version given, -1 is
 * passed.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager

class Line200ConfigUpdater @JvmOverloads constructor(
    client: Client?,
    firmwareManager: BaseFirmwareManager?,
    listener: ProgrammerListener?,
    desiredConfigVersion: Int = -1
) : Am2000BaseConfig(
    client, firmwareManager, listener,
    Firmware_DAO("kernels/am2000/tools/line200config.a37", 34911, 21), desiredConfigVersion
) {
    override val configRev: Int = 34911
    override val lastSupportedConfig: Int = 21


}
