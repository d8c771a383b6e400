/*
 * Flashes and detects a CommBox board on top of the LPC programmer base, keeping every result in
 * the shared boardData. update() marks the start, probes the board, rewrites the application (boot
 * mode, kernel load, erase, program), then resets, runs and reads the version back. Detection
 * resets the board and leaves boot mode if it finds it there. It then reads the revision, program
 * id and serial.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.commbox.Serial

import it.valsavik.ambrogiolibrary.Utils
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.IntelHexImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.CommBoxBoard
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.LPC

import timber.log.Timber

class CommBox @JvmOverloads constructor(
	client: Client? = null,
	firmwareManager: BaseFirmwareManager? = null,
	listener: ProgrammerListener? = null,
	firmware: Firmware_DAO? = null
) :
	LPCProgrammer<CommBoxBoard>(client, firmwareManager, listener, firmware, CommBoxBoard()),
	LPC.Commbox {

	override val eraseKernel: String
	    get() = "kernels/commbox/programmer.hex"

	override val targetDevice: String
	    get() = "commbox"

	private fun isBootMode(): Boolean {
		return pollAndcheckProgramId(0xCB);
	}

	override fun setup() {
		// The flash block range is set before the firmware check, so it exists even without
		// firmware. With firmware, a board at revision 5 against firmware revision 7 counts as
		// updated, since 5 <= 7.
		mFlashBlocks = Utils.RangeInt(1, 7);
		if (mFirmware == null) return
		boardData.updated = boardData.revision <= mFirmware!!.revision
	}

	private fun updateApplication(needsToBeUpdated: Boolean = true): Boolean {
		if (!needsToBeUpdated) return true
		var mFirmwareStream =
			mFirmwareManager?.loadFirmware(mFirmware?.path) ?: return false

		val firmware = IntelHexImage(mFirmwareStream)

		// The steps short-circuit: the first failing step stops the chain and the method returns
		// false.
		return if (!bootMode() || !loadWriteKernel() || !eraseFlash() || !program(
				firmware
			)
		) {
			false
		} else {
			true
		}
	}

	override fun update(): Boolean {
		var updated: Boolean = false
		val client = mClient ?: return false
		// Despite the local name, this holds the client's service byte, which is put back at the
		// end of the update.
		val timeout = client.service
		client.service = (-128).toByte()
		updateStarted()
		try {
			// A failed probe is only logged; flashing still goes ahead.
			detectBoard()
		} catch (e: Exception) {
			e.printStackTrace()
		}

		updated = updateApplication()

		if (updated) {
			boardData.setUpdated()
		} else {
			boardData.setError()
		}

		// After flashing, the board is polled, reset and started, with 1.5 s pauses, before its
		// version is read back.
		poll(10)
		reset(5)
		SystemClock.sleep(1500)
		run(5)
		SystemClock.sleep(1500)

		val version = getVersionInfo(5)
		Timber.tag("COMMBOX").d("%d - %02X", version.revision, version.programId)

		boardData.programId = version.programId
		boardData.revision = version.revision

		// This runs after the read-back, so on success it replaces the revision just read with the
		// firmware's revision.
		updateCompleted(updated)
		client.service = timeout

		return updated
	}

	private fun detectBoard() {
		reset(5)
		SystemClock.sleep(1500)

		// A board found in boot mode is started first, so the version read below comes from the
		// running program.
		if (isBootMode()) {
			run(10)
			SystemClock.sleep(1500)
		}

		var version = getVersionInfo(10)

		// Only a board out of boot mode with a nonzero revision counts as running and has its
		// serial read. Otherwise the revision is zeroed. The program id is stored either way.
		if (!isBootMode() && version.revision != 0) {
			Timber.tag("COMMBOX").d("%d - %02X - %02X", version.revision, version.programId, version.programVariant)
			boardData.revision = version.revision
			boardData.setSerial(readSerial(0))
			Timber.tag("COMMBOX").d("running: " + version.revision)
		} else {
			boardData.revision = 0
			Timber.tag("COMMBOX").d("Not Running!")
		}
		boardData.programId = version.programId
	}

	/**
	 * Like detectBoard but without the first reset, with a 500 ms wait and no serial read; it
	 * returns true whatever it finds.
	 */
	fun fastAutodetect(): Boolean {
		if (isBootMode()) {
			run(10)
			SystemClock.sleep(500)
		}
		val version = getVersionInfo(10)
		if (!isBootMode() && version.revision != 0) {
			boardData.revision = version.revision
		} else {
			boardData.revision = 0
		}
		boardData.programId = version.programId
		return true
	}

	override fun autodetect(): Boolean {
		val client = mClient ?: return false
		client.service = (-128).toByte()
		val timeout = client.timeout
		// The 2.0 timeout applies only to detection. The finally block restores the old value and
		// reports success or failure, whether poll or detectBoard failed.
		client.timeout = 2.0
		sendAutodetectStart(boardData)
		boardData.detecting = true
		var err = false
		try {
			if (!poll(10)) {
				throw Exception()
			}
			detectBoard()
		} catch (e: Exception) {
			e.printStackTrace()
			err = true
		} finally {
			detectCompleted(!err)
			client.timeout = timeout
		}
		return !err
	}

	override fun loadEraseKernel(): Boolean {
		// Loads the file named by writeKernel, which is eraseKernel. loadWriteKernel delegates
		// here, so erase and write share one kernel.
		val it = mFirmwareManager?.loadKernel(writeKernel) ?: return false
		return loadKernel(0, IntelHexImage(it))
	}

	override val writeKernel: String
	    get() = eraseKernel

	override fun loadWriteKernel(): Boolean {
		return loadEraseKernel()
	}

	override fun bootMode(): Boolean {
		val client = mClient ?: return false
		client.service = (-128).toByte()

		if(!isBootMode()) {
			reset(5)
			SystemClock.sleep(500)
			poll(5)
		}

		return isBootMode()
	}

	override fun queryUID(): ByteArray {
		return readSerial(0)
	}

	override fun readSerial(index: Int): ByteArray {
		mClient ?: return byteArrayOf()
		// The index is ignored. A missing or wrong-type reply throws, while the two reflection
		// exceptions give an empty array.
		return try {
			(mClient!!.command(
				Serial.UuidQuery(),
				5
			) as? Serial.UuidQuery)
				?.uuidRep
				?.encode() ?: throw Exception()

		} catch (e: InstantiationException) {
			e.printStackTrace()
			byteArrayOf()
		} catch (e: IllegalAccessException) {
			e.printStackTrace()
			byteArrayOf()
		}
	}

	override fun writeSerial(serial: ByteArray) {
	}

	override fun progress(progress: Int) {
		boardData.progress = progress
	}

	override fun updateStarted() {
		sendAutodetectStart(boardData)
		boardData.updating = true
	}

	override fun updateCompleted(result: Boolean) {
		if (result) boardData.revision = mFirmware?.revision ?: 0
		boardData.notFound = !result
		boardData.updating = false
	}

	protected fun detectCompleted(result: Boolean) {
		boardData.notFound = !result
		boardData.detecting = false
	}

}
