/*
 * Drives a board of this family through a `Client`: detecting it, updating its firmware, and
 * reading or writing its EEPROM configuration, logs, serial, date, time and battery level. The
 * public operations set the client service to 0x80, replace the timeout and poll the board. They
 * then put it in boot mode and load a helper kernel with `loadKernel` before moving memory through
 * the inherited `read`/`write` in packets of at most 128 bytes. Results land in `boardData` (cast
 * to `Am2000Board` where needed). `bootMode()` must succeed before any kernel is loaded, and the
 * EEPROM kernel must be loaded before EEPROM headers, configuration or logs are touched.
 */
package it.valsavik.ambrogiolibrary.robots.programmers

import android.os.SystemClock

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Service
import com.zaldetec.valdalor.commons.definitions.protocols.toolbox.Battery

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.programmers.SRecordImage
import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Board
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Am2000Interface

import java.nio.ByteBuffer
import java.util.UUID

import timber.log.Timber

abstract class BaseAm2000Programmer<V : BaseBoard>(

	client: Client? = null,
	firmwareManager: BaseFirmwareManager? = null,
	listener: ProgrammerListener? = null,
	firmware: Firmware_DAO? = null,
	boardData: V
) : H8Programmer<V>(client, firmwareManager, listener, firmware, boardData), Am2000Interface {

	companion object {

		/**
		 * Length of the sampling window used by `readBatteryValues`, in seconds.
		 */
		const val BATTERY_READ_SECONDS = 3
		const val FIRST_CRC16_L200_CONFIG_VERSION = 19
		const val FIRST_CRC16_CONFIG_VERSION = 20

		/**
		 * One-byte checksum: adds the unsigned bytes to `startValue` modulo 256, then inverts the
		 * result. Example: start 0x05 and bytes 01 02 give a sum of 0x08, and the function returns
		 * 0xF7.
		 */
		private fun checksum(bytes: ByteArray, startValue: Byte): Byte {

			var newValue = (startValue.toInt() and 0xFF).toByte()
			bytes.forEach { value ->
				newValue = (newValue + (value.toInt() and 0xFF)).toByte()
			}
			return (newValue.toInt().inv() and 0xFF).toByte()
		}

		/**
		 * 16-bit CRC seeded with the start byte; each input byte is folded in through a
		 * shift-and-xor step, and every intermediate value is masked to 16 bits.
		 */
		private fun crc16(bytes: ByteArray, startValue: Byte): Short {

			var newValue = startValue.toShort()

			bytes.forEach { value ->
				var b = (value.toInt() xor (newValue.toInt() ushr 8)) and 0xFF
				b = b xor (b ushr 4)
				newValue = (((newValue.toInt() shl 8) xor (b shl 12) xor (b shl 5) xor b) and 0xFFFF).toShort()
			}

			return newValue
		}

		@JvmStatic
		fun checksum(programId: Int, rawData: ByteArray, startValue: Byte): ByteArray {
			val isCrc16 = isCRC16Configuration(programId, startValue.toInt())

			val newRawData = ByteArray(rawData.size + if (isCrc16) 2 else 1)

			for (i in rawData.indices) {
				newRawData[i] = rawData[i]
			}

			if (isCrc16) {
				val crc16 = crc16(rawData, startValue)

				newRawData[rawData.size] = (crc16.toInt().shr(8) and 0xFF).toByte()
				newRawData[rawData.size + 1] = (crc16.toInt() and 0xFF).toByte()


			} else {
				val checksum = checksum(rawData, startValue)

				newRawData[rawData.size] = checksum
			}


			return newRawData
		}

		/**
		 * A version must be strictly greater than the constant: for `CRC16_IDS`, version 20 still
		 * gets the one-byte checksum and 21 gets CRC16; for `CRC16_200_IDS` the switch happens at
		 * 20.
		 */
		private fun isCRC16Configuration(programId: Int, configVersion: Int) =
			ProgramID.contain(ProgramID.CRC16_IDS, programId) && configVersion > FIRST_CRC16_CONFIG_VERSION ||
				ProgramID.contain(ProgramID.CRC16_200_IDS, programId) && configVersion > FIRST_CRC16_L200_CONFIG_VERSION ||
				// DIY has always CRC16 configuration
				ProgramID.contain(ProgramID.DIY_ids, programId)
	}

	constructor(client: Client?, manager: BaseFirmwareManager?, boardData: V) : this(
		client,
		manager,
		null,
		null,
		boardData
	)

	constructor(
		client: Client?,
		manager: BaseFirmwareManager?,
		listener: ProgrammerListener?,
		boardData: V
	) : this(
		client,
		manager,
		listener,
		null,
		boardData
	)

	constructor(client: Client?, boardData: V) : this(
		client,
		null,
		null,
		null,
		boardData
	)

	constructor(boardData: V) : this(
		null,
		null,
		null,
		null,
		boardData
	)

	override val targetDevice: String
		get() = "am2000"

	private var mRobotDate = byteArrayOf()

	private var mRobotTime = byteArrayOf()

	/**
	 * Clears the abort flag, selects flash blocks 2 to 9 for programming, and marks the board as
	 * updated when its revision is not newer than the loaded firmware's.
	 */
	override fun setup() {
		mAbort = false
		mFlashBlocks = intArrayOf(2, 3, 4, 5, 6, 7, 8, 9)

		mFirmware?.let { firmware ->
			boardData.updated = boardData.revision <= firmware.revision
		}
	}

	override fun readDate(): Boolean {
		// Three bytes are read from this fixed address; an empty reply means failure, and whatever
		// was read is kept for `autodetect`.
		mRobotDate = read(0x80000004.toInt(), 0x03.toByte())
		return mRobotDate.isNotEmpty()
	}

	override fun readTime(): Boolean {
		mRobotTime = read(0x80000000.toInt(), 0x03.toByte())
		return mRobotTime.isNotEmpty()
	}

	/**
	 * Read totalSize bytes starting from startAddress, in packets of 128 bytes
	 *
	 * @return Read data
	 */
	private fun readRawData(startAddress: Int, totalSize: Int): ByteArray {

		val byteBuffer = ByteBuffer.allocate(totalSize)
		var dataSize = totalSize
		var offset = startAddress

		while (dataSize > 0) {
			val packetSize = Math.min(dataSize, 128)
			byteBuffer.put(read(offset, packetSize.toByte()))
			dataSize -= packetSize
			offset += packetSize

		}

		byteBuffer.flip()
		return byteBuffer.array()
	}

	/**
	 * Fills `totalSize` bytes from `startAddress` with `value`, in packets of at most 128 bytes.
	 * It stops at the first failed write, leaving earlier packets already written.
	 */
	private fun writeRawData(startAddress: Int, totalSize: Int, value: Byte): Boolean {

		var dataSize = totalSize
		var offset = startAddress

		while (dataSize > 0) {
			val packetSize = Math.min(dataSize, 128)
			val packetData = ByteArray(packetSize)
			packetData.fill(value)
			val response = ByteBuffer
				.wrap(packetData)
				.let { data ->
					write(offset, data)
				}

			if (!response)
				return false

			dataSize -= packetSize
			offset += packetSize

		}


		return true
	}

	/**
	 * The size comes from `ConfigManager` for the board's program id and configuration version.
	 * Reading starts at 0x403, just after the 3-byte header at 0x400, which is where
	 * `writeConfiguration` stores its first copy.
	 */
	override fun readConfiguration(): ByteArray {
		val boardData = this.boardData as Am2000Board
		val size = ConfigManager.getConfigSize(boardData.programId, boardData.configVersion)
		Timber.tag("AM2000").d("readConfiguration %s", size)
		return readRawData(0x403, size)
	}


	override fun readErrors(): ByteArray {
		return readRawData(0x500, 768)
	}

	override fun readBatteryLog(): ByteArray {
		return readRawData(0x100, 736)
	}

	private fun printLogs(logsData: ByteArray) {

		var dbg = ""
		for (i in logsData.indices) {
			val element = logsData[i]

			if (i % 8 == 0) dbg += "\n"

			dbg += String.format("%02X ", element)
		}
		Timber.tag("LOGS").d(dbg)
	}

	/**
	 * Returns false when there is no firmware manager or the kernel cannot be loaded; otherwise
	 * the S-record image goes to kernel slot 1. The write kernel uses slot 2, the EEPROM kernel
	 * slot 0 and the battery kernel slot 4.
	 */
	override fun loadEraseKernel(): Boolean {
		val kernelData = mFirmwareManager?.loadKernel(eraseKernel)
		return (kernelData != null) &&
			(loadKernel(1, SRecordImage(kernelData)))
	}

	override fun loadWriteKernel(): Boolean {
		val kernelData = mFirmwareManager?.loadKernel(writeKernel)
		return (kernelData != null) &&
			(loadKernel(2, SRecordImage(kernelData)))
	}

	override fun writeEEPRomKernel(): Boolean {
		val kernelData =
			mFirmwareManager?.loadKernel("kernels/am2000/configam2000.a37")
		return (kernelData != null) &&
			(loadKernel(0, SRecordImage(kernelData)))
	}

	override fun writeBatteryKernel(): Boolean {
		val kernelData =
			mFirmwareManager?.loadKernel("kernels/am2000/bridgebattery.a37")
		return (kernelData != null) &&
			(loadKernel(4, SRecordImage(kernelData)))
	}

	private fun readBoardType(): Byte {
		// An empty reply yields 0 rather than an error.
		val response = read(0xC0000000.toInt(), 1)

		return if (response.isEmpty()) 0 else response[0]
	}

	/**
	 * Reads a 3-byte header at 0x400 and then at 0x0, and each header that passes `check()`
	 * overwrites the previous one, so the copy at 0x0 wins when both are valid. `boardData.header`
	 * is never cleared here, so a header from an earlier call also makes this return true.
	 */
	override fun readEEPRomHeader(): Boolean {

		val boardData = this.boardData as Am2000Board
		listOf(0x400, 0x0).forEach { addres ->

			val header = H8Header(
				read(
					addres,
					3.toByte()
				)
			)

			if (header.check())
				boardData.header = header
		}

		return boardData.header != null
	}

	protected fun writeEepromHeader(header: H8Header, address: Int): Boolean {

		return ByteBuffer
			.wrap(header.data)
			.let { data ->
				write(address, data)
			}

	}

	/**
	 * Writes the header to both copies and ignores the individual write results; success is
	 * decided by reading the headers back.
	 */
	private fun writeEepromHeader(header: H8Header): Boolean {

		listOf(0x400, 0x0).forEach { addres ->

			ByteBuffer
				.wrap(header.data)
				.let { data ->
					write(addres, data)
				}

		}

		return readEEPRomHeader()
	}

	/**
	 * Uses a 1-second timeout, and the previous timeout is restored on every path. If the board is
	 * in boot mode it is told to run and given 500 ms before polling. Success requires a `SetDate`
	 * reply whose `okRep` is 0xFF.
	 */
	override fun setServiceDate(year: Int, month: Int, day: Int): Boolean {
		val client = mClient ?: return false

		val oldTimeout = client.timeout
		client.service = 0x80.toByte()
		client.timeout = 1.0

		if (isBootMode()) {
			run(10)
			SystemClock.sleep(500)
		}

		if (!isBootMode() && poll(10)) {

			val cmd = Service.SetDate(
				year.toByte(),
				month.toByte(),
				day.toByte()
			)

			return try {

				val reply = client.command(cmd, 5)
				((reply as? Service.SetDate)?.okRep == 0xFF.toByte())

			} catch (e: InstantiationException) {
				e.printStackTrace()
				false
			} catch (e: IllegalAccessException) {
				e.printStackTrace()
				false

			} finally {
				client.timeout = oldTimeout
			}
		}

		client.timeout = oldTimeout

		return false
	}


	/**
	 * `index` is not used; the same 18 bytes at 0x3EE are always read, with 16 serial bytes
	 * followed by a 2-byte checksum (high byte first).
	 */
	override fun readSerial(index: Int): ByteArray {
		return read(0x3EE, 18)
	}

	override fun writeSerial(serial: ByteArray) {

		ByteBuffer
			.wrap(serial)
			.let { data ->
				write(0x3EE, data)
			}
	}

	override fun progress(progress: Int) {
		boardData.progress = progress
	}

	/**
	 * Execute 16 bit checksum on given data
	 */
	private fun serialChecksum(serial: ByteArray): Int {

		if (serial.isEmpty()) {
			return 0
		}

		return (serial.map { it.toInt() }.reduceIndexed { index, a, b ->

			if (index == 1) {
				(b and 0xFF) + (a and 0xFF)
			} else {
				(b and 0xFF) + (a and 0xFFFF)
			}
		})
	}

	private fun checkBoardSerial(): ByteArray {
		var data = readSerial(0x0) ?: return byteArrayOf()

		// The stored checksum is rebuilt from bytes 16 (high) and 17 (low) and compared with the
		// sum of the first 16 bytes.
		val readSum = ((data[16].toInt() shl 8) and 0xFFFF) or (data[17].toInt() and 0xFF)
		val computedSum = serialChecksum(data.dropLast(2).toByteArray())

		if (readSum != computedSum) {//Checksum mismatched
			// On a mismatch the board receives a freshly generated random serial, and that new
			// serial is what gets returned.
			data = buildBoardSerial().also {
				writeSerial(it)
			}
		}

		// Only the 16 serial bytes are returned; the checksum bytes are dropped.
		return ByteBuffer
			.allocate(16)
			.apply {
				put(data, 0, 16)
			}
			.let { buffer ->

				buffer.array()
			}
	}

	private fun buildBoardSerial(): ByteArray {

		// Builds 18 bytes: the UUID's two longs in big-endian order fill bytes 0 to 15, and the
		// serial checksum of those bytes goes at absolute positions 16 and 17. `rewind()` does not
		// affect what `array()` returns.
		val uuid = UUID.randomUUID()
		val uuidMSB = uuid.mostSignificantBits
		val uuidLSB = uuid.leastSignificantBits

		return ByteBuffer
			.allocate(18)
			.apply {

				putLong(uuidMSB)
				putLong(uuidLSB)

				rewind()
				val uuidSum = serialChecksum(array().dropLast(2).toByteArray())

				put(16, ((uuidSum shr 8) and 0xFF).toByte()) // MSB
				put(17, (uuidSum and 0xFF).toByte()) // LSB
			}
			.let { buffer ->

				buffer.array()
			}
	}

	/**
	 * Verify that firmware need an update and if necessary update it
	 *
	 * @return boolean Update success
	 */
	override fun update(): Boolean {
		val client = mClient ?: return false
		val firmware = mFirmware ?: return false

		var success = false
		// The previous service is restored after the update finishes.
		val oldServiceState = client.service
		client.service = 0x80.toByte()

		updateStarted()

		val versionDate = getVersionInfo(5)

		// Program id 98 from the poll, or a revision that differs from the firmware's, forces
		// reprogramming. The `&&` chain stops at the first failing step, so a failed erase never
		// reaches programming, and a failed programming step skips the reset and run.
		if (pollAndcheckProgramId(98) || versionDate.revision != firmware.revision) {

			if (bootMode() && loadEraseKernel() && eraseFlash() && loadWriteKernel() && program()
				&& reset(5) && poll(20) && run(20)
			) {
				success = true
			}

			if (success) {
				boardData.setUpdated()
			} else {
				boardData.setError()
			}

		} else {
			// Up to date
			success = true
			boardData.setUptodate()
		}

		updateCompleted(success)

		client.service = oldServiceState

		return success
	}

	override fun updateStarted() {
		sendAutodetectStart(boardData)
		boardData.updating = true
	}

	/**
	 * Only a successful operation copies the firmware revision into `boardData`, using 0 when
	 * there is no firmware.
	 */
	override fun updateCompleted(result: Boolean) {
		if (result) {
			boardData.revision = mFirmware?.revision ?: 0
		}
		boardData.notFound = !result
		boardData.updating = false
	}

	@Throws(Exception::class)
	protected open fun _detect(client: Client) {

		client.service = 0x80.toByte()
		reset(5)
		SystemClock.sleep(500)

		if (isBootMode()) {
			run(10)
			SystemClock.sleep(500)
		}

		getVersionInfo(10).apply {
			boardData.programId = programId
			if (!isBootMode() && revision != 0) {
				boardData.revision = revision
				Timber.tag("AM2000").d("running: %s", revision)

			} else {
				boardData.revision = 0
				Timber.tag("AM2000").d("Not Running!")
			}
		}
	}

	/**
	 * Execute a fast auto detect.<br></br>
	 * If the device is not in boot mode will be readed the it's version
	 *
	 * @return boolean
	 */
	fun fastAutodetect(): Boolean {

		val client = mClient ?: return false
		val oldTimeout = client.timeout
		client.service = 0x80.toByte()
		client.timeout = 2.0

		var success = true
		sendAutodetectStart(boardData)
		boardData.detecting = true

		// The result of this first version query is not used.
		getVersionInfo(10)

		if (isBootMode()) {
			run(10)
			SystemClock.sleep(500)
		}

		getVersionInfo(10).also {

			// Utility program ids get revision 0, boot mode and the EEPROM kernel, then the header
			// is read and the board reset. Any other id simply records the reported revision and
			// program id, and success stays true. The service is not restored afterwards.
			if (ProgramID.contain(ProgramID.UTILITY_IDS, it.programId)) {

				boardData.revision = 0
				success =
						(bootMode()) && writeEEPRomKernel()/*scrivi kernel su EEPRom*/ &&
						readEEPRomHeader() && reset(5)

			} else {
				boardData.revision = it.revision
				boardData.programId = it.programId
			}
		}

		boardData.detecting = false
		client.timeout = oldTimeout
		return success
	}

	/**
	 * Execute a complete auto detect
	 *
	 * @return boolean
	 */
	override fun autodetect(): Boolean {

		val client = mClient ?: return false
		val oldTimeout = client.timeout
		client.service = 0x80.toByte()
		client.timeout = 2.0

		var success = false
		sendAutodetectStart(boardData)

		boardData.detecting = true

		try {

			// The order matters: `_detect` records the program id and revision, boot mode is
			// needed to load the EEPROM kernel, and the EEPROM reads below depend on that kernel
			// being in place.
			if (poll(10)) {

				_detect(client)

				success =
					(bootMode()) && writeEEPRomKernel() && // Write eeprom kernel
					pollAndcheckProgramId(133) && readEEPRomHeader()

				if (success) {

					boardData.setHardwareRevision(readBoardType().toInt())
					boardData.setSerial(checkBoardSerial())

					val boardData = this.boardData as Am2000Board

					// Date and time are set to null when their reads return nothing.
					boardData.robotDate = if (readDate()) mRobotDate else null
					boardData.robotTime = if (readTime()) mRobotTime else null
					boardData.configurationData = readConfiguration()
					boardData.errorsData = readErrors()
					boardData.batteryData = readBatteryLog()

					// If not in boot mode, reset and wait for the board
					if (!isBootMode()) {
						reset(5)
						SystemClock.sleep(500)
						success = poll(25)
					}

					if (success) {
						// The battery reading reloads a kernel through `bootMode()`, so the board
						// is reset afterwards.
						success = readBatteryValues()
						reset(5)
					}
				}
			}

		} catch (e: Exception) {
			e.printStackTrace()
			success = false

		} finally {

			// The detection flags are cleared and the timeout restored even if an exception is
			// thrown.
			detectCompleted(success)
			client.timeout = oldTimeout
		}

		return success
	}

	protected open fun detectCompleted(result: Boolean) {
		boardData.notFound = !result
		boardData.detecting = false
	}

	private fun isBootMode(): Boolean {
		// Boot mode is recognised by program id 128 in the poll reply.
		return pollAndcheckProgramId(128)
	}

	/**
	 * Check if device is in boot mode.<br></br>
	 * If it is not, reset it and check again
	 *
	 * @return boolean
	 */
	override fun bootMode(): Boolean {

		val client = mClient ?: return false

		val oldTimeout = client.timeout
		var success = false
		client.service = 0x80.toByte()
		// Uses a short 0.5-second timeout. If the first poll does not show boot mode, the board is
		// reset and polled again. On success the CPU variant is chosen from the reported program
		// variant: variant 0 selects H8_2144A, and any other value selects H8_2144.
		client.timeout = 0.5

		try {

			poll(5)
			getVersionInfo(5)

			if (!isBootMode()) {
				reset(5)
				SystemClock.sleep(500)

				poll(10)
			}

			val version = getVersionInfo(5)

			success = isBootMode()
			if (success) {

				h8Cpu =
					if (version.programVariant == 0) H8Programmer.H8CPU.H8_2144A else H8Programmer.H8CPU.H8_2144
			}

		} catch (e: Exception) {
			e.printStackTrace()
			success = false

		} finally {
			client.timeout = oldTimeout
		}

		return success
	}

	/**
	 * Nothing to read here: always succeeds.
	 *
	 * @return boolean success
	 */
	override fun readAccelData(): Boolean {
		return true
	}

	/**
	 * Read battery values for [BATTERY_READ_SECONDS] seconds and store their average
	 *
	 * @return boolean
	 */
	override fun readBatteryValues(): Boolean {

		// Samples repeatedly for `BATTERY_READ_SECONDS` seconds and stores the average. The loop
		// always runs at least once, so `readCount` is never zero, and failed reads count as 0 in
		// the average. If boot mode or the battery kernel fails, error 6 is reported.
		if (bootMode() && writeBatteryKernel()) {
			val time = SystemClock.uptimeMillis()
			var sum = 0.0f
			var readCount = 0
			while (SystemClock.uptimeMillis() - time < BATTERY_READ_SECONDS * 1000) {
				val value = readBatteryValue()
				sum += value
				readCount++
			}
			val boardData = this.boardData as Am2000Board

			val avg = sum / readCount
			boardData.batteryValue = avg
			return true
		}

		sendError(6)
		return false
	}

	/**
	 * Read battery value
	 *
	 * @return battery value
	 */
	private fun readBatteryValue(): Int {

		val client = mClient ?: return 0

		try {

			val cmd = Battery.QueryValue()
			val reply = client.command(cmd, 1)
			val value = reply as? Battery.QueryValue
			// A missing client, a reply of the wrong type or either caught exception all yield 0.
			return value?.valueRep?.toInt() ?: 0

		} catch (e: InstantiationException) {
			e.printStackTrace()

		} catch (e: IllegalAccessException) {
			e.printStackTrace()
		}

		return 0
	}

	fun eraseEeprom(header: H8Header): Boolean {

		val client = mClient ?: return false
		val oldTimeout = client.timeout

		var success = false

		client.service = 0x80.toByte()
		client.timeout = 2.0

		sendAutodetectStart(boardData)
		boardData.detecting = true

		try {

			if (!poll(5))
				throw Exception()

			_detect(client)

			// Erases the flash, resets and waits for the board, then reloads the EEPROM kernel. It
			// then writes the given header to both copies and fills both log areas with 0xFF. Any
			// exception simply leaves the result false.
			success =
					bootMode() && loadEraseKernel() && eraseFlash() && reset(5) &&
					poll(20) && writeEEPRomKernel() && writeEepromHeader(header)
					&& deleteBatteryLogs() && deleteErrorLogs()

		} catch (ex: Exception) {

		} finally {
			client.timeout = oldTimeout
		}

		return success
	}

	/**
	 * Erase battery log area
	 *
	 * @return delete success
	 */
	private fun deleteBatteryLogs(): Boolean {
		return writeRawData(0x100, 736, 0xff.toByte())
	}

	private fun deleteErrorLogs(): Boolean {
		return writeRawData(0x500, 768, 0xff.toByte())
	}

	/**
	 * @param rawData Byte array of config
	 *
	 * @return Write success
	 */
	fun writeConfiguration(rawData: ByteArray?): Boolean {

		// A null configuration returns false before the client is touched.
		if (rawData == null) {
			return false
		}

		val client = mClient ?: return false
		val oldTimeout = client.timeout
		client.service = 0x80.toByte()
		client.timeout = 2.0

		var success = false
		val boardData = this.boardData as Am2000Board

		try {

			if (!poll(5))
				throw Exception()

			_detect(client)

			// The configuration plus its checksum trailer is written twice, at 0x403 and at 0x3,
			// right after the two 3-byte header copies that `readEEPRomHeader` reads at 0x400 and
			// 0x0.
			checksum(
				boardData.programId,
				rawData,
				boardData.configVersion.toByte()
			).let { rawData2 ->
				success =
					bootMode() && writeEEPRomKernel() && writeData(rawData2, 0x403) && writeData(
						rawData2,
						0x3
					)
			}

		} catch (ex: Exception) {

		} finally {
			client.timeout = oldTimeout
		}

		return success
	}

	/**
	 * Write a configuration preceded by its header
	 *
	 * @param rawData       ByteArray
	 * @param address       address where write the data
	 * @param programid     program id of the configuration
	 * @param configVersion configuration version
	 *
	 * @return boolean
	 */
	fun writeConfiguration(rawData: ByteArray?, address: Int, programid: Int, configVersion: Int): Boolean {
		var programId = programid
		if (rawData == null)
			return false

		val client = mClient ?: return false
		client.service = 0x80.toByte()

		val oldTimeout = client.timeout
		client.timeout = 2.0

		var confData = byteArrayOf()

		try {

			if (!poll(5))
				throw Exception()

			val header = H8Header(
				programId,
				configVersion.toByte()
			)

			// A header is built from the program id and version, and the result is laid out as
			// header bytes, then the data, then the checksum trailer. The buffer is sized on the
			// assumption that `header.data` is exactly 3 bytes.
			val crcData = checksum(
				programId,
				rawData,
				configVersion.toByte()
			)

			val dataWithHeader = ByteArray(
				crcData.size + 3
			)

			var offset = 0
			for (elem in header.data) {
				dataWithHeader[offset] = elem
				++offset
			}

			for (elem in crcData) {
				dataWithHeader[offset] = elem
				++offset
			}

			confData = dataWithHeader
			debug(address, confData)

			// Any exception, including the one thrown when the poll fails, falls through to return
			// false; the timeout is restored either way.
			return writeData(confData, address)

		} catch (e: Exception) {
		} finally {
			client.timeout = oldTimeout
		}

		return false
	}

	/**
	 * Logs the address, size and bytes in hex; the first line holds 9 bytes because a break is
	 * added after indexes 8, 16 and so on.
	 */
	private fun debug(address: Int, rawData: ByteArray) {

		var log = ""
		rawData.forEachIndexed { i, d ->

			log += String.format("%02X ", d)
			if (i % 8 == 0 && i != 0) {
				log += "\n"
			}
		}
		Timber.tag("CONFIG RESTORE").d("\n\tAddres: %d\n\tSize: %d\n\t%s\n", address, rawData.size, log)
	}

	/**
	 * @param rawData Byte array config added header and checksum
	 * @param addr    Address where write
	 *
	 * @return Write operation success
	 */
	private fun writeData(rawData: ByteArray, addr: Int): Boolean {

		var offset = addr
		var length = rawData.size
		var i = 0

		while (length > 0) {
			val size = Math.min(length, 128)

			val subData = ByteArray(size)
			for (j in 0 until size) {
				subData[j] = rawData[j + i]
			}

			ByteBuffer
				.wrap(subData)
				.let { data ->

					val response = write(offset, data)
					if (!response)
						// Because `let` is inline, this `return` leaves `writeData` itself,
						// skipping the remaining chunks after the first failed write.
						return false
				}

			length -= size
			offset += size
			i += size

		}

		return true
	}

}
