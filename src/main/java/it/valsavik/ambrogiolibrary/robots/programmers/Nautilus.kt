/*
 * Programs Nautilus boards on top of BaseNautilusProgrammer and adds battery measurement.
 * readBatteryValues reads the battery over the client again and again for a fixed window and
 * stores the average in the board data.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.toolbox.Battery

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.board.NautilusBoard

class Nautilus: BaseNautilusProgrammer<NautilusBoard> {

	companion object {
		private const val BATTERY_READ_SECONDS = 3
	}

	override val targetDevice: String = "nautilus"

	private fun sampleBattery(client: Client): Boolean {
		val start = SystemClock.uptimeMillis()
		val now = start
		var readSum = 0.0f
		var n = 0
		// Polls with no delay for BATTERY_READ_SECONDS * 1000 = 3000 ms. The first check passes at
		// once, so n is at least 1 before the division.
		while(SystemClock.uptimeMillis() - now < BATTERY_READ_SECONDS * 1000) {
			val v = readBatteryValue(client)
			readSum += v
			++n
		}
		// A failed read counts as 0, so readings of 100, 0 and 200 store 100.0.
		boardData.batteryValue = readSum / n.toFloat()
		return true
	}
	
	override fun readBatteryValues(): Boolean {
		// Returns false when there is no client, and otherwise returns the true that sampleBattery
		// gives.
		return mClient?.let { client ->
			sampleBattery(client)
		} ?: return false
	}

	private fun readBatteryValue(client: Client): Short {
		try {
			val battValue = client.command(Battery.QueryValue(), 5)
			// A reply of another type falls back to 0.
			return (battValue as? Battery.QueryValue)?.valueRep ?: 0
		}catch (instExc: InstantiationException) {
			instExc.printStackTrace()
		}catch (iace: IllegalAccessException) {
			iace.printStackTrace()
		}
		return 0
	}
	
	@JvmOverloads
	constructor(client: Client? = null,
	            manager: BaseFirmwareManager? = null,
	            listener: ProgrammerListener? = null,
	            firmware: Firmware_DAO? = null,
				board: NautilusBoard = NautilusBoard())
		: super(client, manager, listener, firmware, board)
}
