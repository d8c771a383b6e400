/*
 * Maps backend status codes, states (B) and messages (M) to a UI status and to lists of commands
 * for a mower of type T.
 */
package it.valsavik.ambrogiolibrary.robots.status

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface

interface BackendStatusHelper<T, B, M> {
    /**
     * Returns a nullable list. Unlike getCommandsByMessage, this has no default for
     * hasBaseStation.
     */
    fun getCommands(statusCode: Int, mower: T, home: Boolean, hasBaseStation: Boolean): List<IMowerMethodInterface.Command<T>>?
    fun getCommandsByMessage(statusCode: Int, mower: T, home: Boolean, hasBaseStation: Boolean = true): List<IMowerMethodInterface.Command<T>>?
    fun buildHomeCommand(mower: T): List<IMowerMethodInterface.Command<T>>
    /**
     * Receives the current status and returns the status to store in its place.
     */
    fun updateStateByMessage(currentStatus: UiMowerStatus, mower: T, detailedState: M, forHome: Boolean, hasBaseStation: Boolean = true): UiMowerStatus
    fun updateState(currentStatus: UiMowerStatus, mower: T, state: B, forHome: Boolean = false, hasBaseStation: Boolean = true): UiMowerStatus
}
