/*
 * Maps V4 backend state and message codes to the UI status shown for a mower and to the command
 * entries offered with it. There are two parallel paths: updateState reads stateArg and calls
 * getCommands, while updateStateByMessage reads messageArg and calls getCommandsByMessage. On both
 * paths a null command list means the entries already held by currentStatus are kept. Each command
 * builder first returns the home pair when the home flag is set on a non-L602020 mower. Otherwise
 * it chooses by code, then by isL602020, then by base-station presence, and builds new lists on
 * every call.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import it.valsavik.ambrogiolibrary.robots.status.BackendStatusHelper
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus

import selrovik.zaldetec.com.remote20.R

/**
 * One shared instance bound to the V4 protocol's Backend.State and Backend.Message types. Its
 * state table matches BackendV3StatusHelper's plus code 9, and it also fills in the message hooks.
 */
object BackendV4StatusHelper : BackendStatusHelper<MowerBindingModel, Backend.State, Backend.Message> {
    /**
     * Charge-until, then work-until. Both getCommands and getCommandsByMessage return this list in
     * place of any code-specific list when the home flag is set on a non-L602020 mower.
     */
    override fun buildHomeCommand(mower: MowerBindingModel) : MutableList<IMowerMethodInterface.Command<MowerBindingModel>> {
        return mutableListOf(
            IMowerMethodInterface.Command(
                mower,
                R.drawable.charge_until,
                R.string.charge_until,
                MethodIdDefs.CHARGING_UNTIL
            ),
            IMowerMethodInterface.Command(mower, R.drawable.work_until, R.string.work_until, MethodIdDefs.WORK_UNTIL)
        )
    }

    /**
     * Returns null for code 0 and for any code outside 1 to 5 and 9, which makes updateState keep
     * the current entries; code 1 returns an empty list instead. Example: statusCode 9 with home =
     * false gives a single pause entry whatever isL602020 or hasBaseStation is.
     */
    override fun getCommands(
        statusCode: Int,
        mower: MowerBindingModel,
        home: Boolean,
        hasBaseStation: Boolean
    ) : List<IMowerMethodInterface.Command<MowerBindingModel>>? {

        // Runs before the code switch, so with home = true a non-L602020 mower gets the home pair
        // even for code 0 or unknown codes, while L602020 mowers always reach the per-code lists.
        if(home && !(mower.isL602020))
            return buildHomeCommand(mower)

        // Child list of the charge entry (CHARGE_OPTIONS) in states 4 and 5 when there is a base
        // station.
        val subChargeCommand =
            listOf(
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.charge_until,
                    R.string.charge_until,
                    MethodIdDefs.CHARGING_UNTIL
                ),
                IMowerMethodInterface.Command(mower, R.drawable.charge, R.string.charge, MethodIdDefs.CHARGING)
            )

        // Child list of the work entries (WORK_OPTIONS) in states 2, 3 and 5.
        val subWorkUntilCommand: List<IMowerMethodInterface.Command<MowerBindingModel>> =
            listOf(
                IMowerMethodInterface.Command(mower, R.drawable.work, R.string.work_now, MethodIdDefs.WORK_NOW),
                IMowerMethodInterface.Command(mower, R.drawable.work_until, R.string.work_until, MethodIdDefs.WORK_UNTIL),
            )

        // statusCode is the backend state byte; unknown states yield null
        return when (statusCode) {
            0 -> null

            1 -> listOf()

            // Same list for every mower type and base-station setting: charge-until, a work entry
            // whose children are subWorkUntilCommand, and pause.
            2 -> listOf(
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.charge_until,
                    R.string.charge_until,
                    MethodIdDefs.CHARGING_UNTIL
                ),
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.work,
                    R.string.work,
                    MethodIdDefs.WORK_OPTIONS,
                    subWorkUntilCommand
                ),
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.play_pause_work,
                    R.string.pause,
                    MethodIdDefs.PAUSE
                )
            )

            // Only the last entry differs from code 2: the work_now label on the play_pause_work
            // icon, with raw method id 21.
            3 ->
                listOf(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        MethodIdDefs.CHARGING_UNTIL
                    ),
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.work,
                        R.string.work,
                        MethodIdDefs.WORK_OPTIONS,
                        subWorkUntilCommand
                    ),
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.work_now,
                        21
                    )
                )

            // Tested in order: isL602020, then hasBaseStation. Message code 1 in
            // getCommandsByMessage builds the same three lists, so the state and message paths
            // offer the same entries while the mower works.
            4 ->
                if(mower.isL602020)
                    listOf(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.play_pause_work,
                            R.string.pause,
                            MethodIdDefs.PAUSE
                        ),

                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.change_direction,
                            R.string.change_direction,
                            MethodIdDefs.CHANGE_DIRECTION
                        )
                    )
                else
                    if (!hasBaseStation)
                       // No base station, so only pause is offered.
                       listOf(
                           IMowerMethodInterface.Command(
                               mower,
                               R.drawable.play_pause_work,
                               R.string.pause,
                               MethodIdDefs.PAUSE
                           )
                       )
                    else
                        listOf(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.charge,
                                R.string.charge,
                                MethodIdDefs.CHARGE_OPTIONS,
                                subChargeCommand
                            ),

                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.work_with_spiral,
                                R.string.start_with_spiral,
                                MethodIdDefs.START_WITH_SPIRAL
                            ),
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.work_until,
                                R.string.work_until,
                                MethodIdDefs.WORK_UNTIL
                            ),
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                MethodIdDefs.PAUSE
                            )
                        )

            // Same order of tests as code 4. The L602020 list leads with a work_now entry carrying
            // raw id 16, and the no-base-station list with one carrying raw id 28.
            5 ->
                if(mower.isL602020)
                    listOf(
                        IMowerMethodInterface.Command(mower, R.drawable.play, R.string.work_now, 16),
                        IMowerMethodInterface.Command(mower, R.drawable.ic_f1, R.string.fn1, MethodIdDefs.FUNCTION_1),
                        IMowerMethodInterface.Command(mower, R.drawable.ic_f2, R.string.fn2, MethodIdDefs.FUNCTION_2)
                    )
                else
                    if (!hasBaseStation)
                        listOf(IMowerMethodInterface.Command(mower, R.drawable.play, R.string.work_now, 28))
                    else
                        listOf(
                            IMowerMethodInterface.Command(mower, R.drawable.charge, R.string.charge, MethodIdDefs.CHARGE_OPTIONS, subChargeCommand),
                            IMowerMethodInterface.Command(mower, R.drawable.closed_area, R.string.closed_area, MethodIdDefs.CLOSED_AREA),
                            IMowerMethodInterface.Command(mower, R.drawable.work, R.string.work, MethodIdDefs.WORK_OPTIONS,subWorkUntilCommand)
                        )

            // Code 9 is not handled by BackendV3StatusHelper. It offers only pause, ignoring
            // isL602020 and hasBaseStation, and updateState shows it as UiWorkStandBy.
            9 ->
                listOf(IMowerMethodInterface.Command(mower, R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE))

            else -> null
        }
    }

    /**
     * Picks command entries for a V4 message code. After the home shortcut, only message codes 1
     * and 2 look at mower type or base station. Codes 3, 5, 6, 7, 8, 9 and 11 all get the single
     * pause entry. Any other code, such as 4 or 10, returns null, so updateStateByMessage falls
     * back to currentStatus.commands.
     */
    override fun getCommandsByMessage(
                statusCode: Int,
                mower: MowerBindingModel,
                home: Boolean,
                hasBaseStation: Boolean
        ): List<IMowerMethodInterface.Command<MowerBindingModel>>? {
        if(home && !(mower.isL602020))
            return buildHomeCommand(mower)

        // Shared one-entry pause list, returned for most message codes.
        val commandPause =
                listOf(IMowerMethodInterface.Command(mower, R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE))

        // Same children as subChargeCommand in getCommands, used by the charge entry of message 1.
        val chargeSubCommands: List<IMowerMethodInterface.Command<MowerBindingModel>> =
                listOf(
                        IMowerMethodInterface.Command(mower, R.drawable.charge_until, R.string.charge_until, MethodIdDefs.CHARGING_UNTIL),
                        IMowerMethodInterface.Command(mower, R.drawable.charge, R.string.charge, MethodIdDefs.CHARGING)
                )

        // statusCode is the backend message byte; unknown messages yield null
        return when (statusCode) {
            // Mirrors state code 4 of getCommands. L602020 gets pause and change-direction; other
            // mowers get pause alone without a base station, or charge options, spiral start,
            // work-until and pause with one.
            1 -> {
                if(mower.isL602020)
                    listOf(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.play_pause_work,
                            R.string.pause,
                            MethodIdDefs.PAUSE
                        ),
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.change_direction,
                            R.string.change_direction,
                            MethodIdDefs.CHANGE_DIRECTION
                        )
                    )
                else
                    if (!hasBaseStation) commandPause
                    else
                        listOf(
                            IMowerMethodInterface.Command(mower, R.drawable.charge, R.string.charge, MethodIdDefs.CHARGE_OPTIONS, chargeSubCommands),
                            IMowerMethodInterface.Command(mower, R.drawable.work_with_spiral, R.string.start_with_spiral, MethodIdDefs.START_WITH_SPIRAL),
                            IMowerMethodInterface.Command(mower, R.drawable.work_until, R.string.work_until, MethodIdDefs.WORK_UNTIL),
                            IMowerMethodInterface.Command(mower, R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE)
                        )
            }

            // Both branches give a list holding one PAUSE entry: the first reuses commandPause and
            // the second builds an equal new list. Example: a non-L602020 mower with a base
            // station and home = false gets commandPause.
            2 -> {
                if (!mower.isL602020 && hasBaseStation) commandPause
                else
                    listOf(IMowerMethodInterface.Command(mower, R.drawable.play_pause_work, R.string.pause, MethodIdDefs.PAUSE))
            }

            // Each of these codes gets commandPause regardless of isL602020 or hasBaseStation.
            3,
            5,
            6,
            7,
            8,
            9,
            11 -> commandPause

            else -> null
        }
    }

    /**
     * Turns a V4 state into a UI status, taking entries from getCommands or, when it returns null,
     * from currentStatus.commands. Unlike the V3 helper, codes 1 and 3 get their own subclasses
     * (UiChargeOnly, UiChargePause), and code 9 maps to UiWorkStandBy.
     */
    override fun updateState(
        currentStatus: UiMowerStatus,
        mower: MowerBindingModel,
        state: Backend.State,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {

        // Computed before the switch, so getCommands also runs for codes that end up returning
        // currentStatus. Example: forHome = false, an isL602020 mower and stateArg 5 give play (id
        // 16), fn1 and fn2 inside UiPause(robot_status_pause).
        val commands = getCommands(state.stateArg.toInt(), mower, forHome, hasBaseStation) ?: currentStatus.commands

        return when (state.stateArg.toInt()) {
            // Built from the label alone; the empty list from getCommands is not passed on.
            1 -> {
                UiMowerStatus.UiChargeOnly(
                    R.string.charge_only
                )
            }
            2 -> {
                UiMowerStatus.UiChargeAuto(
                    R.string.robot_status_charge,
                    commands
                )
            }

            3 -> {
                UiMowerStatus.UiChargePause(
                    R.string.robot_status_pause_while_charging,
                    commands
                )
            }

            4 -> {
                UiMowerStatus.UiWork(
                    R.string.robot_status_work,
                    commands
                )
            }

            5 -> {
                UiMowerStatus.UiPause(
                    R.string.robot_status_pause,
                    commands
                )
            }

            9 -> {
                UiMowerStatus.UiWorkStandBy(
                    R.string.robot_work_standby,
                    commands
                )
            }

            else -> {
                // Code 0 and unknown codes leave the status as it was, ignoring the commands
                // computed above.
                currentStatus
            }
        }
    }

    /**
     * Turns a V4 message into a UI status, with entries from getCommandsByMessage or, when that
     * returns null, from currentStatus. Several messages pair a main label with a detail label:
     * low battery shows the pause label with low_battery, rain shows the go-to-station label with
     * robot_status_raining, and no signal shows the work label with no_signal.
     */
    override fun updateStateByMessage(
        currentStatus: UiMowerStatus,
        mower: MowerBindingModel,
        detailedState: Backend.Message,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {
        // Example: messageArg 6, forHome = false and a non-L602020 mower give commandPause, so the
        // result is UiRaining(robot_status_goto_station, robot_status_raining, [pause]). With
        // forHome = true on the same mower, the entries would be the home pair instead.
        var commands = getCommandsByMessage(detailedState.messageArg.toInt(), mower, forHome, hasBaseStation) ?: currentStatus.commands

        return when (detailedState.messageArg.toInt()) {
            1 -> UiMowerStatus.UiWork(
                R.string.robot_status_work, commands
            )

            2 -> UiMowerStatus.UiLowBattery(
                R.string.robot_status_pause,
                R.string.low_battery,
                commands
            )

            6 -> UiMowerStatus.UiRaining(
                R.string.robot_status_goto_station,
                R.string.robot_status_raining,
                commands
            )

            5 -> UiMowerStatus.UiNoSignal(
                R.string.robot_status_work,
                R.string.no_signal,
                commands
            )

            7 -> UiMowerStatus.UiGoingToCharge(
                R.string.robot_status_goto_station,
                R.string.empty_string,
                commands
            )

            // Messages 3 and 11 both give UiWorkDone and differ only in label: area done versus
            // done.
            3 -> UiMowerStatus.UiWorkDone(
                R.string.robot_status_area_done,
                commands
            )

            9 -> UiMowerStatus.UiBorderCut(
                R.string.robot_status_border_cut,
                commands
            )

            8 -> UiMowerStatus.UiGoingToArea(
                R.string.robot_status_goto_area,
                commands
            )

            11 -> UiMowerStatus.UiWorkDone(
                R.string.robot_status_done,
                commands
            )

            else -> {
                // Messages without a branch, such as 4 and 10, keep the status as it was;
                // getCommandsByMessage also returns null for these codes.
                currentStatus
            }
        }
    }
}
