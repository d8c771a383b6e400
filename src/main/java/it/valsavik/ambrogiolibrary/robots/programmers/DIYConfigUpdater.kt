/*
 * Sets up Am2000BaseConfig for the DIY config tool image; the Firmware_DAO passed up carries 40930
 * and 2, the values configRev and lastSupportedConfig return. The desired version defaults to 0.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager

class DIYConfigUpdater @JvmOverloads constructor(
	client: Client? = null,
	firmwareManager: BaseFirmwareManager? = null,
	listener: ProgrammerListener? = null,
	desiredConfigVersion: Int = 0
) : Am2000BaseConfig(
	client, firmwareManager, listener,
	Firmware_DAO("kernels/am2000/tools/diyconfig.a37", 40930, 2), desiredConfigVersion
) {
	override val configRev: Int = 40930
	override val lastSupportedConfig: Int = 2


}
