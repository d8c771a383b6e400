/*
 * Turns incoming protocol notifications into updates of a BackendMowerStatus and calls to an
 * OnMowerNotificationOwner. Subclasses supply the status object and the mower object. Each
 * notification is matched by type across the v3, v4 and v5 backend classes and sent to the
 * matching status update. Certain argument values, slave version failures and info flags also
 * raise extra owner callbacks. After every notification, the owner receives the status through
 * onNewState. The home flag is forwarded to the v4 and v5 state and message updates, and setHome
 * can change it between notifications.
 */
package com.valdalor.mowercontrollerlibrary.mower.robotstatus

import android.content.Context

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Fail as Fail3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Info as Info3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Message as Message3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.State as State3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.Fail as Fail4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.Info as Info4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.InfoL60
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.LastFail as LastFail4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.Message as Message4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.SlaveVersionFail as SlaveVersionFail4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend.State as State4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Fail
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Info
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.LastFail
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Message
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.RadarFeatures
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.SlaveVersionFail
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.State

import it.valsavik.ambrogiolibrary.robots.status.BackendMowerStatus

/**
 * home defaults to true. Only the v4 and v5 State and Message updates read it; the v3 updates do
 * not.
 */
abstract class MowerNotificationParser<T>(val context: Context, private val owner: OnMowerNotificationOwner, private var home: Boolean = true) :
    NotificationRepository.NotificationListener {

    /**
     * The apply block and the final onNewState call each fetch the status separately. The owner
     * therefore sees the updates only if this returns the same instance every time; setProgramId
     * and clearStatus rely on this too.
     */
    abstract fun getMStatus(): BackendMowerStatus<T>

    /**
     * The result may be null, and it is passed to every update call as it is.
     */
    abstract fun getMMower(): T?


    override fun onNewNotification(notification: ProtocolObj.ProtocolNotification) {

        // This check sits outside the else-if chain. A RadarFeatures notification therefore
        // matches no later branch, yet it still reaches onNewState.
        if (notification is RadarFeatures) {
            val traceIndex: Byte = notification.index
            val data: IntArray = notification.features.items.toIntArray()
            owner.onGardenEyeTrace(traceIndex, data)
        }


        // At most one branch of this chain runs per notification. Types that match no branch leave
        // the status unchanged.
        getMStatus().apply {

            if (notification is State3) {
                this.updateState(getMMower(), notification)
            } else if (notification is State4) {
                this.updateState(getMMower(), notification, home)
                // The state update runs first. onMowerShutdown then fires only when stateArg is
                // 0x07, and only for the v4 and v5 State types.
                if ((notification).stateArg == 0x07.toByte()) {
                    owner.onMowerShutdown()
                }
            } else if (notification is State) {
                this.updateState(getMMower(), notification, home)
                if ((notification).stateArg == 0x07.toByte()) {
                    owner.onMowerShutdown()
                }
            } else if (notification is Message3) {
                this.updateMessage(getMMower(), notification, home)
            } else if (notification is Message4) {
                this.updateMessage(getMMower(), notification, home)
                // For the v4 and v5 Message types, a messageArg of 0x0D additionally triggers
                // onLoginToPowerOff, after the message has been recorded.
                if (notification.messageArg == 0x0D.toByte()) {
                    owner.onLoginToPowerOff()
                }
            } else if (notification is Message) {
                this.updateMessage(getMMower(), notification, home)
                if ((notification).messageArg == 0x0D.toByte()) {
                    owner.onLoginToPowerOff()
                }
            } else if (notification is Fail3) {
                this.updateFail(getMMower(), notification)
            } else if (notification is Fail4) {
                this.updateFail(getMMower(), notification)
            } else if (notification is Fail) {
                this.updateFail(getMMower(), notification)
            } else if (notification is LastFail4) {
                this.lastFail(getMMower(), notification)
            } else if (notification is LastFail) {
                this.lastFail(getMMower(), notification)
            } else if (notification is SlaveVersionFail4) {
                // The failure is recorded in the status before the owner is told that an update is
                // needed.
                this.slaveVersionFail(notification)
                owner.onMowerNeedToBeUpdated()
            } else if (notification is SlaveVersionFail) {
                this.slaveVersionFail(notification)
                owner.onMowerNeedToBeUpdated()
            } else if (notification is Info3) {
                // The v3 and v4 Info types and InfoL60 report a gpsError of 0 and detectable as
                // false. Only the v5 Info passes a real gpsErrorArg and true.
                owner.onMowerStatusInfo(notification.dbmArg.toInt(), 0, notification.flagsArg.toInt(), false)
            } else if (notification is Info4) {
                owner.onMowerStatusInfo(notification.dbmArg.toInt(), 0, notification.flagsArg.toInt(), false)
            } else if (notification is Info) {
                owner.onMowerStatusInfo(notification.dbmArg.toInt(), notification.gpsErrorArg.toInt(), notification.flagsArg, true)
                // updateInfo returns a Boolean, and onMowerConfigChanged fires only when it
                // returns true.
                if (updateInfo(getMMower(), notification.flagsArg)) {
                    owner.onMowerConfigChanged()
                }
            } else if (notification is InfoL60) {
                owner.onMowerStatusInfo(notification.dbmArg.toInt(), 0, notification.flagsArg.toInt(), false)
            }
        }
        // This runs for every notification, including ones that matched no branch.
        owner.onNewState(getMStatus())
    }

    fun setProgramId(programId: Int) {
        // Writes programId into the shared status object that later updates use.
        getMStatus().apply { this.programId = programId }
    }

    fun clearStatus() {
        getMStatus().apply { resetStatus() }
    }

    fun setHome(home: Boolean) {
        // The new value applies only to notifications handled after this call.
        this.home = home
    }

}
