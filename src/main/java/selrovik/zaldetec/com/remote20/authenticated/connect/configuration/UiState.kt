/*
 * Closed set of screen states for pairing and registering a connect module. Each state bundles a
 * title and a message string resource, a raw animation resource and two flags, cancellable and
 * closeable. States with no data of their own are singleton objects. The others are plain classes,
 * and some carry payload the base constructor does not take, such as an imei string or an extra
 * message resource.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import selrovik.zaldetec.com.remote20.R

/**
 * Both flags default to false. ConnectModuleDone is the only state here that sets closeable. Home,
 * ConnectModuleSetupInProgress, GsmSignalOk and ConnectModuleDone are the ones that are not
 * cancellable.
 */
sealed class UiState(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @RawRes val animation: Int,
    val cancellable: Boolean = false,
    val closeable: Boolean = false
) {
    object Home : UiState(
        title = R.string.pair_connect_title,
        message = R.string.pair_connect_description,
        animation = R.raw.team_tutorial1_anim5,
    )

    /**
     * A plain class rather than an object, so every construction makes a new instance and two
     * instances are not equal under ==, unlike the object states.
     */
    class DisconnectionError : UiState(
        title = R.string.connection_error,
        message = R.string.device_disconnected,
        animation = R.raw.connection_error,
        cancellable = true,
    )

    object MowerNeedToBeUpdated : UiState(
        title = R.string.attention,
        message = R.string.robot_update_needed_failure,
        animation = R.raw.operation_error,
        cancellable = true,
    )

    /**
     * otherMessage defaults to 0, the Android null resource id, so a caller must check it before
     * resolving it as a string.
     */
    class ConnectModuleAbsent(
        val optional: Boolean = false,
        @StringRes val otherMessage: Int = 0,
    ) : UiState(
        title = R.string.error,
        message = R.string.connect_response_error,
        animation = R.raw.operation_error,
        cancellable = true,
    )

    class ConnectModuleSetupInProgress : UiState(
        title = R.string.attention,
        message = R.string.registration_in_progress,
        animation = R.raw.team_tutorial1_anim5,
    )

    class ConnectModuleClientListFull : UiState(
        title = R.string.attention,
        message = R.string.no_more_space_for_registration,
        animation = R.raw.operation_error,
        cancellable = true
    )

    class ConnectModuleBusy : UiState(
        title = R.string.error,
        message = R.string.please_retry,
        animation = R.raw.team_tutorial1_anim5,
        cancellable = true
    )

    /**
     * Same title and message as ConnectModuleError; only the animation differs.
     */
    class ConnectModuleNetworkError : UiState(
        title = R.string.error,
        message = R.string.network_error,
        animation = R.raw.connection_error,
        cancellable = true
    )

    class ConnectModuleError : UiState(
        title = R.string.error,
        message = R.string.network_error,
        animation = R.raw.operation_error,
        cancellable = true
    )

    class ConnectModuleDone(val imei: String, @StringRes val otherMessage: Int) : UiState(
        title = R.string.congratulations,
        message = R.string.registration_completed,
        animation = R.raw.check_animation,
        closeable = true,
    )

    class GsmSignalOk : UiState(
        title = R.string.please_wait,
        message = R.string.robot_signal,
        animation = R.raw.team_tutorial1_anim5,
    )

    class GsmSignalKO : UiState(
        title = R.string.network_error,
        message = R.string.invalid_geofence_position,
        animation = R.raw.operation_error,
        cancellable = true,
    )

    /**
     * imei and infinitySupported are payload only; the base title, message and animation stay the
     * same whatever they hold.
     */
    class ConnectModuleSubscriptionExpired(
        val imei: String,
        val infinitySupported: Boolean = false,
    ) : UiState(
        title = R.string.error,
        message = R.string.your_data_plan_is_expired,
        animation = R.raw.operation_error,
        cancellable = true,
    )
}
