/*
 * Four outcome states a command can report, including an in-progress state.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.definitions

enum class CommandResult {
    NONE,
    PROCESSING,
    SUCCESS,
    FAIL
}
