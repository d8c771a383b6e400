/*
 * Maps a V3 backend state code to the UI status shown for a mower and to the command entries
 * offered with it. updateState reads stateArg and asks getCommands for the entries that fit that
 * code, the mower type (isL602020), the home flag and whether there is a base station. It then
 * wraps them in a UiMowerStatus subclass; when getCommands gives null, the entries already held by
 * currentStatus are reused. A second updateState overload takes a Backend.Message and picks a
 * status from messageArg, with either the home pair or a single pause entry. The object keeps no
 * state, and the inherited message hooks getCommandsByMessage and updateStateByMessage return null
 * and a new UiUnknown whatever they are given.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import it.valsavik.ambrogiolibrary.robots.status.BackendStatusHelper
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus

import selrovik.zaldetec.com.remote20.R

/**
 * Kotlin object, so there is one shared instance; its type arguments bind it to the V3 protocol's
 * Backend.State and Backend.Message types.
 */
object BackendV3StatusHelper :
    BackendStatusHelper<MowerBindingModel, Backend.State, Backend.Message> {
    /**
     * Builds the pair shown when the mower is at home: charge-until first, then work-until.
     * getCommands returns this list in place of any state-specific list when home is true and the
     * mower is not isL602020. A new mutable list is built on each call.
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
     * Picks the command entries for a state code. The home test runs before the code switch, so a
     * non-L602020 mower at home gets the home pair for every code, even 0 or unknown codes that
     * would otherwise give null. A null result makes updateState fall back to
     * currentStatus.commands, while code 1 returns an empty list rather than null.
     */
    override fun getCommands(
        statusCode: Int,
        mower: MowerBindingModel,
        home: Boolean,
        hasBaseStation: Boolean
    ) : List<IMowerMethodInterface.Command<MowerBindingModel>>? {

        // isL602020 mowers skip this shortcut and reach the per-state lists, where codes 4 and 5
        // have their own L602020 variants. Example: with home = true and statusCode = 0, a
        // non-L602020 mower gets the two-entry home list, while an L602020 mower gets null.
        if(home && !(mower.isL602020))
            return buildHomeCommand(mower)

        // Shared as the child list of the work entries (WORK_OPTIONS) in states 2, 3 and 5.
        val workSubCommand =
            listOf(
                IMowerMethodInterface.Command(mower, R.drawable.work, R.string.work_now, MethodIdDefs.WORK_NOW),
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.work_until,
                    R.string.work_until,
                    MethodIdDefs.WORK_UNTIL
                )
            )

        // Child list of the charge entry (CHARGE_OPTIONS) in states 4 and 5 when there is a base
        // station.
        val chargeSubCommands: List<IMowerMethodInterface.Command<MowerBindingModel>> =
            listOf(
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.charge_until,
                    R.string.charge_until,
                    MethodIdDefs.CHARGING_UNTIL
                ),
                IMowerMethodInterface.Command(mower, R.drawable.charge, R.string.charge, MethodIdDefs.CHARGING)
            )

        // statusCode is the backend state byte; unknown states yield null
        return when (statusCode) {
            // Null here makes updateState reuse currentStatus.commands.
            0 -> null

            // Empty but non-null, so the Elvis fallback in updateState does not pick up the
            // current commands.
            1 -> listOf()

            // Same list for every mower type and base-station setting: charge-until, a work entry
            // that opens workSubCommand, and pause.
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
                    workSubCommand
                ),
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.play_pause_work,
                    R.string.pause,
                    MethodIdDefs.PAUSE
                )
            )

            // Differs from code 2 only in the last entry, which pairs the play_pause_work icon
            // with the work_now label and passes the raw method id 21 instead of a MethodIdDefs
            // constant.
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
                        workSubCommand
                    ),
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.work_now,
                        21
                    )
                )

            // Three variants, tested in order: isL602020 first, then whether there is a base
            // station.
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
                else{
                    // Without a base station only pause is offered; the charge options, spiral
                    // start and work-until entries appear only when hasBaseStation is true.
                    if (!hasBaseStation)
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
                                chargeSubCommands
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
                }

            // Uses the same order of tests as code 4. The L602020 list starts with a work_now
            // entry that carries raw id 16, followed by the two function entries.
            5 ->
                if(mower.isL602020)
                    listOf(
                        IMowerMethodInterface.Command(mower, R.drawable.play, R.string.work_now, 16),
                        IMowerMethodInterface.Command(mower, R.drawable.ic_f1, R.string.fn1, MethodIdDefs.FUNCTION_1),
                        IMowerMethodInterface.Command(mower, R.drawable.ic_f2, R.string.fn2, MethodIdDefs.FUNCTION_2)
                    )
                else{
                    if (!hasBaseStation)
                       // The single entry here carries raw id 28, not the 16 used in the L602020
                       // branch.
                       listOf(IMowerMethodInterface.Command(mower, R.drawable.play, R.string.work_now, 28))
                    else
                        listOf(
                            IMowerMethodInterface.Command(mower, R.drawable.charge, R.string.charge, MethodIdDefs.CHARGE_OPTIONS, chargeSubCommands),
                            IMowerMethodInterface.Command(mower, R.drawable.closed_area, R.string.closed_area, MethodIdDefs.CLOSED_AREA),
                            IMowerMethodInterface.Command(mower, R.drawable.work, R.string.work, MethodIdDefs.WORK_OPTIONS,workSubCommand)
                        )
                }

            else -> null
        }
    }

    /**
     * Returns null for this protocol whatever the arguments; nothing in this object calls it.
     */
    override fun getCommandsByMessage(
        statusCode: Int,
        mower: MowerBindingModel,
        home: Boolean,
        hasBaseStation: Boolean
    ): List<IMowerMethodInterface.Command<MowerBindingModel>>? {
        return null
    }

    /**
     * getCommands is called once before the switch, so it runs even for codes that end up
     * returning currentStatus. Codes 1 to 3 all map to UiChargeAuto with different labels, 4 maps
     * to UiWork and 5 to UiPause. Any other code returns currentStatus unchanged, commands
     * included.
     */
    override fun updateState(
        currentStatus: UiMowerStatus,
        mower: MowerBindingModel,
        state: Backend.State,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {
        // When getCommands gives null (code 0 or an unknown code), the list already in
        // currentStatus is reused. Example: forHome = true, a non-L602020 mower and stateArg 4
        // give the home pair, so the result is UiWork(robot_status_work) carrying charge-until and
        // work-until rather than the working list.
        val commands = getCommands(state.stateArg.toInt(), mower, forHome, hasBaseStation) ?: currentStatus.commands

        return when (state.stateArg.toInt()) {
            // Built from the label alone; the empty list that getCommands returns for code 1 is
            // not passed on.
            1 -> {
                UiMowerStatus.UiChargeAuto(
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
                UiMowerStatus.UiChargeAuto(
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
            else -> currentStatus
        }
    }

    /**
     * Overload chosen when a Backend.Message is passed instead of a Backend.State. It is not a
     * BackendStatusHelper override and does not call getCommands. Each handled message code takes
     * commandHome when forHome is true and commandPause otherwise, without checking isL602020;
     * codes other than 3, 7, 8, 9 and 11 return currentStatus.
     */
    fun updateState(
        currentStatus: UiMowerStatus,
        mower: MowerBindingModel,
        detailedState: Backend.Message,
        forHome: Boolean = false,
        hasBaseStation: Boolean = true
    ): UiMowerStatus {
        // One-entry pause list, used for every handled code when forHome is false.
        val commandPause =
            listOf(
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.play_pause_work,
                    R.string.pause,
                    MethodIdDefs.PAUSE
                )
            )

        // Same two entries as buildHomeCommand, rebuilt here as a read-only list.
        val commandHome = listOf(
            IMowerMethodInterface.Command(
                mower,
                R.drawable.charge_until,
                R.string.charge_until,
                MethodIdDefs.CHARGING_UNTIL
            ),
            IMowerMethodInterface.Command(
                mower,
                R.drawable.work_until,
                R.string.work_until,
                MethodIdDefs.WORK_UNTIL
            )
        )
        // Example: messageArg 7 with forHome = false gives UiGoingToCharge(going_to_station,
        // empty_string, [pause]).
        return when (detailedState.messageArg.toInt()) {
            3 -> UiMowerStatus.UiWorkDone(
                R.string.robot_status_area_done,
                if(forHome)
                    commandHome
                else
                    commandPause
            )
            // Gives the same status type as message 3, differing only in label: done instead of
            // area done.
            11 -> UiMowerStatus.UiWorkDone(
                R.string.robot_status_done,
                if(forHome)
                    commandHome
                else
                    commandPause
            )
            7 -> UiMowerStatus.UiGoingToCharge(
                R.string.going_to_station,
                R.string.empty_string,
                if(forHome)
                    commandHome
                else
                    commandPause
            )
            8 -> UiMowerStatus.UiGoingToArea(
                R.string.robot_status_goto_area,
                if(forHome)
                    commandHome
                else
                    commandPause
            )
            9 -> UiMowerStatus.UiBorderCut(
                R.string.robot_status_border_cut,
                if(forHome)
                    commandHome
                else
                    commandPause
            )
            else -> currentStatus
        }
    }

    /**
     * Ignores every argument and returns a new UiUnknown, so neither currentStatus nor its
     * commands carry into the result. V3 message handling goes through the updateState overload
     * above instead.
     */
    override fun updateStateByMessage(
        currentStatus: UiMowerStatus,
        mower: MowerBindingModel,
        detailedState: Backend.Message,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {
        return UiMowerStatus.UiUnknown()
    }

}
