/*
 * Models each mower status the UI can show as one variant of a sealed hierarchy, so a `when` over
 * it can be exhaustive. Every variant names a string resource for its status text, and most also
 * carry the commands the UI may offer in that state. Beyond that, variants differ only in extra
 * data: an error code and message, a second detail string, or a device's revision numbers.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.annotation.StringRes
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface

/**
 * `commands` defaults to an empty list, so a variant that forwards nothing to this constructor
 * exposes no commands.
 */
sealed class UiMowerStatus(
    val commands: List<IMowerMethodInterface.Command> = listOf()
) {
    /**
     * Falls back to `R.string.unknown` for its text and never forwards commands.
     */
    class UiUnknown(@StringRes val statusResId: Int = R.string.unknown) : UiMowerStatus()
    class UiError(@StringRes val statusResId: Int, val errorCode: Int, val errorMessage: String, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    /**
     * Holds the same error fields as `UiError` but has no `commands` parameter, so its command
     * list is always empty.
     */
    class UiLastFail(@StringRes val statusResId: Int, val errorCode: Int, val errorMessage: String) : UiMowerStatus()

    class UiPause(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiWork(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiChargeAuto(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiChargePause(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiChargeOnly(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiBorderCut(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiGoingToArea(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    /**
     * `detailResId` is a second string resource shown alongside the status text.
     */
    class UiGoingToCharge(@StringRes val statusResId: Int, @StringRes val detailResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    /**
     * Records a device whose reported revision differs from the expected one; both revisions are
     * unsigned, and no commands are ever attached.
     */
    class UiSlaveFail(@StringRes val statusResId: Int, val deviceName: String, val wrongRevision: UInt, val expectedRevision: UInt) : UiMowerStatus()

    class UiWorkDone(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiWorkStandBy(@StringRes val statusResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)


    /**
     * These three share the shape of `UiGoingToCharge`: a status string, a detail string and
     * optional commands.
     */
    class UiLowBattery(@StringRes val statusResId: Int, @StringRes val detailResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiNoSignal(@StringRes val statusResId: Int, @StringRes val detailResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
    class UiRaining(@StringRes val statusResId: Int, @StringRes val detailResId: Int, commands: List<IMowerMethodInterface.Command> = listOf()) : UiMowerStatus(commands)
}
