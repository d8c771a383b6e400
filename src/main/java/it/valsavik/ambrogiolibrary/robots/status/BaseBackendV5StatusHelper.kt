/*
 * Translates state and message codes from the version 5 backend protocol into UiMowerStatus
 * values, using the same code tables as the version 4 helper. updateState reads stateArg and
 * updateStateByMessage reads messageArg. Each method resolves a command list, then chooses a
 * status by code, and returns currentStatus for any code it does not list. Every message update is
 * also logged at debug level through Timber under a fixed tag.
 */
package it.valsavik.ambrogiolibrary.robots.status

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command

import java.util.ArrayList

import timber.log.Timber

object BaseBackendV5StatusHelper : BackendStatusHelper<Any, Backend.State, Backend.Message> {

    /**
     * Tag attached to the Timber debug line written for each incoming message.
     */
    private const val TAG = "BkStatusV5"

    /**
     * Returns a fresh empty list, so no home command is built.
     */
    override fun buildHomeCommand(mower: Any): List<Command<Any>> {
        return ArrayList()
    }

    /**
     * Always null; updateState treats null as keeping the current commands.
     */
    override fun getCommands(
        statusCode: Int,
        mower: Any,
        home: Boolean,
        hasBaseStation: Boolean
    ): List<Command<Any>>? {
        return null
    }

    /**
     * Always null; updateStateByMessage then falls back to currentStatus.commands.
     */
    override fun getCommandsByMessage(
        statusCode: Int,
        mower: Any,
        home: Boolean,
        hasBaseStation: Boolean
    ): List<Command<Any>>? {
        return null
    }

    override fun updateState(
        currentStatus: UiMowerStatus,
        mower: Any,
        state: Backend.State,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {

        val robotState = state.stateArg
        // With getCommands returning null, this resolves to currentStatus.commands, so state 4
        // gives UiWork with the previous status's commands.
        val commands =
            getCommands(robotState.toInt(), mower, forHome, hasBaseStation) ?: currentStatus.commands
        // Codes 0, 6 to 8, negatives and anything above 9 fall to else and leave the status
        // unchanged.
        return when (robotState.toInt()) {
            1 -> UiMowerStatus.UiChargeOnly(R.string.charge_only)
            2 -> UiMowerStatus.UiChargeAuto(R.string.robot_status_charge, commands)
            3 -> UiMowerStatus.UiChargePause(
                R.string.robot_status_pause_while_charging,
                commands
            )
            4 -> UiMowerStatus.UiWork(R.string.robot_status_work, commands)
            5 -> UiMowerStatus.UiPause(R.string.robot_status_pause, commands)
            9 -> UiMowerStatus.UiWorkStandBy(R.string.robot_work_standby, commands)
            else -> currentStatus
        }
    }

    override fun updateStateByMessage(
        currentStatus: UiMowerStatus,
        mower: Any,
        detailedState: Backend.Message,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {
        // messageArg is read once, then converted with toInt for both the command lookup and the
        // status choice.
        val message = detailedState.messageArg
        Timber.tag(TAG).d("UPdate MEssage -> $message")
        val commands =
            getCommandsByMessage(message.toInt(), mower, forHome, hasBaseStation)
                ?: currentStatus.commands

        // Codes 0, 4, 10, negatives and anything above 11 return currentStatus unchanged.
        return when (message.toInt()) {
            3 -> UiMowerStatus.UiWorkDone(
                R.string.robot_status_area_done,
                commands
            )
            8 -> UiMowerStatus.UiGoingToArea(R.string.robot_status_goto_area, commands)
            9 -> UiMowerStatus.UiBorderCut(R.string.robot_status_border_cut, commands)
            11 -> UiMowerStatus.UiWorkDone(R.string.robot_status_done, commands)
            7 -> UiMowerStatus.UiGoingToCharge(R.string.robot_status_goto_station, R.string.empty_string, commands)
            1 -> UiMowerStatus.UiWork(R.string.robot_status_work, commands)
            // Codes 2, 5 and 6 pair a main text with a reason text for low battery, lost signal or
            // rain.
            2 -> UiMowerStatus.UiLowBattery(R.string.robot_status_pause, R.string.low_battery, commands)
            5 -> UiMowerStatus.UiNoSignal(R.string.robot_status_work, R.string.no_signal, commands)
            6 -> UiMowerStatus.UiRaining(R.string.robot_status_goto_station, R.string.robot_status_raining, commands)
            else -> currentStatus
        }
    }

}
