/*
 * Shared base for M32C programmers. The public program() loads the firmware file through the
 * firmware manager, wraps it in an SRecordImage and passes it to the superclass transfer routine.
 * The protected overload first needs a loaded erase kernel and an erased flash. Most lifecycle
 * hooks here are stubs that return false or do nothing, so subclasses override them. readSerial
 * answers with a serial queried over the client.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Serial

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.RomImage
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

/**
 *	Base programmer class for M32C microcontrollers.
 */
abstract class M32CProgrammer<V : BaseBoard> : Programmer<V, Firmware_DAO> {
	
	override val eraseKernel: String = ""
	override val writeKernel: String = ""

	/**
	 * Use SRecordImage class and then transferProgram method (superclass) to program
	 *
	 */
	override fun program(): Boolean {
		// Returns false without transferring when the manager or firmware is null, or when
		// loadFirmware yields null.
		val sr = SRecordImage(mFirmwareManager?.loadFirmware(mFirmware?.path)
				?: return false)
		// A single 0xFF byte is handed to makePattern as the fill pattern for the transfer.
		val pattern = byteArrayOf(0xFF.toByte())
		return super.transferProgram(sr, 128, 128, makePattern(pattern), offset = 0)
	}

	protected fun program(image: RomImage, offset: Int, run: Boolean) : Boolean {
		val pattern = byteArrayOf(0xFF.toByte())
		// The && chain stops at the first failure, and loadEraseKernel here returns false, so
		// neither the erase nor the transfer runs unless a subclass overrides it.
		return (loadEraseKernel() && eraseFlash()) &&
				transferProgram(image, 256, 128, makePattern(pattern), offset = offset)
	}

	// <editor-fold desc="Override methods">

	override fun progress(progress: Int) {}
	override fun bootMode(): Boolean = false
	override fun loadEraseKernel(): Boolean = false
	override fun loadWriteKernel(): Boolean = false
	override fun update() = false
	override fun setup() {}
	override fun updateStarted() {}
	override fun updateCompleted(result: Boolean) {}
	override fun writeSerial(serial: ByteArray) {}

	/*
	 * Read serial instead of UID
	 */
	override fun readSerial(index: Int): ByteArray {
		// The index argument is not used, so every call sends the same serial query.
		return queryUID()
	}
	// </editor-fold>

	// <editor-fold desc="Utility methods" defaultstate="uptade">

	private fun queryUID(): ByteArray {
		try {
			val serialProtocol = mClient?.command(Serial.Query(), 5)
			// The reply is cast with as?, so a reply of another type gives null instead of a
			// ClassCastException.
			return (serialProtocol as? Serial.Query)?.serialRep?.encode()
					?: throw Exception()
		}catch (e: InstantiationException) {
			e.printStackTrace()
		}catch (e: IllegalAccessException) {
			e.printStackTrace()
		}
		// Reached only after one of the two caught exceptions, and returns an empty array.
		return ByteArray(0)
	}
	// </editor-fold>

	constructor(client: Client?,
	            firmwareManager: BaseFirmwareManager?,
	            listener: ProgrammerListener? = null,
	            firmware: Firmware_DAO? = null,
				boardData: V) : super(client, firmwareManager, listener, firmware, boardData)

	/**
	 * Delegates to the primary constructor and leaves listener and firmware at null.
	 */
	constructor(client: Client?,
	            manager: BaseFirmwareManager?,
	            boardData: V) : this(client = client, firmwareManager = manager, boardData = boardData)

	constructor(client: Client?,
	            manager: BaseFirmwareManager?,
	            listener: ProgrammerListener?,
	            boardData: V) : this(client = client, firmwareManager = manager, listener = listener, boardData = boardData)
}
