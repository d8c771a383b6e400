/*
 * Keeps a mower's current UI status and fills it from backend State, Message, Fail and LastFail
 * objects in three protocol versions. Subclasses implement the update methods and assign mUiState,
 * whose setter notifies listeners only when the new value differs. The program id sets infoFlags,
 * and bit 512 of infoFlags decides mHasBaseStation, which subclasses pass to the helpers.
 * setProgramId recomputes those flags and then drops back to an unknown state.
 */
package it.valsavik.ambrogiolibrary.robots.status

import android.content.Context

import com.zaldetec.valdalor.commons.definitions.getDeviceName
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend as V3Backend
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend as V5Backend

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiChargeAuto
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiChargePause
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiError
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiLastFail
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiLowBattery
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiNoSignal
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiRaining
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiSlaveFail
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiUnknown

/**
 * True only when every bit of flag is present, e.g. 512.isSet(512) is true and 0.isSet(512) is
 * false; a flag of 0 always gives true.
 */
internal fun Int.isSet(flag: Int) = (this and flag) == flag

abstract class BackendMowerStatus<T>(protected val context: Context, private var programId: Int) : BaseRobotStatus() {
    internal var version: Int = 0

    /**
     * Program 171 starts with bit 512 set, so it reports no base station; every other program id
     * starts with the bit clear and reports one.
     */
    protected val mHasBaseStation: Boolean get() = infoFlags.isSet(512).not()
    // flag 512 marks a robot without a base station; program 171 starts with it set
    protected var infoFlags = if (programId == 171) 512 else 0
    // only replaced (and notified) when the new state differs from the current one
    protected var mUiState: UiMowerStatus = UiUnknown(R.string.unknown)
        set(value) {
            // An equal state counts as no change.
            if (field == value) return
            field = value
            // Notification follows the store, so listeners reading status already see the new
            // value.
            notifyChange()
        }
    /**
     * Holds -1 after construction or resetStatus, until a subclass stores the code of a received
     * state.
     */
    protected var mStateCode = -1

    override val status: UiMowerStatus get() = mUiState
    /**
     * Counts three UI types as errors: a current fault, a slave version mismatch and the last
     * recorded fault.
     */
    override fun isError(): Boolean =
            mUiState is UiError || mUiState is UiSlaveFail || mUiState is UiLastFail
    override val hasDetail: Boolean get() = mUiState is UiLowBattery || mUiState is UiRaining || mUiState is UiNoSignal
    override fun isCharging(): Boolean =
            mUiState is UiChargePause || mUiState is UiChargeAuto

    /**
     * Reads the command list of whichever UI status is current.
     */
    override fun hasCommands() = status.commands.isNotEmpty()

    /**
     * Any program change drops the current state. infoFlags is recomputed from the new
     * program id.
     */
    fun setProgramId(programId: Int) {
        // The qualified name is needed because the parameter shadows the private constructor
        // property of the same name.
        this@BackendMowerStatus.programId = programId
        infoFlags = if (programId == 171) 512 else 0
        resetStatus()
    }

    fun resetStatus() {
        mStateCode = -1
        // If the state already equals this UiUnknown, the setter skips this assignment and does not notify.
        mUiState = UiUnknown(R.string.unknown)
    }

    /**
     * Overrides inherit these home = false defaults, since overriding functions cannot declare
     * their own.
     */
    abstract fun updateState(mower: T, state: V3Backend.State, home: Boolean = false)
    abstract fun updateState(mower: T, state: Backend.State, home: Boolean = false)
    abstract fun updateState(mower: T, state: V5Backend.State, home: Boolean = false)
    abstract fun updateFail(mower: T, fail: V3Backend.Fail)
    abstract fun updateFail(mower: T, fail: Backend.Fail)
    abstract fun updateFail(mower: T, fail: V5Backend.Fail)
    abstract fun lastFail(mower: T, fail: Backend.LastFail)
    abstract fun lastFail(mower: T, fail: V5Backend.LastFail)
    abstract fun updateInfo(mowerBindingModel: T, info: Int): Boolean
    protected abstract fun updateError(mower: T, errorCode: Int)

    abstract fun updateMessage(mower: T, detailedState: V3Backend.Message, home: Boolean = false)
    abstract fun updateMessage(mower: T, detailedState: Backend.Message, home: Boolean = false)
    abstract fun updateMessage(mower: T, detailedState: V5Backend.Message, home: Boolean = false)

    fun slaveVersionFail(fail: Backend.SlaveVersionFail) {
        // The device name is looked up from the slave id, and both revisions are converted to
        // unsigned.
        mUiState = UiSlaveFail(R.string.error, getDeviceName(context, fail.slave_idArg.toInt()),
                fail.slave_revisionArg.toUInt(),
                fail.required_revisionArg.toUInt())
        // This explicit call notifies even when the new state equals the old one, a case the
        // setter alone would skip.
        notifyChange()
    }

    /**
     * Same as the overload above, for the v5 protocol message.
     */
    fun slaveVersionFail(fail: V5Backend.SlaveVersionFail) {
        mUiState = UiSlaveFail(R.string.error, getDeviceName(context, fail.slave_idArg.toInt()),
                fail.slave_revisionArg.toUInt(),
                fail.required_revisionArg.toUInt())
        notifyChange()
    }
}
