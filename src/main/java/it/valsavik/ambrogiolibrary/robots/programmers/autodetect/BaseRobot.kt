package it.valsavik.ambrogiolibrary.robots.programmers.autodetect

import android.util.Pair

import it.valsavik.ambrogiolibrary.KillableRunnable
import it.valsavik.ambrogiolibrary.commonutilities.BoardsToComponentsConverter
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.database.model.Component_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.programmers.Exceptions
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.LogDefs
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener

import java.lang.ref.WeakReference
import java.util.Date

import timber.log.Timber

/**
 * T is the motherboard's board type and V the main programmer that works on it. Listener callbacks
 * are sent only through the notify helpers, which read the weakly held listener.
 */
abstract class BaseRobot<T : BaseBoard, V : Programmer<T, *>>
(
    protected var mFirmwareManager: BaseFirmwareManager? = null,
    mClient: Client? = null,
    listener: OnDetectListener? = null
) : ProgrammerListener, ComponentsInterface, ConfigMapInterface, MowerDateTimeInterface {

    var mClient: Client? = mClient
        protected set

    @JvmField
    protected var mConfigMap: Config_DAO? = null
    protected var mCurrentProgrammer: Programmer<*, *>? = null
    /**
     * Held weakly, so the robot never keeps a listener alive. The caller must keep its own strong
     * reference, or callbacks are silently dropped.
     */
    protected var mDetectListener: WeakReference<OnDetectListener?>

    protected var mDevicesProgrammers: MutableList<Programmer<*, *>>

    /**
     * Only the most recently built runnable is kept. Each *Runnable() call overwrites it, so
     * abort() interrupts just that last one.
     */
    protected var mRunnable: KillableRunnable? = null

    // SysLog settings
    protected var mDateTo: Date
    protected var mDateFrom: Date
    open var errorLogs: List<LogDefs.ErrorLogItem> = emptyList()
        protected set
    open var batteryLogs: List<LogDefs.BatteryLogItem> = emptyList()
        protected set

    protected var mReportEnabled: Boolean = false
    protected var mSyslogEnabled: Boolean = false
    /**
     * Must be assigned by the subclass before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMainProgrammer: V
        protected set

    // Id del programma da caricare
    protected var mProgramId: Int = 0

    // Scheda motherboard
    abstract var motherboard: T

    /**
     * @return il tipo di macchina
     */
    abstract val motherboardType: String?

    // Schede lette da questa macchina.
    var mBoards: MutableList<BaseBoard> = mutableListOf()
        protected set

    init {
        mDetectListener = WeakReference<OnDetectListener?>(listener)
        mDevicesProgrammers = ArrayList()
        mDateFrom = Date()
        mDateTo = Date()
    }

    /**
     * @param client a new client
     */
    open fun setClient(client: Client?) {
        mClient = client
    }

    /**
     * @param firmwareManager a new firmwareManager
     */
    fun setFirmwareManager(firmwareManager: BaseFirmwareManager?) {
        mFirmwareManager = firmwareManager
    }

    /**
     * Configura la macchina con i programmatori necessari alla lettura.
     */
    abstract fun setupProgrammers()

    /**
     * Decodifica i dati in formato esadecimale riportati opportunamente in ConfigMap.
     */
    abstract fun decodeConfig()

    /**
     * Copia i dati dalla macchina passata come parametro.
     *
     * @param robot
     */
    fun copy(robot: BaseRobot<*, *>) {
        // The list reference is shared, not copied, so later addOrReplace calls on either robot
        // change both.
        mBoards = robot.mBoards
        // This cast is unchecked, so the source robot must carry a motherboard of this robot's
        // board type T.
        this.motherboard = robot.motherboard as T
        errorLogs = robot.errorLogs
        mConfigMap = robot.getConfigMap()
        batteryLogs = robot.batteryLogs
    }

    fun enableReport(enable: Boolean) {
        this.mReportEnabled = enable
    }

    /**
     * Without explicit dates both bounds default to the same current instant.
     */
    fun enableSyslog(enable: Boolean, dateFrom: Date = Date(), dateTo: Date = Date()) {
        this.mSyslogEnabled = enable
        this.mDateFrom = dateFrom
        this.mDateTo = dateTo
    }

    fun setDetectListener(listener: OnDetectListener?) {
        this.mDetectListener = WeakReference<OnDetectListener?>(listener)
    }

    /**
     * Costruisce il runnable per l'aggiornamento e lo memorizza in mRunnable.
     * @return Il runnable.
     */
    fun updateRunnable(listener: OnUpdateListener?, firmware: Firmware_DAO?, programId: Int): KillableRunnable? {
        mRunnable = buildUpdateRunnable(listener, firmware, programId)
        return mRunnable
    }

    /**
     * Costruisce il runnable per l'aggiornamento del firmware.
     */
    protected abstract fun buildUpdateRunnable(
        listener: OnUpdateListener?,
        firmware: Firmware_DAO?, programId: Int
    ): KillableRunnable?

    /**
     * Builds the detection runnable object to detect components, and put it in this.mRunnable.
     * @return The runnable.
     */
    fun detectRunnable(): KillableRunnable? {
        mRunnable = buildDetectRunnable()
        return mRunnable
    }

    /**
     * Costruisce il runnable per il rilevamento dei componenti.
     */
    protected abstract fun buildDetectRunnable(): KillableRunnable?

    /**
     * Costruisce il runnable per il rilevamento veloce delle versioni dei componenti.
     */
    protected abstract fun buildFastDetectRunnable(): KillableRunnable?

    fun fastDetectRunnable(): KillableRunnable? {
        mRunnable = buildFastDetectRunnable()
        return mRunnable
    }

    /**
     * Costruisce il runnable per il ripristino della password del prodotto.
     */
    protected abstract fun buildResetPasswordRunnable(client: Client?, listener: OnResetBoardActionListener?): KillableRunnable?

    fun resetPasswordRunnable(client: Client?, listener: OnResetBoardActionListener?): KillableRunnable? {
        mRunnable = buildResetPasswordRunnable(client, listener)
        return mRunnable
    }

    /**
     * Costruisce il runnable per il ripristino della scheda madre.
     */
    protected abstract fun buildResetBoardRunnable(listener: OnResetBoardActionListener?): KillableRunnable?

    fun resetMotherboardRunnable(listener: OnResetBoardActionListener?): KillableRunnable? {
        mRunnable = buildResetBoardRunnable(listener)
        return mRunnable
    }

    /**
     * Costruisce il runnable per l'aggiornamento della data di service.
     */
    protected abstract fun buildServiceDateRunnable(year: Int, month: Int, day: Int, listener: ServiceDateListener?): KillableRunnable?

    fun serviceDateRunnuble(year: Int, month: Int, day: Int, listener: ServiceDateListener?): KillableRunnable? {
        mRunnable = buildServiceDateRunnable(year, month, day, listener)
        return mRunnable
    }

    /**
     * Interrompe tutte le operazioni in corso.
     */
    fun abort() {
        // The listener is cleared first so that no detect callback reaches the old listener once
        // the interrupt starts.
        this.mDetectListener = WeakReference<OnDetectListener?>(null)
        if (mRunnable != null) mRunnable!!.interrupt()
    }

    override fun getConfigMap(): Config_DAO? {
        return mConfigMap
    }

    /**
     * A BoardException is reported to the listener as BOARD_EXCEPTION, and the method then returns
     * null instead of throwing.
     */
    override fun getComponents(): Component_DAO? {
        try {
            return BoardsToComponentsConverter.convertToComponents(mBoards)
        } catch (e: Exceptions.BoardException) {
            e.printStackTrace()
            notifyBoardException(OnDetectListener.BoardError.BOARD_EXCEPTION)
        }
        return null
    }

    fun configContains(label: String?): Boolean {
        // A null or empty label is never looked up.
        if (label.isNullOrEmpty()) return false
        val configMap: HashMap<String?, Pair<Int?, String?>?>? = mConfigMap?.getConfigMap()
        // Returns false when no config map has been loaded.
        return configMap?.containsKey(label) ?: false
    }

    fun getMotherboardSerial(): String {
        // A null serial is returned as an empty string.
        return motherboard.serial ?: ""
    }

    fun getProgramId(): Int {
        return (motherboard).programId
    }

    fun getRevision(): Int {
        return (motherboard).revision
    }

    /**
     * Aggiunge o sostituisce la scheda nella lista mBoards.
     *
     *
     * Le schede sono 'uniche' rispetto al loro type, quindi se la lista contiene
     * già una scheda del tipo corrispondente a quella passata come parametro,
     * essa verrà sostituita, altrimenti viene aggiunta.
     *
     * @param newBoard
     */
    protected fun addOrReplace(newBoard: BaseBoard) {
        // The replaced board keeps its position, so list order stays stable. Only the first board
        // with a matching type is replaced.
        var index = -1
        var k = 0
        for (b in mBoards) {
            if (b.type == newBoard.type) {
                index = k
                break
            }
            k++
        }
        if (index != -1) {
            mBoards.removeAt(index)
            mBoards.add(index, newBoard)
        } else mBoards.add(newBoard)
    }

    /**
     * Restituisce un booleano che indica se un certo robot supporta o no la data di service.
     * @return Il booleano.
     */
    fun isServiceDateSupported(): Boolean {
        // mConfigMap must be set beforehand. Support is decided by the year key alone; month and
        // day are not checked.
        val configMap: HashMap<String?, Pair<Int?, String?>?>? = mConfigMap!!.getConfigMap()
        if (configMap != null) {
            val configVal: Pair<Int?, String?>? = mConfigMap!!["service_date.year"]
            if (configVal != null) {
                return true
            }
        }
        return false
    }

    /**
     * Aggiorna la data di service nel ConfigMap del DAO.
     * @param year L'anno.
     * @param month Il mese.
     * @param day Il giorno.
     */
    fun updateServiceDate(year: Int, month: Int, day: Int) {
        // Nothing is written when either the map or the config version is missing. Values are
        // stored as plain decimal strings, e.g. month 3 becomes "3", not "03", and each value is
        // tagged with the current config version.
        val configMap: HashMap<String?, Pair<Int?, String?>?>? = mConfigMap?.getConfigMap()
        val configVersion: Int? = mConfigMap?.getConfigVersion()
        if (configMap != null && configVersion != null) {
            configMap["service_date.year"] = Pair<Int?, String?>(configVersion, year.toString())
            configMap["service_date.month"] = Pair<Int?, String?>(configVersion, month.toString())
            configMap["service_date.day"] = Pair<Int?, String?>(configVersion, day.toString())
        }
    }

    /**
     * Ricerca, tra i programmer dei dispositivi, quello della classe indicata.
     */
    @Throws(Exception::class)
    fun findProgrammer(programmer: Class<*>): Programmer<*, *> {
        // The class must match exactly, so a subclass of the requested class does not match. The
        // first match is returned.
        for (p in this.mDevicesProgrammers) {
            if (p::class.java == programmer) {
                return p
            }
        }
        // Thrown as a plain Exception, so callers cannot catch a narrower type.
        throw Exception("Cannot find the programmer: " + programmer.canonicalName)
    }

    /**
     * Defaults to false; robots that can tell override it.
     */
    open fun hasWorked(): Boolean {
        return false
    }

    open fun isVirgin(): Boolean {
        return false
    }

    override fun onProgrammerUpdateNotNeeded() {
    }

    override fun onProgrammerError(errorCode: Int) {
    }

    override fun onProgrammerKernelLoading(kernelType: Int) {
    }

    override fun onProgrammerKernelLoaded(kernelType: Int) {
    }

    override fun onProgrammerKernelError(kernelType: Int) {
    }

    override fun onProgrammerUpdateCompleted(name: String) {
        Timber.tag("BASEROBOT ").d("onProgrammerUpdateCompleted " + name)
    }

    override fun onProgrammerAutodetectStart(board: BaseBoard?) {
        // The listener may have been collected or cleared by abort(), in which case the event is
        // dropped.
        val listener: OnDetectListener? = mDetectListener.get()
        listener?.onDetectBoardStart(board)
    }

    /**
     * Wrapper del metodo corrispondente contenuto nel listener
     * della machina.
     */
    protected fun notifyDetectCompleted() {
        val listener: OnDetectListener? = mDetectListener.get()
        listener?.onDetectCompleted(mBoards)
    }

    /**
     * Wrapper del metodo corrispondente contenuto nel listener
     * della machina.
     */
    protected fun notifyUnsupportedBoard() {
        val listener: OnDetectListener? = mDetectListener.get()
        listener?.onDetectUnsupportedBoard()
    }

    /**
     * Wrapper del metodo corrispondente contenuto nel listener
     * della machina.
     *
     * @param errorCode
     */
    protected fun notifyBoardException(errorCode: OnDetectListener.BoardError) {
        val listener: OnDetectListener? = mDetectListener.get()
        listener?.onDetectError(errorCode)
    }
}
