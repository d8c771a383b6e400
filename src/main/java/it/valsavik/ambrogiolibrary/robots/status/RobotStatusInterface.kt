package it.valsavik.ambrogiolibrary.robots.status

/**
 * Status a robot exposes to the UI. BaseRobotStatus gives defaults for all but getStatus, isError
 * and hasDetail.
 */
interface RobotStatusInterface {
    val status: UiMowerStatus
    fun isCharging(): Boolean
    fun isNotChargeOnly(): Boolean
    fun hasCommands(): Boolean
    fun isError(): Boolean
    val hasDetail: Boolean

    /**
     * @return true se i cmd sono con colore rosso.
     */
    fun blockingError(): Boolean

    /**
     * @return true se sono presenti cmd rossi. Se rossi
     * non esegue il cmd, ne mostra la dep, come "Seleziona area".
     */
    fun hasDependenciesError(): Boolean
}
