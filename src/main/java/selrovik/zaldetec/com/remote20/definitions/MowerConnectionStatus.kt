/*
 * Lists the states of a session with a mower as a sealed hierarchy, so a when over it can be
 * exhaustive. Busy and error states bundle the string resources for a dialog's title and message,
 * and busy ones also say whether to show progress. The remaining objects are plain markers with no
 * data.
 */
package selrovik.zaldetec.com.remote20.definitions

import selrovik.zaldetec.com.remote20.R

sealed class MowerConnectionStatus {
    /**
     * Title and message are string resource ids, and the objects below fix them for each
     * operation.
     */
    open class BusyOperation(val title: Int, val message: Int, val showProgress: Boolean) : MowerConnectionStatus()
    open class OperationError(val title: Int, val message: Int) : MowerConnectionStatus()

    /**
     * ReadingMemory and WritingMemory are the only busy states here, and both show progress.
     */
    object ReadingMemory : BusyOperation(R.string.please_wait, R.string.reading_configuration, true)
    object ReadingMemoryError : OperationError(R.string.attention, R.string.error_while_writing_configuration)

    object WritingMemory : BusyOperation(R.string.please_wait, R.string.writing_configuration, true)
    object WritingMemoryError : OperationError(R.string.attention, R.string.error_while_writing_configuration)

    object MismatchError : OperationError(R.string.robot_mismatch_title, R.string.robot_mismatch)
    object NotSupportedError : OperationError(R.string.attention, R.string.application_update_needed)
    object UpdateNeeded : OperationError(R.string.attention, R.string.robot_update_needed_failure)
    object RobotNotSupportedError : OperationError(R.string.mower_not_supported, R.string.mower_not_supported_message)

    object NotAuthenticated : MowerConnectionStatus()
    object NotReadyForAuthentication : MowerConnectionStatus()

    object NoReply : MowerConnectionStatus()

    object Done : MowerConnectionStatus()
    object ReadyToCommunicate : MowerConnectionStatus()

    object Polling : MowerConnectionStatus()

    object LoginToPowerOff : MowerConnectionStatus()
    object SetRobotName : MowerConnectionStatus()
}
