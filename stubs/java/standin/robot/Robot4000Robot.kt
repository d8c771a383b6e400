/*
 * Stand-in for a robot of the robot4000 line (a device): the Backend service (0x71) of its protocol version
 * (v2..v5), its parameter database (pdb2..pdb5: the settings structs it is sent are kept and read back), the
 * syslog server and the boot and query commands that tell who it is. Login and the play settings take its PIN (the
 * misc settings' pin, which a password change rewrites) and refuse another; work-until, charge-until, play, pause,
 * home, spiral, closed area and shutdown change its state, which it sends as a State notification (as it does on a login,
 * with an Info notification of its device flags) and writes in
 * its syslog (streamed on the syslog service for a range of dates); profile, geofence, date and time and the paired
 * clients are kept. Its GetConfig tells the flags it is made with (blade height; the reduced menu and grass sensors of
 * an L60 2020, the same board and protocol), its areas and its model's largest lawn, with the grass sensors' range. Made with a Connect module, it tells so in
 * its extended config (cloud registration), reports the module online with its GSM signal every second and registers
 * with the cloud when asked, giving the module's IMEI. Its power button asks the app for the PIN before it turns off. Fitted with the Z-Defender's
 * atomizers, it tells the app so and runs each as the atomizer test drives it (0 off, 100 on), answering its state
 * and the tank's level. It pairs with a base station (PairTx) and tells its team (GetTeamInfo): the team IMEI of its
 * settings, else its own once paired, with its geofence centre as the team map's origin.
 * Its board has a boot loader that answers the programmer: a reset starts it (Boot.VersionEx then tells the boot
 * loader's revision), Boot.Write and Jump load and run a programming kernel in RAM, which erases FLASH_BLOCK blocks
 * (Erase, Blankcheck) and writes only onto erased flash bytes (WriteEx); Run, or APPL_WAIT_MS (the device's clock)
 * with no command, starts the application again. The application's revision is the big-endian word its image starts
 * with at APPL_START, where the robot is made with its given revision.
 * Its filesystem keeps the files written to it (CreateFile, WriteFile, FlushFile), telling each one's size and the
 * CRC-32 of all but its last four bytes beside the one those bytes hold (GetFileInfo). Made with the extended
 * configuration flags of a BLE transmitter update (GetConfig_1), it sends a file of its filesystem to its
 * transmitter (StartDeviceUpdate), TX_CHUNK bytes each time the app asks how far it is (GetDeviceUpdateInfo).
 */
package standin.robot

import android.os.SystemClock
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolCommand
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj.ProtocolNotification
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Filesystem
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.ProgrammerProtocol
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer
import com.zaldetec.valdalor.commons.msToRobot
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.protocols.Pdb as Pdb2
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb3.Pdb as Pdb3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb as Pdb4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb as Pdb5
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend as Backend2
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend as Backend3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend as Backend4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend as Backend5

class Robot4000Robot @JvmOverloads constructor(
    programId: Int,
    revision: Int,
    serial: String,
    uid: ByteArray,
    @JvmField val model: String,
    pin: Int,
    @JvmField val backendVersion: Int = 5,
    @JvmField val pdbVersion: Int = 5,
    @JvmField val configFlags: Int = 0,
    @JvmField val configFlags1: Int = 0,
    @JvmField val connectModule: Boolean = false,
) : ProtocolRobot(programId, revision, serial, uid) {

    private val backend: Class<*> =
        listOf(Backend2::class.java, Backend3::class.java, Backend4::class.java, Backend5::class.java)[backendVersion - 2]
    private val pdb: Class<*> = listOf(Pdb2::class.java, Pdb3::class.java, Pdb4::class.java, Pdb5::class.java)[pdbVersion - 2]

    /** The settings structs as last written, by name and index (e.g. "MiscSettings", "AreaSettings/2"). */
    private val settings = HashMap<String, ByteArray>()

    /** Backend.State codes: 1 charging only, 2 charging, 3 paused while charging, 4 working, 5 paused, 7 off. */
    @Volatile
    var state: Int = 2
        private set
    var workUntil: List<Int>? = null
        private set
    var chargeUntil: List<Int>? = null
        private set
    var closedArea: List<Int>? = null
        private set
    var datetime: List<Int> = listOf(0, 1, 1, 0, 0, 0)
        private set
    val clients: MutableList<String> = ArrayList()
    val turns: MutableList<Int> = ArrayList()
    /** The wheel speeds (left, right) and blade of the last motor test (joystick). */
    var wheels: List<Int> = listOf(0, 0)
        private set
    var bladeOn = false
        private set
    var hasAtomizers = false
    /** Whether it has paired with a base station (PairTx). */
    var stationPaired = false
        private set
    /** How the last atomizer test drove the left and right atomizers. */
    var atomizers: List<Int> = listOf(0, 0)
        private set
    /** Its filesystem's files by name, and the one being written. */
    val files = HashMap<String, ByteArray>()
    private var writing: Pair<String, java.io.ByteArrayOutputStream>? = null
    /** The image its transmitter has taken so far in a transmitter update (null before one starts). */
    var transmitterImage: ByteArray? = null
        private set
    private var transmitterFile: ByteArray? = null
    /** Its syslog records, oldest first, stamped with its clock's [tick]. */
    val syslog: MutableList<ProtocolNotification> = ArrayList()

    /** Its flash memory: 0xFF where erased. */
    val flash = ByteArray(FLASH_BLOCK * 10).also { it.fill(ERASED) }
    private val ram = HashMap<Int, Byte>()
    /** True while its boot loader runs, and then whether the programming kernel runs. */
    @Volatile
    var inBootLoader = false
        private set
    private var kernelRunning = false
    private var lastCommandAt = 0L

    /** The revision of the application in its flash (0xFFFF when erased). */
    val applicationRevision: Int
        get() = ((flash[APPL_START].toInt() and 0xFF) shl 8) or (flash[APPL_START + 1].toInt() and 0xFF)

    init {
        flash[APPL_START] = (revision shr 8).toByte()
        flash[APPL_START + 1] = revision.toByte()
        bootLoader()
        onAll(SyslogServer::class.java) { set(it, "okRep", OK) }
        on({ SyslogController.Request() }, SYSLOG_SERVICE) { request ->
            request.okRep = OK
            notify(SYSLOG_SERVICE, SyslogServer.StartOfFile())
            // first the record that ties its clock's tick to the date and time (seconds since 2000)
            val now = System.currentTimeMillis()
            notify(SYSLOG_SERVICE, Syslog.Datetime().apply { datetimeArg = now.msToRobot(); timestampArg = tick(now) })
            syslog.filter { (get(it, "timestampArg") as Long) / 1000 in request.fromArg.toLong()..request.toArg.toLong() }
                .forEach { notify(SYSLOG_SERVICE, it) }
            notify(SYSLOG_SERVICE, SyslogServer.EndOfStream())
        }
        onAll(Filesystem::class.java, ::filesystemCommand)
        onAll(pdb, ::pdbCommand)
        on({ Pdb5.GetVersion() }) { it.versionRep = pdbVersion.toShort() }
        onAll(backend, ::backendCommand)
        // the version query (0x1A) that tells the app which Backend version the robot speaks, for v2 and v3 too
        on({ Backend5.GetVersion() }) { it.versionRep = backendVersion.toShort() }
        factoryDefaults(pin)
    }

    @Synchronized
    override fun answer(service: Byte, payload: ByteArray): ByteArray? {
        val now = SystemClock.uptimeMillis()
        if (inBootLoader && now - lastCommandAt > APPL_WAIT_MS && applicationRevision != 0xFFFF) startApplication()
        lastCommandAt = now
        return super.answer(service, payload)
    }

    private fun startApplication() {
        inBootLoader = false
        kernelRunning = false
    }

    private fun bootLoader() {
        on({ Boot.Version() }) { it.idRep = -1 }
        on({ Boot.VersionEx() }) {
            it.programId_Rep = programId
            it.programVariant_Rep = if (inBootLoader) BOOT_LOADER else APPLICATION
            it.revision_Rep = (if (inBootLoader) BOOT_REVISION else applicationRevision).toShort()
            it.hardwareId_Rep = HARDWARE
        }
        on({ Boot.Reset() }) {
            inBootLoader = true
            kernelRunning = false
            it.okRep = OK
        }
        on({ Boot.Run() }) { startApplication(); it.resultRep = 1 }
        on({ Boot.Write(0, ByteBuffer.allocate(1024)) }) {
            val bytes = it.bytesArg
            for (i in 0 until bytes.position()) ram[it.addressArg + i] = bytes.get(i)
            it.resultRep = if (inBootLoader) 1 else 0
        }
        on({ Boot.Jump(0) }) {
            kernelRunning = inBootLoader && ram.containsKey(it.addressArg)
            it.okRep = OK
        }
        on({ Boot.Erase(0.toByte()) }) {
            val block = blockOf(it) ?: return@on
            block.forEach { a -> flash[a] = ERASED }
            it.resultRep = 1
        }
        on({ Boot.Blankcheck(0.toByte()) }) {
            it.resultRep = if (blockOf(it)?.all { a -> flash[a] == ERASED } == true) 1 else 0
        }
        on({ Boot.WriteEx(0, ByteBuffer.allocate(1024)) }) { write ->
            val bytes = ByteArray(write.bytesArg.position()).also { write.bytesArg.flip(); write.bytesArg.get(it) }
            val at = write.addressArg
            write.resultRep = if (kernelRunning && program(flash, at, bytes)) 1 else 0
        }
        on({ ProgrammerProtocol.ResetSlave() }) { it.resultRep = if (kernelRunning) OK else 0 }
        on({ ProgrammerProtocol.UpdatePdb() }) { it.resultRep = if (kernelRunning) 1 else 0 }
    }

    /** The addresses of the erase block an Erase or Blankcheck names, while the kernel runs. */
    private fun blockOf(command: Boot.Erase): IntRange? {
        val index = command.indexArg.toInt() and 0xFF
        return if (kernelRunning && index < flash.size / FLASH_BLOCK) index * FLASH_BLOCK until (index + 1) * FLASH_BLOCK else null
    }

    /**
     * The settings a new robot has: its PIN in the misc settings, its serial in the factory data, its areas' sizes, and
     * in each of its three profiles a morning cycle (9:00 to 12:00 in its first area) on every day of the week.
     */
    private fun factoryDefaults(pin: Int) {
        settings.clear()
        for (profile in 0 until 3) for (day in 0 until 7) struct("GetScheduleSettings")?.let { schedule ->
            (get(schedule, "cyclesArg") as? ProtocolObj.ProtocolArray<*>)?.getItem(0)
                ?.let { set(it, "starthArg", 9); set(it, "stophArg", 12); set(it, "areasArg", 1) }
            settings["ScheduleSettings/$profile/$day"] = schedule.encode()
        }
        for (profile in 0 until 3) struct("GetRobotSettings")?.let {
            set(it, "grass_sensibilityArg", (GRASS_MIN + GRASS_MAX) / 2)
            settings["RobotSettings/$profile"] = it.encode()
        }
        struct("GetMiscSettings")?.let { set(it, "pinArg", pin); keep("GetMiscSettings", it) }
        AREA_SIZES.forEachIndexed { i, size ->
            struct("GetAreaSettings")?.let { set(it, "dimensionArg", size); settings["AreaSettings/$i"] = it.encode() }
        }
        struct("GetFactory")?.let {
            set(it, "robot_serialArg", ByteBuffer.wrap(text(serial, 16)))
            set(it, "connect_imeiArg", ByteBuffer.wrap(text(imei, 16)))
            keep("GetFactory", it)
        }
    }

    /** The IMEI of its connect module, from its uid. */
    val imei: String get() = uid.joinToString("") { (it.toInt() and 0x0F).toString() }.padEnd(15, '0').take(15)

    /** The PIN the robot holds now. */
    val pin: Int get() = (struct("GetMiscSettings")?.let { get(it, "pinArg") } as? Number)?.toInt() ?: 0

    /** The struct a Get command of the robot's pdb version answers for its [index] arguments, as last written. */
    fun struct(getCommand: String, vararg index: Any): ProtocolObj? {
        val cls = pdb.declaredClasses.firstOrNull { it.simpleName == getCommand } ?: return null
        val command = cls.getConstructor().newInstance() as ProtocolCommand
        val struct = structField(command)?.get(command) as? ProtocolObj ?: return null
        settings[getCommand.substring(3) + index.joinToString("") { "/$it" }]?.let { struct.decode(it) }
        return struct
    }

    private fun keep(getCommand: String, struct: ProtocolObj) {
        settings[getCommand.substring(3)] = struct.encode()
    }

    private fun structField(command: ProtocolCommand) =
        fields(command).firstOrNull { ProtocolObj::class.java.isAssignableFrom(it.type) }

    /** Get<X> answers the X struct last written by Set<X> with the same index arguments. */
    private fun pdbCommand(command: ProtocolCommand) {
        val name = command.javaClass.simpleName
        val struct = structField(command) ?: return
        val keys = fields(command).filter { it.name.endsWith("Arg") && it != struct }
        val key = name.substring(3) + keys.joinToString("") { "/" + it.get(command) }
        if (name.startsWith("Set")) {
            settings[key] = (struct.get(command) as ProtocolObj).encode()
            set(command, "resultRep", 1)
            set(command, "okRep", OK)
        } else {
            keys.forEach { set(command, it.name.removeSuffix("Arg") + "Rep", it.get(command)) }
            settings[key]?.let { (struct.get(command) as ProtocolObj).decode(it) }
        }
    }

    private fun arg(command: ProtocolCommand, name: String) = (get(command, name + "Arg") as Number).toInt()

    private fun backendCommand(c: ProtocolCommand) {
        set(c, "okRep", OK)
        set(c, "resultRep", 1)
        when (c.javaClass.simpleName) {
            "Login" -> if (arg(c, "password") == pin) { // logged in, it tells its state and its info (on its base station)
                tellState()
                tellInfo()
            } else set(c, "resultRep", 0)
            "PlaySettings" -> set(c, "resultRep", if (arg(c, "pin") == pin) 1 else 0)
            "SetDatetime" -> datetime = listOf("year", "month", "day", "hour", "minute", "second").map { arg(c, it) }
            "GetDatetime" -> listOf("year", "month", "day", "hour", "minute", "second")
                .forEachIndexed { i, f -> set(c, f + "Rep", datetime[i]) }
            "Chargeuntil" -> {
                chargeUntil = listOf(arg(c, "day"), arg(c, "hour"), arg(c, "minute"))
                changeState(1)
            }
            "Workuntil" -> {
                workUntil = listOf(arg(c, "area"), arg(c, "hour"), arg(c, "minute"))
                changeState(4)
            }
            "Closedarea" -> {
                closedArea = listOf(arg(c, "hour"), arg(c, "minute"))
                changeState(4)
            }
            "Play", "Resume", "Spiral", "BorderCut", "LeaveWire", "PlayWithRadarFeatures" -> changeState(4)
            "Pause" -> changeState(if (state in 1..3) 3 else 5)
            "Home" -> changeState(2)
            "Shutdown" -> changeState(7)
            "Turn" -> turns.add(arg(c, "direction"))
            "TestWheels", "TestFrontWheels" -> {
                wheels = listOf(arg(c, "left"), arg(c, "right"))
                get(c, "lstatusRep")?.let { set(it, "speedArg", wheels[0]) }
                get(c, "rstatusRep")?.let { set(it, "speedArg", wheels[1]) }
            }
            "TestBlades" -> {
                bladeOn = arg(c, "on") != 0
                get(c, "mstatusRep")?.let { set(it, "rpmArg", if (bladeOn) BLADE_RPM else 0) }
            }
            "GetAtomizerInfo" -> set(c, "connectedRep", if (hasAtomizers) 1 else 0)
            "TestAtomizer" -> {
                atomizers = listOf(arg(c, "left"), arg(c, "right"))
                listOf("data0_Rep", "data1_Rep").forEachIndexed { i, f ->
                    get(c, f)?.let { set(it, "statusArg", if (atomizers[i] != 0) ATOMIZER_WORKING else ATOMIZER_PAUSED) }
                }
                set(c, "levelRep", ATOMIZER_LEVEL)
            }
            "SetProfile" -> struct("GetMiscSettings")?.let {
                set(it, "active_profileArg", arg(c, "profile"))
                keep("GetMiscSettings", it)
            }
            "SetGeofence" -> struct("GetMiscSettings")?.let {
                set(it, "geofence_radiusArg", arg(c, "radius"))
                keep("GetMiscSettings", it)
            }
            "ResetSettings" -> factoryDefaults(pin) // the settings go back to a new robot's; its PIN stays
            "Addclient" -> {
                get(c, "clientArg")?.let { clients.add(text(it as ByteBuffer)) }
                set(c, "status_codeRep", 2)
                set(c, "robot_keyRep", ByteBuffer.wrap(text(imei, 32)))
            }
            // its Connect module registers with the cloud at once and gives its IMEI; with none it tells so
            "RegisterWithCloud" -> {
                set(c, "status_codeRep", if (connectModule) 1 else 0)
                set(c, "robot_keyRep", ByteBuffer.wrap(text(imei, 32)))
            }
            "Removeclient" -> set(c, "status_codeRep", if (clients.remove(text(get(c, "clientArg") as ByteBuffer))) 1 else 0)
            "GetVersion" -> set(c, "versionRep", backendVersion)
            "PairTx" -> stationPaired = true
            "GetTeamInfo" -> struct("GetMiscSettings")?.let { misc ->
                // its team's key: the team IMEI set in its settings, else its own once it has a base station
                val teamImei = (get(misc, "team_imeiArg") as? ByteBuffer)?.let { text(it) }.orEmpty()
                set(c, "team_keyRep", ByteBuffer.wrap(text(teamImei.ifEmpty { if (stationPaired) imei else "" }, 32)))
                set(c, "origin_latitudeRep", get(misc, "geofence_latitudeArg"))
                set(c, "origin_longitudeRep", get(misc, "geofence_longitudeArg"))
                set(c, "scaleRep", MAP_SCALE)
                set(c, "widthRep", MAP_WIDTH)
            }
            "GetConfig" -> {
                set(c, "modelTypeRep", ByteBuffer.wrap(text(model, 16)))
                set(c, "configFlagsRep", configFlags or (if (configFlags1 != 0 || connectModule) EXTENDED_CONFIG else 0))
                set(c, "nAreasRep", AREA_SIZES.size)
                set(c, "areaDimensionRep", LAWN_AREA)
            }
            "GetConnectInfo" -> {
                set(c, "modelRep", ByteBuffer.wrap(text(model, 20)))
                set(c, "revisionRep", ByteBuffer.wrap(text(revision.toString(), 20)))
                set(c, "imeiRep", ByteBuffer.wrap(text(imei, 16)))
            }
            "GrassSensibilityRange" -> {
                set(c, "minRep", GRASS_MIN)
                set(c, "maxRep", GRASS_MAX)
                set(c, "stepRep", 1)
            }
            "WorkCycleLimit" -> set(c, "minutesRep", CYCLE_LIMIT)
            "GetConfig_1" -> set(c, "configFlags1Rep", configFlags1 or (if (connectModule) CLOUD_REGISTRATION else 0))
            "StartDeviceUpdate" -> {
                transmitterFile = files[text(get(c, "filenameArg") as ByteBuffer)]
                transmitterImage = ByteArray(0)
                set(c, "resultRep", if (transmitterFile != null) 1 else 0)
            }
            "GetDeviceUpdateInfo" -> transmitterFile?.let { file ->
                val image = file.copyOf(maxOf(0, file.size - 4))
                val sent = transmitterImage!!.size
                when {
                    file.size < 4 || crc(file) != storedCrc(file) -> set(c, "statusRep", TX_IMAGE_ERROR)
                    sent < image.size -> {
                        transmitterImage = image.copyOf(minOf(image.size, sent + TX_CHUNK))
                        set(c, "statusRep", TX_TRANSFER)
                        set(c, "detailRep", transmitterImage!!.size)
                    }
                    else -> set(c, "statusRep", TX_DONE)
                }
            }
            "GetDeviceInfo" -> {
                set(c, "serialRep", ByteBuffer.wrap(text(serial, 16)))
                set(c, "versionRep", revision)
            }
        }
    }

    private fun filesystemCommand(c: ProtocolCommand) {
        when (c) {
            is Filesystem.CreateFile -> writing = text(c.nameArg) to java.io.ByteArrayOutputStream()
            is Filesystem.WriteFile -> writing?.second?.write(c.dataArg.array(), 0, c.dataArg.position())
            is Filesystem.FlushFile -> writing?.let { (name, data) -> files[name] = data.toByteArray() }
            is Filesystem.GetFileInfo -> files[text(c.nameArg)]?.let { file ->
                c.sizeRep = file.size
                c.crcCalculated_Rep = crc(file)
                c.crcExpected_Rep = storedCrc(file)
            } ?: run { c.error_codeRep = FILE_NOT_FOUND }
        }
    }

    /** The CRC-32 of a file's bytes but its last four, and the one those four hold (0 in a shorter file). */
    private fun crc(file: ByteArray) = java.util.zip.CRC32().apply { update(file, 0, maxOf(0, file.size - 4)) }.value.toInt()
    private fun storedCrc(file: ByteArray) = if (file.size >= 4) ByteBuffer.wrap(file, file.size - 4, 4).int else 0

    @Volatile
    private var infoLink: RobotLink? = null

    /**
     * With a Connect module it reports the module's GSM signal and that it is online in an Info notification every
     * second while the app is linked.
     */
    override fun attached(link: RobotLink) {
        super.attached(link)
        infoLink = link
        if (connectModule) thread(isDaemon = true, name = "stand-in robot info") {
            try {
                while (infoLink === link) {
                    tellInfo()
                    Thread.sleep(1000)
                }
            } catch (e: Exception) {
                // the app closed the link
            }
        }
    }

    /** Takes the new state and tells the app with a State notification on the backend service. */
    private fun changeState(newState: Int) {
        state = newState
        syslog.add(Syslog.State().apply {
            timestampArg = tick(System.currentTimeMillis())
            state_codeArg = newState.toByte()
            area_indexArg = (workUntil?.get(0) ?: 0).toByte()
        })
        tellState()
    }

    private fun tellState() = tell("State", "stateArg", state)

    /** Its Info notification: its device flags (its Connect module online, with its GSM signal). */
    private fun tellInfo() = if (connectModule) tell("Info", "flagsArg", CONNECT_ONLINE) { set(it, "dbmArg", GSM_DBM) }
        else tell("Info", "flagsArg", 0)

    /** Its power button pressed: it asks the app for its PIN before it turns off (Backend.Message 13). */
    fun pressPowerButton() = tell("Message", "messageArg", POWER_OFF_LOGIN)

    private fun tell(name: String, field: String, value: Int, more: (ProtocolNotification) -> Unit = {}) {
        val cls = backend.declaredClasses.firstOrNull { it.simpleName == name } ?: return
        val notification = cls.getConstructor().newInstance() as ProtocolNotification
        set(notification, field, value)
        more(notification)
        notify(BACKEND_SERVICE, notification)
    }

    companion object {
        /** Its clock's tick at [ms] (epoch milliseconds), which its syslog stamps records with: milliseconds since 2000. */
        fun tick(ms: Long) = ms.msToRobot() * 1000L
        const val BACKEND_SERVICE: Byte = 0x71
        const val SYSLOG_SERVICE: Byte = 0x70
        const val BLADE_RPM = 2800
        /** GetConfig's flags of blade height, the reduced menu (L60 2020) and grass sensors; their range and a cycle's longest minutes. */
        const val BLADE_HEIGHT = 1 shl 5
        const val REDUCED_MENU = 1 shl 17
        const val GRASS_SENSORS = 1 shl 18
        /** GetConfig's flag of the extended config (GetConfig_1), whose flags tell a Connect module's cloud registration. */
        const val EXTENDED_CONFIG = 1 shl 31
        const val CLOUD_REGISTRATION = 1
        /** The Info flag of a Connect module online, and the signal it reports. */
        const val CONNECT_ONLINE = 1 shl 6
        const val GSM_DBM = -70
        const val GRASS_MIN = 1
        const val GRASS_MAX = 5
        const val CYCLE_LIMIT = 480
        /** GetConfig's largest lawn its model mows (m²), and the sizes (m²) of its areas under it. */
        const val LAWN_AREA = 2500
        val AREA_SIZES = listOf(1200, 600, 400, 300)
        /** GetConfig_1's flag of a BLE transmitter update. */
        const val BLE_TRANSMITTER_UPDATE = 1 shl 2
        const val FILE_NOT_FOUND: Byte = 11
        /** GetDeviceUpdateInfo's status of a transfer, its end and a damaged image; the bytes sent per question. */
        const val TX_TRANSFER = 4
        const val TX_DONE = 7
        const val TX_IMAGE_ERROR = 9
        const val TX_CHUNK = 256
        /** Its team map's scale and width, which GetTeamInfo tells. */
        const val MAP_SCALE = 10
        const val MAP_WIDTH = 200
        const val POWER_OFF_LOGIN = 13
        const val ATOMIZER_WORKING = 3
        const val ATOMIZER_PAUSED = 2
        const val ATOMIZER_LEVEL = 80
        const val FLASH_BLOCK = 0x4000
        /** Where the application's image starts (erase block 1). */
        const val APPL_START = FLASH_BLOCK
        /** VersionEx's programVariant of the boot loader and of the application. */
        const val BOOT_LOADER = 1
        const val APPLICATION = 2
        const val HARDWARE = 2
    }
}
