/*
 * Closed set of states for a connect operation screen, each pairing a title and a message string
 * resource with an optional action callback. Every state here is a singleton object and leaves
 * action null, so states compare by identity.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import androidx.annotation.StringRes
import selrovik.zaldetec.com.remote20.R

sealed class UiConnectState(
    @StringRes val title: Int,
    @StringRes val message: Int,
    val action: (() -> Unit)? = null
) {
    object UiLoading : UiConnectState(
        title = R.string.please_wait,
        message = R.string.operation_in_progress,
    )

    object UiLoaded : UiConnectState(
        title = R.string.congratulations,
        message = R.string.operation_completed,
    )

    /**
     * Shares its title and message with UiLoaded, so only the type tells a deletion result apart
     * from a load result.
     */
    object UiDeleted : UiConnectState(
        title = R.string.congratulations,
        message = R.string.operation_completed,
    )

    object UiNetworkError : UiConnectState(
        title = R.string.error,
        message = R.string.network_error_operation,
    )

    object UiNoClient : UiConnectState(
        title = R.string.attention,
        message = R.string.empty_remote_client_list,
    )

    object UiIdle : UiConnectState(
        title = R.string.empty_string,
        message = R.string.empty_string,
    )
}
