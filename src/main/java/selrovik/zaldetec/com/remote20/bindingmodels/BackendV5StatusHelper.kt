/*
 * Turns backend v5 state and message codes into UI mower statuses and the command buttons offered
 * with each. updateState reads the numeric stateArg and asks getCommands for a list.
 * updateStateByMessage does the same with messageArg and getCommandsByMessage. When the builder
 * returns null, the status keeps its current commands. Both builders return the home list from
 * buildHomeCommand when home is true and the mower is not isL602020. Border cut is offered only
 * when the mower lacks hasZrVideo and the lazily resolved ApplicationFunctionalityDescriptor
 * reports hasBorderCutSupport.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import it.valsavik.ambrogiolibrary.robots.status.BackendStatusHelper
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus

import org.koin.core.Koin
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.R

/**
 * A Kotlin object, so one shared instance holds the Koin handle and the cached descriptor for
 * every caller. Its fields are initialised when the object is first referenced.
 */
object BackendV5StatusHelper :
    BackendStatusHelper<MowerBindingModel, Backend.State, Backend.Message> {
    /**
     * Read from the global Koin context during object initialisation. Koin must already be started
     * before anything touches BackendV5StatusHelper, or this lookup fails.
     */
    private val koin: Koin = KoinJavaComponent.getKoin()
    /**
     * Uses the platform's default thread-safety mode for the lazy descriptor below, so concurrent
     * first reads from different threads follow Koin's own convention.
     */
    private val lazyMode = KoinPlatformTools.defaultLazyMode()
    private val rootScope = koin.scopeRegistry.rootScope
    /**
     * Resolved from the root scope on first read, not at object creation. Later reads reuse that
     * same instance, so a descriptor registered after startup is still found if it exists before
     * the first command is built.
     */
    private val appFuncDescriptor: ApplicationFunctionalityDescriptor by lazy(lazyMode) {
        rootScope.get<ApplicationFunctionalityDescriptor>()
    }

    /**
     * Builds a new mutable list on each call, so callers can change it without affecting later
     * calls. It holds charge until and work until, plus border cut as a third entry when allowed.
     * Example: a mower without hasZrVideo and a descriptor with border-cut support gives three
     * commands.
     */
    override fun buildHomeCommand(mower: MowerBindingModel): MutableList<IMowerMethodInterface.Command<MowerBindingModel>> =
        mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>(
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
        ).apply {
            // This same border-cut test appears in every branch that can offer border cut. A
            // change to the rule has to be made in each place.
            if (!mower.hasZrVideo && appFuncDescriptor.hasBorderCutSupport) {
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.ic_border_cut,
                        R.string.border_cut,
                        MethodIdDefs.BORDER_CUT
                    )
                )
            }
        }

    /**
     * Returns null for any status code outside 1, 2, 3, 4, 5 and 9, which tells updateState to
     * keep the previous commands. Code 1 returns an empty list instead, which means no buttons
     * rather than no change. The home shortcut takes priority over the status code.
     */
    override fun getCommands(
        statusCode: Int,
        mower: MowerBindingModel,
        home: Boolean,
        hasBaseStation: Boolean
    ): List<IMowerMethodInterface.Command<MowerBindingModel>>? {
        // isL602020 mowers skip the home list and always get the state-specific commands. Example:
        // home=true on such a mower with code 4 yields pause and change direction.
        if (home && !mower.isL602020)
            return buildHomeCommand(mower)
        return when (statusCode) {
            1 -> {
                emptyList()
            }
            // State 2 appends four fixed commands in order: charge until, work now, work until,
            // pause. Border cut can follow as a fifth, at the end.
            2 -> mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        MethodIdDefs.CHARGING_UNTIL
                    )
                )
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.work,
                        R.string.work_now,
                        MethodIdDefs.WORK_NOW
                    )
                )
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.work_until,
                        R.string.work_until,
                        MethodIdDefs.WORK_UNTIL
                    )
                )
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.pause,
                        MethodIdDefs.PAUSE
                    )
                )
                if (!mower.hasZrVideo && appFuncDescriptor.hasBorderCutSupport) {
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.ic_border_cut,
                            R.string.border_cut,
                            MethodIdDefs.BORDER_CUT
                        )
                    )
                }
            }
            // In state 4, isL602020 mowers get only pause and change direction, without the
            // border-cut check. Other mowers get pause alone without a base station, or five
            // commands with one.
            4 -> mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
                if(mower.isL602020) {
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.play_pause_work,
                            R.string.pause,
                            MethodIdDefs.PAUSE
                        )
                    )
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.change_direction,
                            R.string.change_direction,
                            MethodIdDefs.CHANGE_DIRECTION
                        )
                    )
                }
                else {
                    // Without a base station the charging and spiral commands are not offered,
                    // since they are only added in the base-station branch.
                    if (!hasBaseStation)
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                MethodIdDefs.PAUSE
                            )
                        )
                    else {
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.charge_until,
                                R.string.charge_until,
                                MethodIdDefs.CHARGING_UNTIL
                            )
                        )
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.charge,
                                R.string.charge,
                                MethodIdDefs.CHARGING
                            )
                        )
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.work_with_spiral,
                                R.string.start_with_spiral,
                                MethodIdDefs.START_WITH_SPIRAL
                            )
                        )
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.work_until,
                                R.string.work_until,
                                MethodIdDefs.WORK_UNTIL
                            )
                        )
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                MethodIdDefs.PAUSE
                            )
                        )
                    }
                    // Here border cut is inserted at index 0, not appended as in states 2 and 3.
                    // Example: with a base station and border cut allowed, the list is border cut,
                    // charge until, charge, start with spiral, work until, pause. Without a base
                    // station it is border cut, then pause.
                    if (!mower.hasZrVideo && appFuncDescriptor.hasBorderCutSupport) {
                        add(
                            0,
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.ic_border_cut,
                                R.string.border_cut,
                                MethodIdDefs.BORDER_CUT
                            )
                        )
                    }
                }
            }
            // In state 5, isL602020 mowers get work now plus the two function keys. Other mowers
            // get a single work now without a base station, or five charge and work options with
            // one. Border cut goes in front in that second case.
            5 -> mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
                if(mower.isL602020) {
                    // The method id here is the literal 16, not a MethodIdDefs constant, so a
                    // change to the constants does not reach this command.
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.play,
                            R.string.work_now,
                            16
                        )
                    )
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.ic_f1,
                            R.string.fn1,
                            MethodIdDefs.FUNCTION_1
                        )
                    )
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.ic_f2,
                            R.string.fn2,
                            MethodIdDefs.FUNCTION_2
                        )
                    )
                }
                else {
                    if (!hasBaseStation)
                        // Uses the literal id 28 for work now when there is no base station. The
                        // base-station path below uses MethodIdDefs.WORK_NOW instead.
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.play,
                                R.string.work_now,
                                28
                            )
                        )
                    else {
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.charge,
                                R.string.charge,
                                MethodIdDefs.CHARGING
                            )
                        )
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.work,
                                R.string.work_now,
                                MethodIdDefs.WORK_NOW
                            )
                        )
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.work_until,
                                R.string.work_until,
                                MethodIdDefs.WORK_UNTIL
                            )
                        )
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.closed_area,
                                R.string.closed_area,
                                MethodIdDefs.CLOSED_AREA
                            )
                        )
                        add(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.charge_until,
                                R.string.charge_until,
                                MethodIdDefs.CHARGING_UNTIL
                            )
                        )
                    }
                    if (!mower.hasZrVideo && appFuncDescriptor.hasBorderCutSupport) {
                        add(
                            0,
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.ic_border_cut,
                                R.string.border_cut,
                                MethodIdDefs.BORDER_CUT
                            )
                        )
                    }
                }
            }
            // State 9 returns a read-only single-item list with pause only, whatever the mower
            // type, base station or border-cut support.
            9 -> listOf(
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.play_pause_work,
                    R.string.pause,
                    MethodIdDefs.PAUSE
                )
            )

            // The when matches by value, so placing state 3 after 9 has no effect on which branch
            // runs.
            3 -> mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.charge_until,
                        R.string.charge_until,
                        MethodIdDefs.CHARGING_UNTIL
                    )
                )
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.work,
                        R.string.work_now,
                        MethodIdDefs.WORK_NOW
                    )
                )
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.work_until,
                        R.string.work_until,
                        MethodIdDefs.WORK_UNTIL
                    )
                )
                // Resume (21) in place of state 2's pause (22). Apart from that, state 3 builds the
                // same list as state 2.
                add(
                    IMowerMethodInterface.Command(
                        mower,
                        R.drawable.play_pause_work,
                        R.string.work_now,
                        21
                    )
                )
                // As in state 2, border cut is appended after the four commands, not inserted in
                // front.
                if (!mower.hasZrVideo && appFuncDescriptor.hasBorderCutSupport) {
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.ic_border_cut,
                            R.string.border_cut,
                            MethodIdDefs.BORDER_CUT
                        )
                    )
                }
            }
            else -> null
        }

    }

    /**
     * Same contract as getCommands, but keyed by detailed message codes. Codes 1, 2, 3, 5, 6, 7,
     * 8, 9 and 11 give a list, and any other code gives null. The home shortcut applies first,
     * exactly as for states.
     */
    override fun getCommandsByMessage(
        statusCode: Int,
        mower: MowerBindingModel,
        home: Boolean,
        hasBaseStation: Boolean
    ): List<IMowerMethodInterface.Command<MowerBindingModel>>? {
        if (home && !mower.isL602020)
            return buildHomeCommand(mower)
        // commands shown for messages that keep the default set
        val commands = if (appFuncDescriptor.hasLeaveWireSupport)
            // The default set is built before the when, even for codes that do not use it. With
            // leave-wire support it is leave wire then pause, otherwise pause alone.
            listOf(
                IMowerMethodInterface.Command(
                    mower,
                    R.drawable.ic_leavewire,
                    R.string.leave_wire,
                    MethodIdDefs.LEAVE_WIRE
                ),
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
                    R.drawable.play_pause_work,
                    R.string.pause,
                    MethodIdDefs.PAUSE
                )
            )
        // Only codes 1 and 2 build their own lists. The grouped codes share the default set, and
        // any other code yields null so the caller keeps its commands.
        return when (statusCode) {
            // Message 1 mirrors state 4, except that border cut is appended at the end here
            // instead of put first. Example: with a base station and border cut, pause comes fifth
            // and border cut sixth.
            1 -> mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
                if(mower.isL602020) {
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.play_pause_work,
                            R.string.pause,
                            MethodIdDefs.PAUSE
                        )
                    )
                    add(
                        IMowerMethodInterface.Command(
                            mower,
                            R.drawable.change_direction,
                            R.string.change_direction,
                            MethodIdDefs.CHANGE_DIRECTION
                        )
                    )
                }else {
                    // Without a base station only pause is offered. With one, the five commands
                    // start with charge, not charge until as in state 4.
                    if (!hasBaseStation)
                        addAll(
                            listOf(
                                IMowerMethodInterface.Command(
                                    mower,
                                    R.drawable.play_pause_work,
                                    R.string.pause,
                                    MethodIdDefs.PAUSE
                                )
                            )
                        )
                    else
                        addAll(
                            listOf(
                                IMowerMethodInterface.Command(
                                    mower,
                                    R.drawable.charge,
                                    R.string.charge,
                                    MethodIdDefs.CHARGING
                                ),
                                IMowerMethodInterface.Command(
                                    mower,
                                    R.drawable.charge_until,
                                    R.string.charge_until,
                                    MethodIdDefs.CHARGING_UNTIL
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
                        )
                    // addAll of a one-item list has the same effect as add. It puts border cut
                    // after the other commands.
                    if (!mower.hasZrVideo && appFuncDescriptor.hasBorderCutSupport)
                        addAll(
                            listOf(
                                IMowerMethodInterface.Command(
                                    mower,
                                    R.drawable.ic_border_cut,
                                    R.string.border_cut,
                                    MethodIdDefs.BORDER_CUT
                                )
                            )
                        )
                }
            }
            // Message 2 shows the default set only for non-isL602020 mowers that have a base
            // station. Every other combination gets pause alone.
            2 -> mutableListOf<IMowerMethodInterface.Command<MowerBindingModel>>().apply {
                if (!mower.isL602020 && hasBaseStation)
                    addAll(commands)
                else
                    addAll(
                        listOf(
                            IMowerMethodInterface.Command(
                                mower,
                                R.drawable.play_pause_work,
                                R.string.pause,
                                MethodIdDefs.PAUSE
                            )
                        )
                    )
            }
            // Each of these codes returns the same read-only list instance built above, so callers
            // must not try to change it.
            3, 5, 6, 7, 8, 9, 11 -> commands
            else -> null
        }
    }

    /**
     * Derives the next UI status from a backend state. When the code is not mapped, currentStatus
     * is returned unchanged, including its commands.
     */
    override fun updateState(
        currentStatus: UiMowerStatus,
        mower: MowerBindingModel,
        state: Backend.State,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {

        // The when branches below compare against Int literals, so the state argument is converted
        // to Int first.
        val stateArg = state.stateArg.toInt()
        // The elvis fallback covers the null that getCommands returns for unmapped codes. Mapped
        // codes always get their freshly built list.
        val commands = getCommands(stateArg, mower, forHome, hasBaseStation)
            ?: currentStatus.commands

        return when (stateArg) {
            1 -> UiMowerStatus.UiChargeOnly(statusResId = R.string.charge_only)
            // Each mapped state picks a status subtype and a status text, and the commands are
            // passed through. Code 1 gives a charge-only status built from its text alone.
            2 -> UiMowerStatus.UiChargeAuto(
                statusResId = R.string.robot_status_charge,
                commands = commands
            )
            4 -> UiMowerStatus.UiWork(
                statusResId = R.string.robot_status_work,
                commands = commands
            )
            5 -> UiMowerStatus.UiPause(
                statusResId = R.string.robot_status_pause,
                commands = commands
            )
            9 -> UiMowerStatus.UiWorkStandBy(
                statusResId = R.string.robot_work_standby,
                commands = commands
            )
            // State 3 maps to the pause-while-charging status. Its commands include resume in
            // place of pause.
            3 -> UiMowerStatus.UiChargePause(
                statusResId = R.string.robot_status_pause_while_charging,
                commands = commands
            )
            else -> currentStatus
        }
    }

    /**
     * Derives the next UI status from a detailed message, using the same fallback rules as
     * updateState. Codes outside 1, 2, 3, 5, 6, 7, 8, 9 and 11 leave currentStatus untouched.
     */
    override fun updateStateByMessage(
        currentStatus: UiMowerStatus,
        mower: MowerBindingModel,
        detailedState: Backend.Message,
        forHome: Boolean,
        hasBaseStation: Boolean
    ): UiMowerStatus {

        val messageArg = detailedState.messageArg.toInt()
        println("UPdate MEssage -> $messageArg")
        // Null comes back only for unmapped codes, and those also hit the else branch below. So in
        // practice the fallback keeps old commands only together with the old status.
        val commands = getCommandsByMessage(messageArg, mower, forHome, hasBaseStation)
            ?: currentStatus.commands

        return when (messageArg) {
            1 -> UiMowerStatus.UiWork(
                statusResId = R.string.robot_status_work,
                commands = commands
            )
            // Low battery uses the pause status text, with the low-battery detail shown below it.
            2 -> UiMowerStatus.UiLowBattery(
                statusResId = R.string.robot_status_pause,
                detailResId = R.string.low_battery,
                commands = commands
            )
            // Codes 3 and 11 both produce UiWorkDone but with different status texts: area done
            // versus done.
            3 -> UiMowerStatus.UiWorkDone(
                statusResId = R.string.robot_status_area_done,
                commands = commands
            )
            // No signal keeps the work status text and adds the no-signal detail.
            5 -> UiMowerStatus.UiNoSignal(
                statusResId = R.string.robot_status_work,
                detailResId = R.string.no_signal,
                commands = commands
            )
            // Raining is shown with the going-to-station status text and the raining detail.
            6 -> UiMowerStatus.UiRaining(
                statusResId = R.string.robot_status_goto_station,
                detailResId = R.string.robot_status_raining,
                commands = commands
            )
            // Going to charge passes an explicit empty-string resource as its detail text.
            7 -> UiMowerStatus.UiGoingToCharge(
                statusResId = R.string.robot_status_goto_station,
                detailResId = R.string.empty_string,
                commands = commands
            )
            8 -> UiMowerStatus.UiGoingToArea(
                statusResId = R.string.robot_status_goto_area,
                commands = commands
            )
            9 -> UiMowerStatus.UiBorderCut(
                statusResId = R.string.robot_status_border_cut,
                commands = commands
            )
            11 -> UiMowerStatus.UiWorkDone(
                statusResId = R.string.robot_status_done,
                commands = commands
            )
            else -> currentStatus
        }
    }
}
