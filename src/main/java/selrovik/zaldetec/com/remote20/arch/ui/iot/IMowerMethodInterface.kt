/*
 * Describes the commands a mower menu can offer. Each Command pairs a mower with an icon, a label,
 * a numeric cmdId and optional nested commands. A listener receives the chosen command through
 * onNewMethodFired. The ids are plain Int constants grouped in an annotation's companion.
 */
package selrovik.zaldetec.com.remote20.arch.ui.iot

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.annotation.AnnotationRetention
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

interface IMowerMethodInterface {
    data class Command(
        val mower: MowerBindingModel,
        @DrawableRes val drawableResId: Int,
        @StringRes
        val stringResId: Int,
        val cmdId: Int,
        val subCommands: List<Command> = emptyList()
    ) {
        /**
         * Evaluated once when the Command is built, so it reflects subCommands as passed to the
         * constructor.
         */
        val hasSubMenu = subCommands.isNotEmpty()
    }

    fun onNewMethodFired(command: IMowerMethodInterface.Command)

    /**
     * SOURCE retention keeps the annotation out of the compiled classes. The ids are ordinary
     * compile-time Ints, so nothing here ties a cmdId to one of them.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class MethodIdDefs {
        companion object {
            const val CHARGING = 0
            const val CHARGING_UNTIL = 1
            const val WORK_NOW = 2
            const val WORK_IN_AREA = 3
            const val GO_AWAY = 4
            const val SUMMARY = 5
            const val SET_NAME = 6
            const val GET_NAME = 7
            const val GET_REMOTE_LIST = 8
            const val TRACE_POSITION = 9
            const val SET_PROFILE = 10
            const val KEEP_OUT = 11
            const val CLOSED_AREA = 12
            const val START_WITH_SPIRAL = 13
            const val AUTOMANUAL = 14
            const val WORK_IN_AREA_IF_WORKING = 15
            const val PLAY_SETTINGS = 16
            const val FUNCTION_1 = 17
            const val FUNCTION_2 = 18
            const val BORDER_CUT = 19
            const val LEAVE_WIRE = 20
            const val RESUME = 21
            const val PAUSE = 22
            const val WORK_OPTIONS = 23
            const val CHARGE_OPTIONS = 24
            const val PLAY = 25
            const val CHANGE_DIRECTION = 26
            const val WORK_UNTIL = 27
            const val PLAY_ZR = 28
        }
    }
}
