/*
 * Wraps a MowerFb record in an observable data-binding model for the UI. Most capability flags
 * test the mower's programId against ProgramID sets, and a null mower counts as id 0. When
 * programId is non-zero, the constructor looks up firmware in the profile database. Setting
 * firmware ORs bits into featuresMask from the RobotEnum device list and the firmware's actions,
 * then refreshes every binding. Setters such as name and imeiAddress write through to the wrapped
 * MowerFb and notify observers.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.util.Log
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.modelli.Robots

import selrovik.zaldetec.com.remote20.BR
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * Implementing Cloneable lets the inherited Object.clone succeed; the copy is shallow, so it
 * shares the same MowerFb and firmware objects.
 */
class MowerBindingModel(mower: MowerFb?) : BaseObservable(), Cloneable {

    companion object {
        private const val TAG = "MOWER"
    }

    /**
     * Replacing the mower does not reload firmware, recompute featuresMask or notify bindings.
     */
    var mower: MowerFb? = mower
        internal set

    private var robot: Robots.RobotEnum? = null
    /**
     * Holds RobotFeatures bits; the code only ever ORs bits in and never clears them, so bits from
     * an earlier firmware stay set.
     */
    private var featuresMask: Int = 0

    var firmware: Firmware_DAO? = null
        set(firmware) {
            // Null assignments are ignored, so firmware cannot be cleared once set; each non-null
            // value recomputes features and refreshes every binding.
            if (firmware != null) {
                field = firmware
                updateRobotFeatures()
                notifyChange()
            }
        }

    init {
        // With programId 0 there is no firmware lookup and featuresMask stays 0; the explicit
        // feature update still sets the GSM bit when the database lookup returns null and the
        // setter never runs.
        if (mower != null && mower!!.programId != 0) {
            updateFirmwareInfo()
            updateRobotFeatures()
        }
    }

    /**
     * Bit flags combined with OR into featuresMask.
     */
    annotation class RobotFeatures {
        companion object {
            const val GSM_AVAILABLE = 0x1
            const val CONNECT_AVAILABLE = 0x2
            const val REMOTE_MENU_AVAILABLE = 0x4
            const val UPDATE_AVAILABLE = 0x8
        }
    }

    @get:Bindable
    var loading = false
        set(loading) {
            // Notifies only on an actual change, so repeated assignments of the same value do not
            // redraw bindings.
            if (field != loading) {
                field = loading
                notifyPropertyChanged(BR.loading)
            }
        }

    @get:Bindable
    val remoteMenuVersion: Int = 0


    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Keeps only the low 16 bits, e.g. 0x1008C becomes 0x008C (140); several getters below use the
     * raw mower programId instead.
     */
    @get:Bindable
    val programId: Int
        get() = if (mower == null) 0 else mower!!.programId and 0xFFFF

    val robotId: String?
        get() = if (mower == null) null else mower!!.btAddress

    /**
     * Falls back to "0000" when either the mower or its stored password is null.
     */
    val password: String
        get() = if (mower == null) "0000" else mower!!.password ?: "0000"

    @get:Bindable
    var name: String
        get() = if (mower == null) "" else mower!!.name ?: ""
        set(name) {
            // Needs a non-null mower; the !! throws otherwise.
            mower!!.name = name
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    val nameFormatted: String
        get() = name.replace(" ", "\n")

    @get:Bindable
    val image: String?
        get() = if (firmware == null) null else firmware!!.image

    @get:Bindable
    val description: String
        get() = if (firmware != null) firmware!!.description ?: "" else ""

    @get:Bindable
    val btAddress: String
        get() = if (mower == null) "" else mower!!.btAddress ?: ""

    @get:Bindable
    val isUpdated: Boolean
        get() = if (mower == null || firmware == null) false else mower!!.revision == firmware!!.revision

    @get:Bindable
    val hasConnect: Boolean
        get() = (if (mower == null) 0 else mower!!.programId) in ProgramID.CONNECT_MOWER + ProgramID.OPTIONAL_CONNECT_MOWER

    val isConnectConfigured: Boolean
        get() {
            val hasMower = mower != null
            // True only for a non-null, non-empty imei.
            val hasImei = hasMower && mower!!.imei?.isNotEmpty() ?: false
            return hasMower && hasImei
        }

    @get:Bindable
    val hasGsm: Boolean
        get() = featuresMask and RobotFeatures.GSM_AVAILABLE != 0

    @get:Bindable
    val connectEnabled: Boolean
        get() = if (mower == null) false else mower!!.imei?.length ?: -1 > 0

    @get:Bindable
    val validConnect: Boolean
        get() = if (mower == null) false else mower!!.imei?.length ?: -1 > 0

    @get:Bindable
    val hasRemoteMenu: Boolean
        get() = (if (mower == null) 0 else mower!!.programId) in ProgramID.ROBOT4000_IDS + ProgramID.AM50F4_IDS + ProgramID.MENU_IDS

    @get:Bindable
    val isL60v2018: Boolean
        get() = (if (mower == null) 0 else mower!!.programId) in ProgramID.L60V2018_ids

    @get:Bindable
    val isProfileSupported: Boolean
        get() = (if (mower == null) 0 else mower!!.programId) in ProgramID.ROBOT4000_IDS

    @Bindable
    fun getModel(): String? {
        return if (firmware == null) null else firmware!!.model
    }

    @get:Bindable
    val modelType: String?
        get() = if (firmware == null) null else firmware!!.modelType

    @get:Bindable
    val updateAvailable: Boolean
        get() = firmware != null && featuresMask and RobotFeatures.UPDATE_AVAILABLE != 0 && mower!!.revision != firmware!!.revision

    @get:Bindable
    val updateRevision: String?
        get() = if (firmware != null) "r" + firmware!!.revision else null

    @get:Bindable
    val updateRev: Int
        get() = if (firmware != null) firmware!!.revision else 0

    /**
     * A null mower or revision shows "r0"; a negative revision turns into a large unsigned number,
     * e.g. -1 gives "r4294967295".
     */
    val version: String
        get() = "r" +( mower?.revision?.toUInt() ?: 0u)

    fun isNemo(): Boolean {
        return ProgramID.contain(ProgramID.NEMO_ids, mower!!.programId)
    }

    @get:Bindable
    val hasSettings: Boolean
        get() = mower!!.programId in ProgramID.ROBOT4000_IDS + ProgramID.DIY_ids + 140

    val isDIY: Boolean
        get() = mower!!.programId in ProgramID.DIY_ids

    /**
     * Uses the masked programId; any id outside FOUR_AREA_IDS, including 0, gets 8 areas.
     */
    val areaCount: Int
        get() = if (programId in ProgramID.FOUR_AREA_IDS) 4 else 8

    private fun updateFirmwareInfo() {
        // A null result is dropped by the firmware setter, leaving firmware unchanged.
        this.firmware = ProfileQueryHelper.getMainFirmware(ProfileDbHelper.getInstance(), mower!!.programId)
    }


    private fun updateRobotFeatures() {
        robot = Robots.RobotEnum.getRobot(mower!!.programId)
        setRobot(robot)
    }


    /**
     * The loop only ORs bits into featuresMask, so earlier bits are kept and calling this twice
     * gives the same mask.
     */
    private fun setRobot(robot: Robots.RobotEnum?) {
        this.robot = robot
        if (robot != null) {
            if (robot.devices != null) {
                for (feat in robot.devices) {
                    // The GSM bit is set if any device entry equals "gsm" exactly.
                    if (feat.contentEquals("gsm")) {
                        featuresMask = featuresMask or RobotFeatures.GSM_AVAILABLE
                    }
                    // This check sits inside the device loop, so the update bit is set only when
                    // the robot lists at least one device and the firmware has an "update" action.
                    if (firmware != null) {
                        if (firmware!!.hasAction("update")) {
                            featuresMask = featuresMask or RobotFeatures.UPDATE_AVAILABLE
                        }
                    }
                }
            }
        }

        // Refreshes every bindable property, since any feature-derived flag may have changed.
        notifyChange()
    }

    fun connectAvailable(): Boolean {
        // Same membership test as hasConnect, but on the masked programId.
        return ProgramID.contain(ProgramID.OPTIONAL_CONNECT_MOWER, programId) ||
                ProgramID.contain(ProgramID.CONNECT_MOWER, programId)
    }


    @get:Bindable
    var imeiAddress: String
        get() = if (mower == null) "" else mower!!.imei ?: ""
        set(imeiAddress) {
            // With a null mower the value is dropped, yet observers are still notified.
            if (mower != null) {
                mower!!.imei = imeiAddress
            }
            notifyChange()
        }


    /**
     * Writes straight through without notifying bindings; ignored when the mower is null.
     */
    fun setPassord(password: String) {
        if (mower != null) {
            mower!!.password = password
        }
    }

    fun canUpdate(): Boolean {
        return featuresMask and RobotFeatures.UPDATE_AVAILABLE != 0
    }

    @get:Bindable
    val hasUpdate: Boolean
        get() = featuresMask and RobotFeatures.UPDATE_AVAILABLE != 0

    @get:Bindable
    val hasDrive: Boolean
        get() = !(programId in ProgramID.NEMO_ids + ProgramID.COMMBOX_ids)

    @get:Bindable
    val hasChargeSetup: Boolean
        get() = programId == ProgramID.NEMO_v2020

    /**
     * Only these three ids are notified, so other flags read from featuresMask (hasGsm,
     * updateAvailable) show the new bits only after a later full notifyChange.
     */
    fun addFeatures(@RobotFeatures vararg features: Int) {
        for (f in features) {
            featuresMask = featuresMask or f
        }

        notifyPropertyChanged(BR.hasUpdate)
        notifyPropertyChanged(BR.hasRemoteMenu)
        notifyPropertyChanged(BR.hasSettings)
    }


    fun setConnectedEnabled(enabled: Boolean) {

    }


    /**
     * Returning true marks the long click as consumed; the view argument is not read.
     */
    fun edit(v: View): Boolean {
        Log.d(TAG, "LONG_CLICK")

        return true
    }

    val hasChangePassword: Boolean
        get() {
            // A null mower maps to id 0 before the membership test, the same pattern the getters
            // below follow.
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.L60V2018_ids + ProgramID.DIY_ids
        }

    val hasZrVideo: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.ZR_ids
        }

    val isL602020: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.AM50F4_IDS
        }

    val isRobot4000: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.ROBOT4000_IDS
        }

    val isStigaRobot4000: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.ROBOT4000_STIGA_ids
        }

    val hasSyslogReport: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.ROBOT4000_IDS + ProgramID.AM50F4_IDS
        }

    private val supportConnectModule: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.CONNECT_MOWER + ProgramID.OPTIONAL_CONNECT_MOWER
        }

    val supportOldMenu: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.NEMO_ids + ProgramID.L400_ids
        }

    val supportZDefender: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.ZDEFENDER_ids
        }

    val hasDatetimeSetup: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.L60V2018_ids + ProgramID.DIY_ids
        }

    val hasGrassSensibilitySetup: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.L60V2018_ids
        }

    val hasWizard: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.DIY_ids + 140
        }

    fun hasRemoteDisplay(): Boolean {
        // Unlike supportRemoteDisplay below, this requires a non-null mower and throws otherwise.
        return mower!!.hasRemoteDisplay()
    }

    fun supportRemoteDisplay(): Boolean {
        return if (mower == null) false else mower!!.supportRemoteDisplay()
    }

    val hasAmico: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return pid in ProgramID.ROBOT4000_IDS
        }

    fun canDeleteClients(): Boolean {
        val pid = if (mower == null) 0 else mower!!.programId

        return ProgramID.contain(ProgramID.ROBOT4000_AMBROGIO_ids, pid)
    }

    val hasDeviceInfo: Boolean
        get() = programId in ProgramID.ROBOT4000_IDS + ProgramID.AM50F4_IDS

    /**
     * Null when there is no mower.
     */
    val boardSerial: String?
        get() = mower?.boardSerialToString()


    val hasWinterService: Boolean
        get() {
            val pid = if (mower == null) 0 else mower!!.programId

            return ProgramID.contain(ProgramID.ROBOT4000_IDS, pid)
        }

    fun cloneMower(): MowerBindingModel {
        // The copy wraps the same MowerFb, so name, imei or password edits made through it also
        // change the original's mower.
        return this.clone() as MowerBindingModel
    }

}
