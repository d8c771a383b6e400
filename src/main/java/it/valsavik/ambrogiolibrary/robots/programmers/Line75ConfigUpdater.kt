/*
 * Sets up Am2000BaseConfig for the line75 config tool image; the Firmware_DAO carries 53814 and
 * 19, matching configRev and lastSupportedConfig. The desired version defaults to -1.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager

class Line75ConfigUpdater @JvmOverloads constructor(
	client: Client?,
	firmwareManager: BaseFirmwareManager?,
	listener: ProgrammerListener?,
	desiredConfigVersion: Int = -1
) : Am2000BaseConfig(
		client,
		firmwareManager,
		listener,
		Firmware_DAO("kernels/am2000/tools/line75config.a37", 53814, 19),
		desiredConfigVersion
	) {
	override val configRev: Int = 53814
	override val lastSupportedConfig: Int = 19



}
