/*
 * Translates state and message codes from the version 4 backend protocol into UiMowerStatus
 * values. Compared with the version 3 mapping, it gives charge-only (1) and pause-while-charging
 * (3) their own status types, adds state 9 for work standby, and adds message codes 1, 2, 5 and 6.
 * Both update methods resolve a command list first, then pick the status by code, and return
 * currentStatus for any unlisted code. The command builders return nothing, so every produced
 * status reuses the commands of currentStatus.
 */
package it.valsavik.ambrogiolibrary.robots.status

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command

import java.util.ArrayList

object BaseBackendV4StatusHelper : BackendStatusHelper<Any, Backend.State, Backend.Message> {
    /**
     * Returns a new empty list per call, so no home commands are offered.
     */
    override fun buildHomeCommand(mower: Any): List<Command<Any>> = ArrayList()

    /**
     * Null for every input, which makes updateState reuse currentStatus.commands.
     */
    override fun getCommands(
        statusCode: Int,
        mower: Any,
        home: Boolean,
        hasBaseStation: Boolean
    ): List<Command<Any>>? = null

    /**
     * Null for every input, which makes updateStateByMessage reuse currentStatus.commands.
     */
    override fun getCommandsByMessage(
        statusCode: Int,
        mower: Any,
        home: Boolean,
        hasBaseStation: Boolean
    ): List<Command<Any>>? = null

    override fun updateState(
        currentStatus: UiMowerStatus,
        mower: Any,
        state: Backend.State,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {
        val robotState = state.stateArg
        val commands =
            getCommands(robotState.toInt(), mower, forHome, hasBaseStation) ?: currentStatus.commands
        // Code 1 yields UiChargeOnly without commands, while codes 2 to 5 and 9 carry the resolved
        // list; 0, 6 to 8 and anything above 9 keep the current status.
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
        // Unlike the version 3 helper, message-driven statuses keep the existing commands instead
        // of an empty list.
        val commands =
            getCommandsByMessage(
                detailedState.messageArg.toInt(),
                mower,
                forHome,
                hasBaseStation
            ) ?: currentStatus.commands
        return when (detailedState.messageArg.toInt()) {
            3 -> UiMowerStatus.UiWorkDone(
                R.string.robot_status_area_done,
                commands
            )
            8 -> UiMowerStatus.UiGoingToArea(R.string.robot_status_goto_area, commands)
            9 -> UiMowerStatus.UiBorderCut(R.string.robot_status_border_cut, commands)
            11 -> UiMowerStatus.UiWorkDone(R.string.robot_status_done, commands)
            7 -> UiMowerStatus.UiGoingToCharge(R.string.robot_status_goto_station, R.string.empty_string, commands)
            1 -> UiMowerStatus.UiWork(R.string.robot_status_work, commands)
            // Codes 2, 5 and 6 build two-text statuses: a main status string plus a reason string
            // for low battery, no signal or rain.
            2 -> UiMowerStatus.UiLowBattery(R.string.robot_status_pause, R.string.low_battery, commands)
            5 -> UiMowerStatus.UiNoSignal(R.string.robot_status_work, R.string.no_signal, commands)
            6 -> UiMowerStatus.UiRaining(R.string.robot_status_goto_station, R.string.robot_status_raining, commands)
            else -> currentStatus
        }
    }
}
