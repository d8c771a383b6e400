/*
 * Keeps one mower's current UI status, built from backend protocol frames of three packages: v3,
 * v4 (imported as Backend) and v5. Each state or message overload turns a numeric argument into a
 * UiMowerStatus subtype and attaches the Command buttons the UI may offer. The button list depends
 * on mower.isL602020(), on whether a base station is present (read from infoFlags), and in v5 on
 * whether the mower lacks hasZrVideo. State, message and slave-failure paths go through
 * setMUiState, which swaps and notifies only when the class or the command count changes. Error
 * and last-fail paths assign mUiState directly and notify every time.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.content.Context

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend

import it.valsavik.ambrogiolibrary.ktx.getDeviceName

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface.Command
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiBorderCut
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiChargeAuto
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiChargeOnly
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiChargePause
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiGoingToArea
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiGoingToCharge
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiLowBattery
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiNoSignal
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiPause
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiRaining
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiUnknown
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiWork
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiWorkDone
import selrovik.zaldetec.com.remote20.bindingmodels.UiMowerStatus.UiWorkStandBy

/**
 * Holds the status for a single mower. The Context is used only to turn a slave id into a device
 * name in slaveVersionFail. programId is used only to choose the starting infoFlags. The last
 * state code, the info flags and the current UiMowerStatus all live here and are shared by every
 * update overload.
 */
class BackendMowerStatus(val context: Context, val programId: Int) : BaseRobotStatus() {
    /**
     * This is a getter, so it is recomputed on each read. A change that updateInfo makes to
     * infoFlags therefore affects the next updateState or updateMessage call, but not a status
     * that was already built. It is true when isSet reports bit 512 as clear.
     */
    private val mHasBaseStation get() = !isSet(infoFlags, 512)

    internal var version: Int = 0

    // flag 512 marks a mower without base station; program -85 starts with it set
    private var infoFlags = if (programId.toByte() == (-85).toByte()) 512 else 0

    /**
     * Only the runtime class and the number of commands are compared. Text resources and command
     * codes are not compared. For example, if message 3 (UiWorkDone with one command) is followed
     * by message 11 (also UiWorkDone with one command), the first status is kept and no
     * notification is sent from here. Moving from a 4-command UiWork to a 1-command UiWork differs
     * in size, so the state is replaced and notifyChange runs.
     */
    private fun setMUiState(value: UiMowerStatus) {
        if (mUiState::class.java != value::class.java || mUiState.commands.size != value.commands.size) {
            mUiState = value
            notifyChange()
        }
    }

    /**
     * Starts as UiUnknown until the first update arrives. Every `else -> mUiState` branch hands
     * this value back, so an unrecognised code leaves the previous status in place.
     */
    private var mUiState: UiMowerStatus = UiUnknown(R.string.unknown)

    /**
     * Stays at -1 until the first updateState call. After that it holds the last raw state
     * argument. It is written before the branch is chosen, so unrecognised codes are stored too.
     */
    private var mStateCode: Int = -1

    /**
     * Returns the stored status as it is. hasCommands and the UI read the current commands through
     * this method.
     */
    override fun getStatus(): UiMowerStatus = mUiState

    /**
     * The three types come from updateError (UiError), slaveVersionFail (UiSlaveFail) and lastFail
     * (UiLastFail). Nothing else sets them.
     */
    override val isError: Boolean
        get() = mUiState is UiMowerStatus.UiError
                || mUiState is UiMowerStatus.UiSlaveFail
                || mUiState is UiMowerStatus.UiLastFail

    /**
     * Covers the statuses built with a second detail resource: low battery (message 2), raining
     * (message 6) and no signal (message 5). UiGoingToCharge also receives a second resource,
     * R.string.empty_string, but it is not counted here.
     */
    override val hasDetail: Boolean
        get() = mUiState is UiMowerStatus.UiLowBattery
                || mUiState is UiMowerStatus.UiRaining
                || mUiState is UiMowerStatus.UiNoSignal

    /**
     * UiChargeOnly is not counted. In the v4 and v5 paths, state 1 therefore reports false. In the
     * v3 path, states 1, 2 and 3 all build UiChargeAuto, so all three report true.
     */
    override fun isCharging(): Boolean =
        mUiState is UiMowerStatus.UiChargePause || mUiState is UiMowerStatus.UiChargeAuto

    /**
     * Takes new info flags only for mowers with hasZrVideo. It returns true only when the stored
     * flags actually changed. It does not notify listeners. Example: infoFlags 0, info 512,
     * hasZrVideo true → infoFlags becomes 512 and the method returns true. The next state update
     * then treats the mower as having no base station and uses the short command lists.
     */
    fun updateInfo(mowerBindingModel: MowerBindingModel, info: Int) : Boolean {
        if (!mowerBindingModel.hasZrVideo) return false
        if (infoFlags != info) {
            infoFlags = info
            return true
        }

        return false
    }

    /**
     * Handles v4 state frames. Codes 1, 2, 3, 4, 5 and 9 build statuses, and any other code keeps
     * the current one. The command lists are rebuilt on every call and bound to this mower, so the
     * UI's buttons always refer to the mower passed in.
     */
    fun updateState(mower: MowerBindingModel, state: Backend.State) {
        mStateCode = state.stateArg.toInt()

        // These are the sub-choices (codes 1 and 0) attached through defaultMapChoices to the
        // charge button with code 24. They are used only in the base-station branch of state 4.
        val mChargingCommands = listOf(
            Command(
                mower,
                R.drawable.charge_until,
                R.string.charge_until,
                1
            ), Command(
                mower,
                R.drawable.charge,
                R.string.charge,
                0
            )
        )
        // These are the sub-choices (codes 2 and 27) attached to the work button with code 23, in
        // states 2, 3 and the base-station branch of state 5.
        val mWorkingCommands = listOf(
            Command(
                mower,
                R.drawable.work, R.string.work_now,
                2
            ),
            Command(
                mower,
                R.drawable.work_until,
                R.string.work_until,
                27
            ))

        // The when expression is evaluated first, and its result is passed to setMUiState. Whether
        // listeners hear of the change therefore depends on the class and command-count rule
        // above.
        setMUiState(when (mStateCode) {
            // Only a text resource is passed here, so no command list is given for charge-only.
            1 -> UiChargeOnly(R.string.charge_only)
            // Charging offers charge-until (1), work (23, which opens the working sub-choices) and
            // pause (22). The command count is three.
            2 -> UiChargeAuto(
                R.string.robot_status_charge,
                listOf(
                    Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        1
                    ),
                    Command(
                        mower,
                        R.drawable.work,
                        R.string.work,
                        23,
                        defaultMapChoices = mWorkingCommands
                    ),
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        22
                    )
                )
            )
            // The buttons are the same as in state 2, except that the third one is code 21 with
            // the work_now label. The class differs from state 2, so switching between 2 and 3
            // always replaces the status.
            3 -> UiChargePause(
                R.string.robot_status_pause_while_charging,
                listOf(
                    Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        1
                    ),
                    Command(
                        mower,
                        R.drawable.work,
                        R.string.work,
                        23,
                        defaultMapChoices = mWorkingCommands
                    ),
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.work_now,
                        21
                    )
                )
            )
            // There are three variants, and isL602020 is checked before the base-station flag. An
            // L602020 mower gets pause and change direction (22, 26). A mower without a base
            // station gets only pause. All others get charge with sub-choices (24), spiral (13),
            // work-until (27) and pause (22), which is four commands.
            4 -> {
                UiWork(
                    R.string.robot_status_work,
                    if (mower.isL602020()) listOf(
                        Command(
                            mower,
                            R.drawable.play_pause_work,
                            R.string.pause,
                            22
                        ),
                        Command(
                            mower,
                            R.drawable.change_direction,
                            R.string.change_direction,
                            26
                        ))
                    else if (!mHasBaseStation)
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    else
                        listOf(
                            Command(
                                mower,
                                R.drawable.charge,
                                R.string.charge,
                                24,
                                defaultMapChoices = mChargingCommands
                            ),
                            Command(
                                mower,
                                R.drawable.work_with_spiral,
                                R.string.start_with_spiral,
                                13
                            ),
                            Command(
                                mower,
                                R.drawable.work_until,
                                R.string.work_until,
                                27
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        ))

            }
            // Uses the same precedence as state 4. An L602020 mower gets play (16) plus two
            // function keys (17, 18). A mower without a base station gets a single work_now button
            // with code 28, not 16. All others get charge (24), closed area (12) and work (23).
            5 -> {
                UiPause(
                    R.string.robot_status_pause,
                    if (mower.isL602020()) listOf(
                        Command(
                            mower,
                            R.drawable.play,
                            R.string.work_now,
                            16
                        ), Command(mower, R.drawable.ic_f1, R.string.fn1, 17),
                        Command(
                            mower,
                            R.drawable.ic_f2,
                            R.string.fn2,
                            18
                        )
                    )
                    else if (!mHasBaseStation)
                        listOf(Command(mower, R.drawable.play, R.string.work_now, 28))
                    else
                        listOf(
                            Command(
                                mower,
                                R.drawable.charge,
                                R.string.charge,
                                24,
                                defaultMapChoices = mChargingCommands
                            ),
                            Command(
                                mower,
                                R.drawable.closed_area,
                                R.string.closed_area,
                                12
                            ),
                            Command(
                                mower,
                                R.drawable.work,
                                R.string.work,
                                23,
                                defaultMapChoices = mWorkingCommands
                            )
                        ))

            }
            // Standby offers only pause (22) in this version, whatever the model.
            9 -> UiWorkStandBy(
                R.string.robot_work_standby,
                listOf(
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        22
                    )
                )
            )
            else -> mUiState
        })
    }

    /**
     * Handles v5 state frames with the same codes and the same isL602020 and base-station choice
     * as the v4 overload. Where a branch builds a mutableListOf, a border-cut command is appended
     * after the other buttons when the mower lacks hasZrVideo. Example: base station present, not
     * L602020, no ZrVideo, state 4 → five commands, 24, 13, 27, 22 and 19.
     */
    fun updateState(
        mower: MowerBindingModel,
        state: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.State
    ) {
        // The argument is stored even when no branch below matches it.
        mStateCode = state.stateArg.toInt()

        // These are the same charge sub-choices as in the v4 path, attached to code 24 in the
        // base-station branch of state 4.
        val mChargingCommands = listOf(
            Command(
                mower,
                R.drawable.charge_until,
                R.string.charge_until,
                1
            ), Command(
                mower,
                R.drawable.charge,
                R.string.charge,
                0
            )
        )
        // These are the same work sub-choices as in the v4 path, attached to code 23 in states 2
        // and 3 and in the base-station branch of state 5.
        val mWorkingCommands = listOf(
            Command(
                mower,
                R.drawable.work, R.string.work_now,
                2
            ),
            Command(
                mower,
                R.drawable.work_until,
                R.string.work_until,
                27
            ))

        // This is a local extension that captures this call's mower. It appends border cut (19) at
        // the end of the list, only when hasZrVideo is false. It works only on the mutable lists
        // below, because read-only listOf results cannot be added to.
        fun MutableList<Command>.addBorderCutCommand() {
            if (!mower.hasZrVideo)
                this.add(
                    Command(
                        mower,
                        R.drawable.ic_border_cut,
                        R.string.border_cut,
                        19
                    )
                )
        }

        // Each branch matches a distinct value, so the branch order here, which differs from the
        // v4 overload, does not change the result.
        setMUiState(when (mStateCode) {
            9 -> UiWorkStandBy(
                R.string.robot_work_standby,
                listOf(
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        22
                    )
                )
            )
            // The L602020 list is built with listOf and never receives border cut. The other two
            // variants do receive it, so a mower without a base station and without ZrVideo shows
            // pause and border cut (22, 19).
            4 -> {
                UiWork(
                    R.string.robot_status_work,
                    if (mower.isL602020()) listOf(
                        Command(
                            mower,
                            R.drawable.play_pause_work,
                            R.string.pause,
                            22
                        ),
                        Command(
                            mower,
                            R.drawable.change_direction,
                            R.string.change_direction,
                            26
                        ))
                    else if (!mHasBaseStation)
                        (mutableListOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )).apply { addBorderCutCommand() }
                    else
                        (mutableListOf(
                            Command(
                                mower,
                                R.drawable.charge,
                                R.string.charge,
                                24,
                                defaultMapChoices = mChargingCommands
                            ),
                            Command(
                                mower,
                                R.drawable.work_with_spiral,
                                R.string.start_with_spiral,
                                13
                            ),
                            Command(
                                mower,
                                R.drawable.work_until,
                                R.string.work_until,
                                27
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )).apply { addBorderCutCommand() }
                )

            }
            // As in state 4, border cut is added only outside the L602020 branch. Example: no base
            // station, no ZrVideo → work_now (28) then border cut (19).
            5 -> {
                UiPause(
                    R.string.robot_status_pause,
                    if (mower.isL602020()) listOf(
                        Command(
                            mower,
                            R.drawable.play,
                            R.string.work_now,
                            16
                        ), Command(mower, R.drawable.ic_f1, R.string.fn1, 17),
                        Command(
                            mower,
                            R.drawable.ic_f2,
                            R.string.fn2,
                            18
                        )
                    )
                    else if (!mHasBaseStation)
                        (mutableListOf(Command(mower, R.drawable.play, R.string.work_now, 28))).apply { addBorderCutCommand() }
                    else
                        (mutableListOf(
                            Command(
                                mower,
                                R.drawable.charge,
                                R.string.charge,
                                24,
                                defaultMapChoices = mChargingCommands
                            ),
                            Command(
                                mower,
                                R.drawable.closed_area,
                                R.string.closed_area,
                                12
                            ),
                            Command(
                                mower,
                                R.drawable.work,
                                R.string.work,
                                23,
                                defaultMapChoices = mWorkingCommands
                            )
                        )).apply { addBorderCutCommand() }
                )

            }
            // This branch has no isL602020 check, so any mower without hasZrVideo gets border cut
            // as a fourth command.
            3 -> UiChargePause(
                R.string.robot_status_pause_while_charging,
                (mutableListOf(
                    Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        1
                    ),
                    Command(
                        mower,
                        R.drawable.work,
                        R.string.work,
                        23,
                        defaultMapChoices = mWorkingCommands
                    ),
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.work_now,
                        21
                    )
                )).apply { addBorderCutCommand() }
            )
            // Only a text resource is passed, and border cut is not added here.
            1 -> UiChargeOnly(R.string.charge_only)
            // This is the same three-button charging set as state 3 but with pause (22), plus
            // border cut when there is no ZrVideo. It has no model check.
            2 -> UiChargeAuto(
                R.string.robot_status_charge,
                (mutableListOf(
                    Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        1
                    ),
                    Command(
                        mower,
                        R.drawable.work,
                        R.string.work,
                        23,
                        defaultMapChoices = mWorkingCommands
                    ),
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        22
                    )
                )).apply { addBorderCutCommand() }
            )
            else -> mUiState
        })
    }

    /**
     * Handles v3 state frames. There is no border-cut handling. States 1, 2 and 3 all build
     * UiChargeAuto, and state 9 adds change direction to the standby buttons. Codes outside 1, 2,
     * 3, 4, 5 and 9 keep the current status.
     */
    fun updateState(
        mower: MowerBindingModel,
        state: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.State
    ) {
        // The argument is stored before the branch is chosen, so an unknown code still overwrites
        // mStateCode.
        mStateCode = state.stateArg.toInt()
        // These charge sub-choices (codes 1 and 0) are used only by the base-station branch of
        // state 4.
        val mChargingCommands = listOf(
            Command(
                mower,
                R.drawable.charge_until,
                R.string.charge_until,
                1
            ), Command(
                mower,
                R.drawable.charge,
                R.string.charge,
                0
            )
        )
        // These work sub-choices (codes 2 and 27) hang off code 23 in states 2, 3 and 5.
        val mWorkingCommands = listOf(
            Command(
                mower,
                R.drawable.work, R.string.work_now,
                2
            ),
            Command(
                mower,
                R.drawable.work_until,
                R.string.work_until,
                27
            ))
        setMUiState(when (mStateCode) {
            // Only a text resource is passed, unlike states 2 and 3. It is the same class as those
            // states, so setMUiState decides from the command count alone.
            1 -> UiChargeAuto(R.string.charge_only)
            2 -> UiChargeAuto(
                R.string.robot_status_charge,
                listOf(
                    Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        1
                    ),
                    Command(
                        mower,
                        R.drawable.work,
                        R.string.work,
                        23,
                        defaultMapChoices = mWorkingCommands
                    ),
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        22
                    )
                )
            )
            // This has the same class and command count as state 2. Under setMUiState's rule, a
            // switch between 2 and 3 in this version keeps whichever status was stored first.
            3 -> UiChargeAuto(
                R.string.robot_status_pause_while_charging,
                listOf(
                    Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        1
                    ),
                    Command(
                        mower,
                        R.drawable.work,
                        R.string.work,
                        23,
                        defaultMapChoices = mWorkingCommands
                    ),
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.work_now,
                        21
                    )
                )
            )
            // Uses the same three model and base-station variants and codes as state 4 in the
            // other versions.
            4 -> UiWork(
                R.string.robot_status_work,
                if (mower.isL602020()) listOf(
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        22
                    ),
                    Command(
                        mower,
                        R.drawable.change_direction,
                        R.string.change_direction,
                        26
                    ))
                else if (!mHasBaseStation)
                    listOf(
                        Command(
                            mower,
                            R.drawable.play_pause_work,
                            R.string.pause,
                            22
                        )
                    )
                else
                    listOf(
                        Command(
                            mower,
                            R.drawable.charge,
                            R.string.charge,
                            24,
                            defaultMapChoices = mChargingCommands
                        ),
                        Command(
                            mower,
                            R.drawable.work_with_spiral,
                            R.string.start_with_spiral,
                            13
                        ),
                        Command(
                            mower,
                            R.drawable.work_until,
                            R.string.work_until,
                            27
                        ),
                        Command(
                            mower,
                            R.drawable.play_pause_work,
                            R.string.pause,
                            22
                        )
                    )
            )
            // Uses the same three variants as the v4 state 5. The outer parentheses do not change
            // the list.
            5 -> UiPause(
                R.string.robot_status_pause,
                if (mower.isL602020()) listOf(
                    Command(
                        mower,
                        R.drawable.play,
                        R.string.work_now,
                        16
                    ), Command(mower, R.drawable.ic_f1, R.string.fn1, 17),
                    Command(
                        mower,
                        R.drawable.ic_f2,
                        R.string.fn2,
                        18
                    )
                )
                else if (!mHasBaseStation)
                    listOf(Command(mower, R.drawable.play, R.string.work_now, 28))
                else
                    (listOf(
                        Command(
                            mower,
                            R.drawable.charge,
                            R.string.charge,
                            24,
                            defaultMapChoices = mChargingCommands
                        ),
                        Command(
                            mower,
                            R.drawable.closed_area,
                            R.string.closed_area,
                            12
                        ),
                        Command(
                            mower,
                            R.drawable.work,
                            R.string.work,
                            23,
                            defaultMapChoices = mWorkingCommands
                        )
                    ))
            )
            // Unlike v4 and v5, standby here has two buttons, pause (22) and change direction
            // (26), for every model.
            9 -> UiWorkStandBy(
                R.string.robot_work_standby,
                listOf(
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        22
                    ),
                    Command(
                        mower,
                        R.drawable.change_direction,
                        R.string.change_direction,
                        26
                    )
                )
            )
            else -> mUiState
        })
    }

    /**
     * Maps v4 detailed messages: 1 work, 2 low battery, 3 area done, 5 no signal, 6 raining, 7
     * going to charge, 8 going to area, 9 border cut and 11 done. Any other value keeps the
     * current status. notifyChange runs at the end whatever setMUiState decided.
     */
    fun updateMessage(mower: MowerBindingModel, detailedState: Backend.Message) {
        // These sub-choices are used only by the base-station branch of message 1.
        val mChargingCommands = listOf(
            Command(
                mower,
                R.drawable.charge_until,
                R.string.charge_until,
                1
            ), Command(
                mower,
                R.drawable.charge,
                R.string.charge,
                0
            )
        )
        setMUiState(
            when (detailedState.messageArg.toInt()) {
                // The buttons are identical to those for state 4 of the v4 path, chosen by the
                // same isL602020 and base-station precedence.
                1 -> {
                    UiWork(
                        R.string.robot_status_work,
                        if (mower.isL602020()) listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            ),
                            Command(
                                mower,
                                R.drawable.change_direction,
                                R.string.change_direction,
                                26
                            ))
                        else if (!mHasBaseStation)
                            listOf(
                                Command(
                                    mower,
                                    R.drawable.play_pause_work,
                                    R.string.pause,
                                    22
                                )
                            )
                        else
                            listOf(
                                Command(
                                    mower,
                                    R.drawable.charge,
                                    R.string.charge,
                                    24,
                                    defaultMapChoices = mChargingCommands
                                ),
                                Command(
                                    mower,
                                    R.drawable.work_with_spiral,
                                    R.string.start_with_spiral,
                                    13
                                ),
                                Command(
                                    mower,
                                    R.drawable.work_until,
                                    R.string.work_until,
                                    27
                                ),
                                Command(
                                    mower,
                                    R.drawable.play_pause_work,
                                    R.string.pause,
                                    22
                                )
                            )
                    )
                }
                // Border cutting offers only pause (22).
                9 -> {
                    UiBorderCut(
                        R.string.robot_status_border_cut,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Message 11 and message 3 both build UiWorkDone with one command, so setMUiState
                // keeps whichever of the two arrived first.
                11 -> {
                    UiWorkDone(
                        R.string.robot_status_done,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Uses the area-done text, with the same single pause button as message 11.
                3 -> {
                    UiWorkDone(
                        R.string.robot_status_area_done,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // The second resource is the empty string, so this status carries no visible
                // detail. It is also not counted by hasDetail.
                7 -> {
                    UiGoingToCharge(
                        R.string.robot_status_goto_station,
                        R.string.empty_string,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }

                // Going to an area offers only pause.
                8 -> {
                    UiGoingToArea(
                        R.string.robot_status_goto_area,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // The primary text is the working text, and the detail is no_signal. The local
                // name holds the result and is returned unchanged.
                5 -> {
                    val battery = UiNoSignal(
                        R.string.robot_status_work,
                        R.string.no_signal,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                    battery

                }

                // The primary text is the going-to-station text, and the detail is raining.
                // hasDetail reports true for this status.
                6 -> {
                    UiRaining(
                        R.string.robot_status_goto_station,
                        R.string.robot_status_raining,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // The headline depends on model and base station. A non-L602020 mower with a base
                // station shows the going-to-station text; any other mower shows the pause text.
                // Both variants have one command and the same class, so a later message 2 with the
                // other headline does not replace the stored one.
                2 -> {
                    if (!mower.isL602020() && mHasBaseStation) UiLowBattery(
                        R.string.robot_status_goto_station,
                        R.string.low_battery,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                    else UiLowBattery(
                        R.string.robot_status_pause,
                        R.string.low_battery,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                else -> mUiState
            }
        )
        // This runs on every message, so listeners hear of it even when setMUiState kept the old
        // status. When setMUiState did replace it, they are notified a second time.
        notifyChange()
    }

    /**
     * Handles v5 messages with the same codes as the v4 overload. Most statuses here put leave
     * wire (20) before pause. Only message 1 uses the border-cut extension. The low-battery branch
     * without a base station, or on an L602020 mower, omits leave wire.
     */
    fun updateMessage(
        mower: MowerBindingModel,
        detailedState: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Message
    ) {
        // Prints the raw message argument to standard output on every call.
        println("UPdate MEssage -> ${detailedState.messageArg}")
        // These charge sub-choices are used only in the base-station branch of message 1.
        val mChargingCommands = listOf(
            Command(
                mower,
                R.drawable.charge_until,
                R.string.charge_until,
                1
            ), Command(
                mower,
                R.drawable.charge,
                R.string.charge,
                0
            )
        )

        // This is the same local extension as in the v5 updateState. It captures this mower and
        // appends code 19 when hasZrVideo is false. Only message 1 uses it.
        fun MutableList<Command>.addBorderCutCommand() {
            if (!mower.hasZrVideo)
                this.add(
                    Command(
                        mower,
                        R.drawable.ic_border_cut,
                        R.string.border_cut,
                        19
                    )
                )
        }

        setMUiState(
            when (detailedState.messageArg.toInt()) {
                // Matches state 4 of the v5 updateState, including border cut outside the L602020
                // branch.
                1 -> {
                    UiWork(
                        R.string.robot_status_work,
                        if (mower.isL602020()) listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            ),
                            Command(
                                mower,
                                R.drawable.change_direction,
                                R.string.change_direction,
                                26
                            ))
                        else if (!mHasBaseStation)
                            (mutableListOf(
                                Command(
                                    mower,
                                    R.drawable.play_pause_work,
                                    R.string.pause,
                                    22
                                )
                            )).apply { addBorderCutCommand() }
                        else
                            (mutableListOf(
                                Command(
                                    mower,
                                    R.drawable.charge,
                                    R.string.charge,
                                    24,
                                    defaultMapChoices = mChargingCommands
                                ),
                                Command(
                                    mower,
                                    R.drawable.work_with_spiral,
                                    R.string.start_with_spiral,
                                    13
                                ),
                                Command(
                                    mower,
                                    R.drawable.work_until,
                                    R.string.work_until,
                                    27
                                ),
                                Command(
                                    mower,
                                    R.drawable.play_pause_work,
                                    R.string.pause,
                                    22
                                )
                            )).apply { addBorderCutCommand() }
                    )
                }
                // Has two commands, leave wire (20) then pause (22). Message 3 builds the same
                // class and count, so the two do not replace each other.
                11 -> {
                    UiWorkDone(
                        R.string.robot_status_done,
                        listOf(
                            Command(
                                mower,
                                R.drawable.ic_leavewire,
                                R.string.leave_wire,
                                20
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Shows the area-done text with the same two commands as message 11.
                3 -> {
                    UiWorkDone(
                        R.string.robot_status_area_done,
                        listOf(
                            Command(
                                mower,
                                R.drawable.ic_leavewire,
                                R.string.leave_wire,
                                20
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Going to an area offers leave wire and pause.
                8 -> {
                    UiGoingToArea(
                        R.string.robot_status_goto_area,
                        listOf(
                            Command(
                                mower,
                                R.drawable.ic_leavewire,
                                R.string.leave_wire,
                                20
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Has the working headline and the no_signal detail, with leave wire and pause.
                // The local only names the result.
                5 -> {
                    val battery = UiNoSignal(
                        R.string.robot_status_work,
                        R.string.no_signal,
                        listOf(
                            Command(
                                mower,
                                R.drawable.ic_leavewire,
                                R.string.leave_wire,
                                20
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                    battery

                }
                // Has the going-to-station text, an empty detail, and leave wire and pause.
                7 -> {
                    UiGoingToCharge(
                        R.string.robot_status_goto_station,
                        R.string.empty_string,
                        listOf(
                            Command(
                                mower,
                                R.drawable.ic_leavewire,
                                R.string.leave_wire,
                                20
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Border cutting offers leave wire and pause here, where v4 offers pause alone.
                9 -> {
                    UiBorderCut(
                        R.string.robot_status_border_cut,
                        listOf(
                            Command(
                                mower,
                                R.drawable.ic_leavewire,
                                R.string.leave_wire,
                                20
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // A non-L602020 mower with a base station gets the station headline and two
                // commands (20, 22). Otherwise the pause headline comes with pause only. The
                // counts differ (two versus one), so switching between the variants replaces the
                // status.
                2 -> {

                    if (!mower.isL602020() && mHasBaseStation) UiLowBattery(
                        R.string.robot_status_goto_station,
                        R.string.low_battery,
                        listOf(
                            Command(
                                mower,
                                R.drawable.ic_leavewire,
                                R.string.leave_wire,
                                20
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                    else UiLowBattery(
                        R.string.robot_status_pause,
                        R.string.low_battery,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Shows the raining detail under the going-to-station text, with leave wire and
                // pause.
                6 -> {
                    UiRaining(
                        R.string.robot_status_goto_station,
                        R.string.robot_status_raining,
                        listOf(
                            Command(
                                mower,
                                R.drawable.ic_leavewire,
                                R.string.leave_wire,
                                20
                            ),
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                else -> mUiState
            }
        )
        // Runs for every v5 message, including unrecognised ones that kept the old status.
        notifyChange()
    }
    /**
     * Handles v3 messages. Only 3, 7, 8, 9 and 11 build a status. Work, low battery, no signal and
     * raining (1, 2, 5, 6) fall into else here and leave the current status as it is.
     */
    fun updateMessage(
        mower: MowerBindingModel,
        detailedState: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Message
    ) {
        setMUiState(
            when (detailedState.messageArg.toInt()) {

                // Uses the same UiWorkDone with one pause button as in v4, so it does not replace
                // a stored message-3 status.
                11 -> {
                    UiWorkDone(
                        R.string.robot_status_done,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Shows the area-done text. It is the same class and count as message 11.
                3 -> {
                    UiWorkDone(
                        R.string.robot_status_area_done,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Uses going_to_station as the headline, where v4 and v5 use
                // robot_status_goto_station, with an empty detail.
                7 -> {
                    UiGoingToCharge(
                        R.string.going_to_station, R.string.empty_string,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Going to an area offers only pause.
                8 -> {
                    UiGoingToArea(
                        R.string.robot_status_goto_area,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                // Border cutting offers only pause, as in v4.
                9 -> {
                    UiBorderCut(
                        R.string.robot_status_border_cut,
                        listOf(
                            Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                22
                            )
                        )
                    )
                }
                else -> mUiState

            }
        )
        // Notifies even when the message was not recognised.
        notifyChange()
    }

    /**
     * Each updateFail overload only reads error_codeArg from its own protocol's Fail type,
     * converts it to Int and hands it to updateError.
     */
    fun updateFail(
        mower: MowerBindingModel,
        fail: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Fail
    ) {
        updateError(mower, fail.error_codeArg.toInt())
    }

    /**
     * This is the v4 variant. It shares the same updateError path and result as the other two
     * overloads.
     */
    fun updateFail(mower: MowerBindingModel, fail: Backend.Fail) {
        updateError(mower, fail.error_codeArg.toInt())
    }

    /**
     * This is the v5 variant. A given code produces the same UiError as it does from v3 or v4.
     */
    fun updateFail(
        mower: MowerBindingModel,
        fail: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Fail
    ) {
        updateError(mower, fail.error_codeArg.toInt())
    }

    /**
     * Every UiError built here has the same single pause command. The state is replaced on every
     * call, so a later call with another errorCode shows the new code and message.
     */
    private fun updateError(mower: MowerBindingModel, errorCode: Int) {
        // Skips setMUiState, so the class and count rule does not apply and a second error always
        // replaces the first. The message comes from findErrorMessage for the same code.
        mUiState =
            UiMowerStatus.UiError(
                R.string.error,
                errorCode,
                findErrorMessage(errorCode),
                listOf(
                    Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        22
                    )
                )
            )
        // Listeners are notified here after every error.
        notifyChange()
    }

    /**
     * Counts as an error for isError. The state is replaced on every call, so a later last-fail
     * with another code shows the new code.
     */
    fun lastFail(fail: Backend.LastFail) {
        // The code is read once here and converted to Int separately for the stored number and for
        // the message lookup.
        val errorCode = fail.error_codeArg
        // No command list is passed to UiLastFail here. Assigning directly bypasses setMUiState.
        mUiState =
            UiMowerStatus.UiLastFail(
                R.string.error,
                errorCode.toInt(),
                findErrorMessage(errorCode.toInt())
            )
        // Notifies on every last-fail, whether or not the status changed.
        notifyChange()
    }

    /**
     * This v5 overload builds the same UiLastFail from its own LastFail type as the v4 overload
     * does.
     */
    fun lastFail(fail: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.LastFail) {
        val errorCode = fail.error_codeArg
        mUiState =
            UiMowerStatus.UiLastFail(
                R.string.error,
                errorCode.toInt(),
                findErrorMessage(errorCode.toInt())
            )
        // As in the v4 overload, it notifies on every call.
        notifyChange()
    }

    /**
     * Reads the commands of whatever status is current. For example, it returns true after
     * updateError, which passes one command. For UiWork on a mower without a base station and with
     * ZrVideo, the list is one pause button, so it also returns true.
     */
    override fun hasCommands(): Boolean = getStatus().commands.isNotEmpty()

    /**
     * The device name is resolved through the Context, and both revisions are converted with
     * toUInt before being stored. This goes through setMUiState, so a second slave failure of the
     * same class and command count keeps the first device and revisions.
     */
    fun slaveVersionFail(fail: Backend.SlaveVersionFail) {
        setMUiState(
            UiMowerStatus.UiSlaveFail(
                R.string.error,
                context.getDeviceName(fail.slave_idArg),
                fail.slave_revisionArg.toUInt(),
                fail.required_revisionArg.toUInt()
            )
        )
        // Notifies even when setMUiState kept the previous slave failure.
        notifyChange()
    }

    /**
     * This v5 variant resolves the device name and revisions from the v5 SlaveVersionFail fields
     * and is otherwise the same.
     */
    fun slaveVersionFail(fail: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.SlaveVersionFail) {
        setMUiState(
            UiMowerStatus.UiSlaveFail(
                R.string.error,
                context.getDeviceName(fail.slave_idArg),
                fail.slave_revisionArg.toUInt(),
                fail.required_revisionArg.toUInt()
            )
        )
        // Notifies unconditionally, as the v4 overload does.
        notifyChange()
    }

}
