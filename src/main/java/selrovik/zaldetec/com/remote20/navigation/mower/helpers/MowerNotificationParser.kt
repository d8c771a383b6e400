/*
 * Routes mower notifications from three protocol versions (v3, v4 and v5, the last imported as
 * Backend) to an AppBackendMowerStatus and to an OnMowerNotificationOwner. The program id, the
 * mower model and the home flag are set through the setters. Each notification that arrives is
 * then passed to the matching update method on the status, and some types also fire an extra owner
 * callback. Every call, including a null or unmatched notification, ends by handing the current
 * status to onNewState.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.helpers

import android.content.Context

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend as ZCSNotificationV3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend as ZCSNotificationV4

import selrovik.zaldetec.com.remote20.bindingmodels.AppBackendMowerStatus
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

class MowerNotificationParser(
    val context: Context,
    val owner: OnMowerNotificationOwner,
    private var home: Boolean = true
) : NotificationRepository.NotificationListener {
    /**
     * Starts with program id 0. setProgramId and clearStatus replace the whole object rather than
     * changing it, so any state gathered so far is dropped.
     */
    private var mStatus: AppBackendMowerStatus = AppBackendMowerStatus(context, 0)
    /**
     * Holds a model built from null until setMower is called, so notifications that arrive earlier
     * update that placeholder.
     */
    private var mMower: MowerBindingModel = MowerBindingModel(null)

    fun setProgramId(programId: Int) {
        mStatus = AppBackendMowerStatus(context, programId)
    }

    fun clearStatus() {
        mStatus = AppBackendMowerStatus(context, 0)
    }

    fun setMower(mower: MowerBindingModel) {
        mMower = mower
    }

    /**
     * The flag only reaches the v4 and v5 State updates and the Message updates of all three
     * versions. Fail, LastFail and v3 State ignore it.
     */
    fun setHome(home: Boolean) {
        this.home = home
    }

    override fun onNewNotification(notification: ProtocolObj.ProtocolNotification?) {
        // The branches below update the status object captured here, while the final onNewState
        // reads the field again.
        val status = mStatus
        when (notification) {
            is Backend.RadarFeatures -> {
                // toByte keeps only the low 8 bits, so an index of 200 reaches the owner as -56.
                owner.onGardenEyeTrace(
                    notification.index.toByte(), notification.features.items.toIntArray()
                )
            }
            is ZCSNotificationV3.State -> {
                // v3 State is the only State update called without the home flag.
                status.updateState(mMower, notification)
            }
            is ZCSNotificationV4.State -> {
                status.updateState(mMower, notification, home)
                // state 7: the mower is shutting down
                if (notification.stateArg.toByte() == 7.toByte()) {
                    owner.onMowerShutdown()
                }
            }
            is Backend.State -> {
                status.updateState(mMower, notification, home)
                if (notification.stateArg.toByte() == 7.toByte()) {
                    owner.onMowerShutdown()
                }
            }
            is ZCSNotificationV3.Message -> {
                status.updateMessage(mMower, notification, home)
            }
            is ZCSNotificationV4.Message -> {
                status.updateMessage(mMower, notification, home)
                // message 13: power off requested through login
                if (notification.messageArg.toByte() == 13.toByte()) {
                    owner.onLoginToPowerOff()
                }
            }
            is Backend.Message -> {
                status.updateMessage(mMower, notification, home)
                if (notification.messageArg.toByte() == 13.toByte()) {
                    owner.onLoginToPowerOff()
                }
            }
            is ZCSNotificationV3.Fail -> {
                status.updateFail(mMower, notification)
            }
            is ZCSNotificationV4.Fail -> {
                status.updateFail(mMower, notification)
            }
            is Backend.Fail -> {
                status.updateFail(mMower, notification)
            }
            is ZCSNotificationV4.LastFail -> {
                status.lastFail(mMower, notification)
            }
            is Backend.LastFail -> {
                status.lastFail(mMower, notification)
            }
            is ZCSNotificationV4.SlaveVersionFail -> {
                // The owner is told an update is needed on every such notification, with no check
                // for repeats.
                status.slaveVersionFail(notification)
                owner.onMowerNeedToBeUpdated()
            }
            is Backend.SlaveVersionFail -> {
                status.slaveVersionFail(notification)
                owner.onMowerNeedToBeUpdated()
            }
            is ZCSNotificationV3.Info -> {
                // For v3, v4 and InfoL60, gpsError is always 0 and detectable false. dbm is
                // sign-extended from 16 bits, so 65486 becomes -50, and flags from 8 bits, so 0xFF
                // becomes -1.
                owner.onMowerStatusInfo(
                    dbm = notification.dbmArg.toShort().toInt(),
                    gpsError = 0,
                    flags = notification.flagsArg.toByte().toInt(),
                    detectable = false
                )
            }
            is ZCSNotificationV4.Info -> {
                owner.onMowerStatusInfo(
                    dbm = notification.dbmArg.toShort().toInt(),
                    gpsError = 0,
                    flags = notification.flagsArg.toByte().toInt(),
                    detectable = false
                )
            }
            is Backend.Info -> {
                // Only v5 Info passes a real GPS error and sets detectable true. Its flags go
                // through toInt without narrowing to a byte first.
                owner.onMowerStatusInfo(
                    dbm = notification.dbmArg.toShort().toInt(),
                    gpsError = notification.gpsErrorArg.toShort().toInt(),
                    flags = notification.flagsArg.toInt(),
                    detectable = true
                )
                // Only v5 Info feeds its flags into the status. The config-changed callback fires
                // just when updateInfo returns true.
                if (status.updateInfo(mMower, notification.flagsArg.toInt())) {
                    owner.onMowerConfigChanged()
                }
            }
            is ZCSNotificationV4.InfoL60 -> {
                owner.onMowerStatusInfo(
                    dbm = notification.dbmArg.toShort().toInt(),
                    gpsError = 0,
                    flags = notification.flagsArg.toByte().toInt(),
                    detectable = false
                )
            }
        }
        // Runs after every branch and also when nothing matched, so the owner gets a state
        // callback for each notification.
        owner.onNewState(mStatus)
    }
}
