/*
 * Configures an Am2000BaseConfig to run one fixed NCR config tool image. Its Firmware_DAO repeats
 * the values 33814 and 13 that the overrides below declare.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager

class NCRConfigUpdater @JvmOverloads constructor(client: Client?,
                                       firmwareManager: BaseFirmwareManager?,
                                       listener: ProgrammerListener?,
                                       desiredConfigVersion: Int = -1) :
		Am2000BaseConfig(
				client,
				firmwareManager,
				listener,
				Firmware_DAO("kernels/am2000/tools/ncrconfig.a37", 33814, 13),
				desiredConfigVersion) {
	/** Configuration revision */
	override val configRev = 33814
	
	/** Last supported configuration */
	override val lastSupportedConfig = 13
}
