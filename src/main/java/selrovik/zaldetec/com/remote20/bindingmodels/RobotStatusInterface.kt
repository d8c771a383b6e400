/*
 * Declares the status, charging, error and command queries that a robot status model answers for
 * the UI.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

interface RobotStatusInterface {

    val status : UiMowerStatus

    val hasDetail : Boolean

    val isCharging : Boolean

    val isError: Boolean

    fun blockingError(): Boolean

    val isNotChargeOnly: Boolean

    fun hasDependenciesError() : Boolean

    fun hasCommands() : Boolean

}
