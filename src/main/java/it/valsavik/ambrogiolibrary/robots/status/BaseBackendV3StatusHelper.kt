/*
 * Translates numeric state and message codes from the version 3 backend protocol into
 * UiMowerStatus values for display. updateState maps the stateArg of a Backend.State, and
 * updateStateByMessage maps the messageArg of a Backend.Message. Any code not listed returns the
 * caller's currentStatus unchanged. The command builders here supply no commands of their own.
 */
package it.valsavik.ambrogiolibrary.robots.status

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command

import java.util.ArrayList

object BaseBackendV3StatusHelper : BackendStatusHelper<Any, Backend.State, Backend.Message> {
    /**
     * Returns a new empty list on each call, so this helper builds no home commands.
     */
    override fun buildHomeCommand(mower: Any): List<Command<Any>> = ArrayList()

    /**
     * Returns null for every code, and that null makes updateState fall back to the commands
     * already held by currentStatus.
     */
    override fun getCommands(
        statusCode: Int,
        mower: Any,
        home: Boolean,
        hasBaseStation: Boolean
    ): List<Command<Any>>? = null

    /**
     * Also null for every code; updateStateByMessage in this object does not call it.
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
        // Because getCommands returns null, commands here is always currentStatus.commands, so
        // state 4 yields UiWork carrying the previous status's commands.
        val commands =
            getCommands(robotState.toInt(), mower, forHome, hasBaseStation) ?: currentStatus.commands
        return when (robotState.toInt()) {
            // Code 1 carries no command list, unlike codes 2 to 5.
            1 -> UiMowerStatus.UiChargeAuto(R.string.charge_only)
            2 -> UiMowerStatus.UiChargeAuto(R.string.robot_status_charge, commands)
            3 -> UiMowerStatus.UiChargeAuto(
                R.string.robot_status_pause_while_charging,
                commands
            )
            4 -> UiMowerStatus.UiWork(R.string.robot_status_work, commands)
            5 -> UiMowerStatus.UiPause(R.string.robot_status_pause, commands)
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
        return when (detailedState.messageArg.toInt()) {
            // Every message code here builds its status with an empty command list, dropping
            // whatever commands currentStatus had; codes 3 and 11 both give UiWorkDone but with
            // different texts.
            3 -> UiMowerStatus.UiWorkDone(R.string.robot_status_area_done, emptyList())
            8 -> UiMowerStatus.UiGoingToArea(R.string.robot_status_goto_area, emptyList())
            9 -> UiMowerStatus.UiBorderCut(R.string.robot_status_border_cut, emptyList())
            11 -> UiMowerStatus.UiWorkDone(R.string.robot_status_done, emptyList())
            7 -> UiMowerStatus.UiGoingToCharge(R.string.going_to_station, R.string.empty_string, emptyList())
            else -> currentStatus
        }
    }
}
