/*
 * Defines a callback that receives a Command when a mower action is chosen. Each Command carries
 * the mower, drawable and string resource ids, an action id from MethodIdDefs and optional nested
 * sub-commands that form a menu tree.
 */
package it.valsavik.ambrogiolibrary.robots.interfaces

import kotlin.annotation.AnnotationRetention

interface IMowerMethodInterface<T> {
    fun onNewMethodFired(command: Command<T>)


    data class Command<T>(val mower: T,
                          val drawableResId: Int,
                          val stringResId: Int,
                          val cmdId: Int,
                          val subCommands: List<Command<T>> = emptyList()) {
        // Computed once at construction from subCommands; as a body property it is left out of the
        // data class equals, hashCode and copy parameters.
        val hasSubMenu: Boolean = subCommands.isNotEmpty()
    }


    /**
     * SOURCE retention keeps the annotation out of compiled code, but the companion's const ids
     * still compile and can be used directly.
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
