/*
 * Stand-in for a robot of the AM2000 line (line200, a device): the Remote service (0x83) with the phones it pairs,
 * the keys pressed (drive), its setup menu (walked with down, up and next; values, dates, times, work cycle, one
 * choice and a phone number read and set; a PIN checked), its configuration in 8-byte blocks, and the Config
 * commands (update to a version, restore), boot run, its service date and battery reading. What is set is kept and
 * read back. A Nemo of the line takes its charge configuration (the model setup) and tells when it has ended.
 * Its H8 board has a boot loader that answers the firmware programmer: a reset starts it (Boot.Version then tells
 * AM2000_BOOT), Boot.Write and Jump load and run a kernel in RAM, which tells the program id its first byte holds
 * and does that kernel's work: AM2000_EEPROM reads and writes the EEPROM (the configuration's header copy at 0, its
 * battery log, serial and sum, the configuration block `config` at CONFIG_AT, its error log) and the board type
 * mapped beside it (its clock's addresses read 0); AM2000_ERASE erases FLASH_BLOCK blocks (Erase, Blankcheck); AM2000_WRITE writes only
 * onto erased flash bytes. Run, or APPL_WAIT_MS (the device's clock) with no command, starts the application again,
 * whose revision is the big-endian word its image starts with at APPL_START. Its display module (an H8/3694) sits
 * behind the I2C bridge kernel (AM2000_BRIDGEI2C): Bridge.Select of DISPLAY_ID on BRIDGE_SERVICE hands it
 * SLAVE_SERVICE, where its own boot loader (H83694_BOOT) does the same with its kernels, DISPLAY_BLOCK erase blocks
 * and its application's revision at DISPLAY_START.
 */
package standin.robot

import android.os.SystemClock
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolArray
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Bridge
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Config
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Remote
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Service
import com.zaldetec.valdalor.commons.definitions.protocols.nemo.Robot
import com.zaldetec.valdalor.commons.definitions.protocols.toolbox.Battery
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import java.nio.ByteBuffer

class Am2000Robot @JvmOverloads constructor(
    programId: Int,
    revision: Int,
    serial: String,
    uid: ByteArray,
    @JvmField val pin: String,
    @JvmField val protocolVersion: Int = 1,
    configVersion: Int = 1,
) : ProtocolRobot(programId, revision, serial, uid) {

    /** One node of the setup menu: its type as the app reads it (1 menu, 2 date, 3 time, 4 value, 5 choice, ...). */
    class Option(val id: Int, val parent: Int, val type: Int, val label: String) {
        val children = ArrayList<Int>()
        var value = 0
        var min = 0
        var max = 0
        var step = 1
        var desc = ""
        /** Date (day, month, year), time (hour, minute), work cycle (start, stop: seconds of the day, as the app reads robot times) or the chosen child. */
        val fields = IntArray(3)
        var phone = ByteArray(PHONE_LEN) { -1 }
    }

    val menu = LinkedHashMap<Int, Option>()
    val pairedPhones: MutableList<List<Byte>> = ArrayList()
    val keysPressed: MutableList<Int> = ArrayList()
    /** The rows checked in a multiple choice: (option, row) to 1 or 0. */
    val selected = HashMap<Pair<Int, Int>, Int>()
    var pairingOpen = true
    var inMenu = false
        private set
    var configVersion = configVersion
        private set
    val config = ByteArray(BLOCK_SIZE * BLOCK_COUNT)
    var errorsErased = 0
        private set
    var running = false
        private set
    /** The date of its last service (day, month, year), as the service date command sets it. */
    var serviceDate: List<Int>? = null
        private set
    var batteryMillivolts = 25200
    /** Whether its model setup (a Nemo's charge configuration) has run. */
    var modelSet = false
        private set

    /** A board with a boot loader: its flash (0xFF where erased) in erase blocks of [block] bytes, its RAM, what runs. */
    class Board(val programId: Int, val bootId: Int, val block: Int, blocks: Int, private val start: Int, revision: Int) {
        val flash = ByteArray(block * blocks).also { it.fill(ERASED) }
        val ram = HashMap<Int, Byte>()
        /** The program id of what runs on it: the application's, [bootId] or a kernel's. */
        @Volatile
        var runs = programId

        /** The revision of the application in its flash (0xFFFF when erased). */
        val applicationRevision: Int
            get() = ((flash[start].toInt() and 0xFF) shl 8) or (flash[start + 1].toInt() and 0xFF)

        init {
            flash[start] = (revision shr 8).toByte()
            flash[start + 1] = revision.toByte()
        }
    }

    /** Its H8 board, and its display module (DIS3000) behind the I2C bridge. */
    val board = Board(programId, ProgramID.AM2000_BOOT, FLASH_BLOCK, FLASH_BLOCKS, APPL_START, revision)
    val display = Board(ProgramID.DIS3000_APPL, ProgramID.H83694_BOOT, DISPLAY_BLOCK, DISPLAY_BLOCKS, DISPLAY_START, DISPLAY_REVISION)
    private var displaySelected = false
    /** Its EEPROM, where CONFIG_AT onwards is `config`. */
    private val eeprom = ByteArray(EEPROM_SIZE)
    private var lastCommandAt = 0L

    val applicationRevision: Int
        get() = board.applicationRevision

    init {
        // its configuration begins with its header: its program id, the configuration's version and their checksum
        config[0] = programId.toByte()
        config[1] = configVersion.toByte()
        config[2] = (0xFF - ((config[0] + config[1]) and 0xFF)).toByte()
        config.copyInto(eeprom, 0, 0, 3)
        text(serial, 16).copyInto(eeprom, SERIAL_AT)
        val sum = text(serial, 16).sumOf { it.toInt() and 0xFF }
        eeprom[SERIAL_AT + 16] = (sum shr 8).toByte()
        eeprom[SERIAL_AT + 17] = sum.toByte()
        bootLoader(board, null)
        bootLoader(display, SLAVE_SERVICE)
        on({ Boot.Run() }, SLAVE_SERVICE) { display.runs = display.programId; it.resultRep = 1 }
        on({ Bridge.Select() }, BRIDGE_SERVICE) {
            displaySelected = board.runs == ProgramID.AM2000_BRIDGEI2C && it.idArg.get(0) == DISPLAY_ID
            it.okRep = if (displaySelected) OK else 0
        }
        val root = add(Option(0, 0, 1, "Setup"))
        add(Option(1, root.id, 4, "Blade height")).apply { value = 40; min = 20; max = 70; step = 5; desc = "mm" }
        add(Option(2, root.id, 2, "Date")).fields.apply { this[0] = 1; this[1] = 1; this[2] = 26 }
        add(Option(3, root.id, 3, "Start time")).fields.apply { this[0] = 9; this[1] = 30 }
        add(Option(4, root.id, 17, "Work cycle")).fields.apply { this[0] = 9 * 3600; this[1] = 12 * 3600 }
        val language = add(Option(5, root.id, 5, "Language"))
        add(Option(6, language.id, 0, "English"))
        add(Option(7, language.id, 0, "Italiano"))
        language.fields[0] = 6
        add(Option(8, root.id, 9, "Phone"))
        add(Option(9, root.id, 0, "PIN"))

        on({ Robot.StartModelSettings() }) {
            it.okRep = OK
            modelSet = true
            notify(MODEL_SERVICE, Robot.EndModelSettings().apply { modelArg = 1 })
        }
        val service = REMOTE_SERVICE
        on({ Remote.PairRequest(id()) }, service) {
            it.resultRep = if (pairingOpen) protocolVersion.toByte() else 0
            if (pairingOpen) pairedPhones.add(it.idArg.items.toList())
        }
        on({ Remote.Keypress(id(), 0) }, service) {
            keysPressed.add(it.keyArg.toInt() and 0xFF)
            it.okRep = OK
        }
        on({ Remote.MenuEntry(id()) }, service) { inMenu = true; it.okRep = OK }
        on({ Remote.MenuExit(id()) }, service) { inMenu = false; it.okRep = OK }
        on({ Remote.OptionDown(id(), 0) }, service) {
            it.child_idRep = (option(it.option_idArg)?.children?.firstOrNull() ?: NONE).toByte()
        }
        on({ Remote.OptionUp(id(), 0) }, service) { it.parent_idRep = (option(it.option_idArg)?.parent ?: 0).toByte() }
        on({ Remote.OptionNext(id(), 0) }, service) { it.next_idRep = next(it.option_idArg).toByte() }
        on({ Remote.OptionType(id(), 0) }, service) { it.typeRep = (option(it.option_idArg)?.type ?: 0).toByte() }
        on({ Remote.OptionLabel(id(), 0) }, service) {
            it.labelRep = ByteBuffer.wrap(text(option(it.option_idArg)?.label ?: "", TEXT_LEN))
        }
        on({ Remote.GetString(id(), 0) }, service) {
            it.messageRep = ByteBuffer.wrap(text(option(it.option_idArg)?.desc ?: "", TEXT_LEN))
        }
        on({ Remote.OptionValueGet(id(), 0) }, service) { c ->
            option(c.option_idArg)?.let {
                c.valueRep = it.value.toShort(); c.minRep = it.min.toShort(); c.maxRep = it.max.toShort()
                c.stepRep = it.step.toShort(); c.descRep = ByteBuffer.wrap(text(it.desc, DESC_LEN))
            }
        }
        on({ Remote.OptionValueSet(id(), 0, 0) }, service) { c ->
            c.okRep = change(c.option_idArg) { if (c.valueArg in it.min..it.max) { it.value = c.valueArg.toInt(); true } else false }
        }
        on({ Remote.OptionSingleGet(id(), 0) }, service) { it.single_idRep = (option(it.option_idArg)?.fields?.get(0) ?: 0).toByte() }
        on({ Remote.OptionSingleSet(id(), 0, 0) }, service) { c ->
            c.okRep = change(c.option_idArg) { o -> (c.single_idArg.toInt() in o.children).also { if (it) o.fields[0] = c.single_idArg.toInt() } }
        }
        on({ Remote.OptionMultipleGet(id(), 0, 0) }, service) {
            it.selRep = (selected[(it.option_idArg.toInt() and 0xFF) to it.multiple_idArg.toInt()] ?: 0).toByte()
        }
        on({ Remote.OptionMultipleSet(id(), 0, 0, 0) }, service) { c ->
            c.okRep = change(c.option_idArg) { c.multiple_idArg.toInt() in it.children }
            if (c.okRep == OK) selected[(c.option_idArg.toInt() and 0xFF) to c.multiple_idArg.toInt()] = c.selArg.toInt()
        }
        on({ Remote.OptionDateGet(id(), 0) }, service) { c ->
            option(c.option_idArg)?.fields?.let { c.dayRep = it[0].toByte(); c.monthRep = it[1].toByte(); c.yearRep = it[2].toByte() }
        }
        on({ Remote.OptionDateSet(id(), 0, 0, 0, 0) }, service) { c ->
            c.okRep = change(c.option_idArg) { it.fields[0] = c.dayArg.toInt(); it.fields[1] = c.monthArg.toInt(); it.fields[2] = c.yearArg.toInt(); true }
        }
        on({ Remote.OptionTimeGet(id(), 0) }, service) { c ->
            option(c.option_idArg)?.fields?.let { c.hourRep = it[0].toByte(); c.minuteRep = it[1].toByte() }
        }
        on({ Remote.OptionTimeSet(id(), 0, 0, 0) }, service) { c ->
            c.okRep = change(c.option_idArg) { it.fields[0] = c.hourArg.toInt(); it.fields[1] = c.minuteArg.toInt(); true }
        }
        on({ Remote.OptionCycletimeGet(id(), 0) }, service) { c ->
            option(c.option_idArg)?.fields?.let { c.start_timeRep = it[0]; c.stop_timeRep = it[1] }
        }
        on({ Remote.OptionCycletimeSet(id(), 0, 0, 0) }, service) { c ->
            c.resultRep = change(c.option_idArg) { it.fields[0] = c.start_timeArg; it.fields[1] = c.stop_timeArg; true }
        }
        on({ Remote.OptionPhoneGet(id(), 0) }, service) { c ->
            option(c.option_idArg)?.phone?.forEachIndexed { i, b -> c.numberRep.setItem(i, b) }
        }
        on({ Remote.OptionPhoneSet(id(), 0, ByteBuffer.allocate(PHONE_LEN)) }, service) { c ->
            c.okRep = change(c.option_idArg) { it.phone = c.numberArg.array().copyOf(PHONE_LEN); true }
        }
        on({ Remote.OptionPinInsert(id(), 0, ByteBuffer.allocate(PIN_LEN), 0) }, service) {
            it.resultRep = if (String(it.pinArg.array(), 0, it.digitsArg.toInt().coerceIn(0, PIN_LEN), Charsets.US_ASCII) == pin) 1 else 0
        }
        on({ Remote.EraseErrors() }, service) { errorsErased++; it.okRep = OK }
        on({ Remote.OpenConfig(id()) }, service) { it.resultRep = 1; it.versionRep = this.configVersion.toByte() }
        on({ Remote.ReadConfig(id(), 0) }, service) {
            val at = it.block_indexArg * BLOCK_SIZE
            for (i in 0 until BLOCK_SIZE) it.block_dataRep.setItem(i, config.getOrElse(at + i) { 0 })
        }
        on({ Remote.WriteConfig(id(), 0, ProtocolArray(BLOCK_SIZE, Byte::class.javaObjectType)) }, service) {
            val at = it.block_indexArg * BLOCK_SIZE
            it.resultRep = if (at + BLOCK_SIZE <= config.size) 1 else 0
            if (it.resultRep.toInt() == 1) for (i in 0 until BLOCK_SIZE) config[at + i] = it.block_dataArg.getItem(i)
        }
        on({ Remote.CloseConfig(id()) }, service) { it.resultRep = 1 }
        on({ Config.Update(0) }) { this.configVersion = it.versionArg.toInt(); it.resultRep = 1 }
        on({ Config.Restore() }) { config.fill(0); it.resultRep = 1 }
        on({ Boot.Run() }) { running = true; board.runs = programId; it.resultRep = 1 }
        on({ Service.SetDate(0, 0, 0) }) {
            serviceDate = listOf(it.dayArg.toInt(), it.monthArg.toInt(), it.yearArg.toInt())
            it.okRep = OK
        }
        // the battery query carries the voltage in 10 mV units
        on({ Battery.QueryValue() }) { it.valueRep = (batteryMillivolts / 10).toShort() }
    }

    @Synchronized
    override fun answer(service: Byte, payload: ByteArray): ByteArray? {
        val now = SystemClock.uptimeMillis()
        for (b in listOf(board, display)) if (b.runs != b.programId && now - lastCommandAt > APPL_WAIT_MS && b.applicationRevision != 0xFFFF) b.runs = b.programId
        lastCommandAt = now
        if (service == SLAVE_SERVICE && (board.runs != ProgramID.AM2000_BRIDGEI2C || !displaySelected)) return null
        return super.answer(service, payload)
    }

    /** The boot loader of [b] (the EEPROM kernel is its H8 board's), answering on [service]. */
    private fun bootLoader(b: Board, service: Byte?) {
        on({ Boot.Version() }, service) {
            it.idRep = (b.runs shl 24) or (if (b.runs == b.programId) b.applicationRevision else BOOT_REVISION)
        }
        on({ Boot.Reset() }, service) { b.runs = b.bootId; it.okRep = OK }
        on({ Boot.Jump(0) }, service) {
            if (b.runs == b.bootId) b.ram[it.addressArg]?.let { kernel -> b.runs = kernel.toInt() and 0xFF }
            it.okRep = OK
        }
        on({ Boot.Write(0, ByteBuffer.allocate(1024)) }, service) { write ->
            val bytes = ByteArray(write.bytesArg.position()).also { write.bytesArg.flip(); write.bytesArg.get(it) }
            val at = write.addressArg
            write.resultRep = when (b.runs) {
                b.bootId -> 1.also { bytes.forEachIndexed { i, x -> b.ram[at + i] = x } }
                ProgramID.AM2000_EEPROM -> if (at >= 0 && at + bytes.size <= EEPROM_SIZE) 1.also {
                    bytes.forEachIndexed { i, x -> if (at + i - CONFIG_AT in config.indices) config[at + i - CONFIG_AT] = x else eeprom[at + i] = x }
                } else 0
                ProgramID.AM2000_WRITE -> if (program(b.flash, at, bytes)) 1 else 0
                else -> 0
            }.toByte()
        }
        on({ Boot.Read(0, 0) }, service) { read ->
            val at = read.addressArg
            if (b.runs != ProgramID.AM2000_EEPROM) return@on
            read.bytesRep = ByteBuffer.wrap(ByteArray(read.countArg.toInt() and 0xFF) { i ->
                when (at) {
                    BOARD_TYPE_AT -> BOARD_TYPE
                    else -> if (at + i - CONFIG_AT in config.indices) config[at + i - CONFIG_AT] else eeprom.getOrElse(at + i) { 0 }
                }
            })
        }
        on({ Boot.Erase(0.toByte()) }, service) { erase -> blockOf(b, erase)?.let { it.forEach { a -> b.flash[a] = ERASED }; erase.resultRep = 1 } }
        on({ Boot.Blankcheck(0.toByte()) }, service) { check -> check.resultRep = if (blockOf(b, check)?.all { b.flash[it] == ERASED } == true) 1 else 0 }
    }

    /** The addresses of the erase block of [b] an Erase or Blankcheck names, while the erase kernel runs. */
    private fun blockOf(b: Board, command: Boot.Erase): IntRange? {
        val index = command.indexArg.toInt() and 0xFF
        return if (b.runs == ProgramID.AM2000_ERASE && index < b.flash.size / b.block) index * b.block until (index + 1) * b.block else null
    }

    private fun add(option: Option): Option {
        menu[option.id] = option
        if (option.id != option.parent) menu.getValue(option.parent).children.add(option.id)
        return option
    }

    fun option(id: Byte?): Option? = id?.let { menu[it.toInt() and 0xFF] }

    /** The option's next sibling; the option itself at the end of its list (the app reads that as the end). */
    private fun next(id: Byte): Int {
        val option = option(id) ?: return NONE
        if (option.id == option.parent) return option.id
        val siblings = menu.getValue(option.parent).children
        return siblings.getOrElse(siblings.indexOf(option.id) + 1) { option.id }
    }

    /** The okRep of a setter: OK when the option exists and took the value. */
    private fun change(id: Byte, how: (Option) -> Boolean): Byte = if (option(id)?.let(how) == true) OK else 0

    companion object {
        const val REMOTE_SERVICE: Byte = 0x83.toByte()
        const val BRIDGE_SERVICE: Byte = 0x81.toByte()
        const val SLAVE_SERVICE: Byte = 0x82.toByte()
        const val DISPLAY_ID: Byte = 0x80.toByte()
        const val MODEL_SERVICE: Byte = 0xFF.toByte()
        const val NONE = 0xFF
        const val BLOCK_SIZE = 8
        const val BLOCK_COUNT = 32
        const val TEXT_LEN = 20
        const val DESC_LEN = 10
        const val PIN_LEN = 6
        const val PHONE_LEN = 8
        const val FLASH_BLOCK = 0x1000
        const val FLASH_BLOCKS = 10
        /** Where the application's image starts (erase block 2; blocks 0 and 1 hold the boot loader). */
        const val APPL_START = 2 * FLASH_BLOCK
        /** The display's erase blocks; its application starts in block 4. */
        const val DISPLAY_BLOCK = 0x400
        const val DISPLAY_BLOCKS = 8
        const val DISPLAY_START = 0x1000
        const val DISPLAY_REVISION = 0x0104
        const val EEPROM_SIZE = 0x800
        const val SERIAL_AT = 0x3EE
        const val CONFIG_AT = 0x400
        /** Where the EEPROM kernel maps the board's type (AM2000/10A, a board without brushless motors). */
        const val BOARD_TYPE_AT = 0xC0000000.toInt()
        const val BOARD_TYPE: Byte = 0x60

        private fun id() = ProtocolArray(6, Byte::class.javaObjectType)
    }
}
