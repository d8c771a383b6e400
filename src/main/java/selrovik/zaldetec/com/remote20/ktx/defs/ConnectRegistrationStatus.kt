/*
 * Lists the states that a connect-and-register flow can report.
 */
package selrovik.zaldetec.com.remote20.ktx.defs

enum class ConnectRegistrationStatus {
    IDLE, BUSY, NO_CONNECT, ERROR, FULL, IN_PROGRESS, DONE, INVALID_PASSWORD, INVALID_CLIENTID
}
