/*
 * Models the mower states a user interface can show as a sealed hierarchy, so a `when` over
 * UiMowerStatus can cover every variant without an else branch. Each variant names its label
 * through an Android string resource id. Some variants add a second detail resource id, and the
 * error variants add a numeric code and message text. Most variants forward a list of commands up
 * to the shared base property.
 */
package it.valsavik.ambrogiolibrary.robots.status

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface

/**
 * Commands default to an empty list. UiUnknown and UiSlaveFail never pass any, so their commands
 * are always empty. The star projection lets one list hold commands with different type arguments.
 */
sealed class UiMowerStatus(val commands: List<IMowerMethodInterface.Command<*>> = listOf()) {
    /**
     * UNKNOWN STATUS
     */
    class UiUnknown(val statusResId: Int = R.string.unknown) : UiMowerStatus()

    /**
     * Anomalies & errors
     */
    class UiError(
            val statusResId: Int,
            val errorCode: Int,
            val errorMessage: String,
            commands: List<IMowerMethodInterface.Command<*>> = listOf()
    ) : UiMowerStatus(commands)

    /**
     * Last failed command
     */
    class UiLastFail(
            val statusResId: Int,
            val errorCode: Int,
            val errorMessage: String,
            commands: List<IMowerMethodInterface.Command<*>> = listOf()
    ) : UiMowerStatus(commands)

    /**
     * Software revision mismatch of a device
     */

    class UiSlaveFail(
            val statusResId: Int,
            val deviceName: String,
            val wrongRevision: UInt,
            val expectedRevision: UInt
    ) : UiMowerStatus()


    /**
     * Like the variants below, any commands given here go straight to the base constructor
     * unchanged.
     */
    class UiPause(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)

    class UiWork(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    /**
     * The three charging variants share one shape and differ only by type, so callers tell them
     * apart with `is` checks.
     */
    class UiChargeAuto(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiChargePause(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiChargeOnly(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiBorderCut(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiGoingToArea(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    /**
     * detailResId is a second string resource id kept next to statusResId; UiLowBattery,
     * UiNoSignal and UiRaining use the same pair.
     */
    class UiGoingToCharge(val statusResId: Int, val detailResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiWorkDone(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiWorkStandBy(val statusResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiLowBattery(val statusResId: Int, val detailResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiNoSignal(val statusResId: Int, val detailResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
    class UiRaining(val statusResId: Int, val detailResId: Int, commands: List<IMowerMethodInterface.Command<*>> = listOf()) : UiMowerStatus(commands)
}
