/*
 * Lists the states a robot can be in after contact.
 */
package selrovik.zaldetec.com.remote20.ktx.defs

enum class RobotStatus{
    IDLE,
    INVALID_VERSION,
    NOT_AUTHENTICATED,
    LOGGED,
    READY,
    ERROR,
    NOT_SUPPORTED,
    NOT_RECOGNIZED,
    UPDATE_AVAILABLE,
    APP_UPDATE_NEEDED
}
