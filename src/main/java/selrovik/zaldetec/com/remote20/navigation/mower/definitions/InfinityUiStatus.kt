/*
 * Defines the fixed set of screen states for base station pairing, team setup and cloud map setup.
 * Each state bundles string resources for a title and a message, a raw animation resource, and
 * flags for offering retry, cancel or close. Every state but TeamSetupError is a singleton with
 * fixed resources. TeamSetupError is built with resources the caller chooses.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.definitions

import selrovik.zaldetec.com.remote20.R

/**
 * All three flags default to false, so a state offers retry, cancel or close only when it sets
 * them.
 */
sealed class InfinityUiStatus(
    val title: Int,
    val message: Int,
    val animation: Int,
    val retry: Boolean = false,
    val cancellable: Boolean = false,
    val closeable: Boolean = false
){
    object BaseStationDone : InfinityUiStatus(R.string.base_station_pair_success_title, R.string.base_station_pair_success, R.raw.check_animation)

    object AddToTeamDone : InfinityUiStatus(R.string.add_to_team_success_title, R.string.add_to_team_success, R.raw.check_animation, closeable = true)

    object AddToTeamInProgress : InfinityUiStatus(R.string.add_to_team_in_progress_title, R.string.add_to_team_in_progress, R.raw.circle_loader)

    object BaseStationPairInProgress : InfinityUiStatus(R.string.base_station_pair_in_progress_title, R.string.base_station_pair_in_progress, R.raw.base_station_search)

    object TeamInvalidPosition : InfinityUiStatus(R.string.attention, R.string.invalid_geofence_position, R.raw.wrong_answer, retry = true, cancellable = true)

    object TeamNotSupported : InfinityUiStatus(R.string.attention, R.string.team_not_supported, R.raw.wrong_answer, cancellable = true)

    object BaseStationNotFound : InfinityUiStatus(R.string.base_station_pair_error_title, R.string.base_station_pair_error_not_found, R.raw.wrong_answer, retry = true, cancellable = true)

    object BaseStationMoreThanOne : InfinityUiStatus(R.string.base_station_pair_error_title, R.string.base_station_pair_error_more_than_one, R.raw.wrong_answer, retry = true, cancellable = true)
    object CloudMapSetupInProgress : InfinityUiStatus(R.string.cloud_map_title, R.string.cloud_map_explanation, R.raw.team_tutorial1_anim5)
    object CloudMapDone : InfinityUiStatus(R.string.add_to_team_success_title, R.string.cloud_map_explanation, R.raw.team_tutorial1_anim5)

    /**
     * The constructor passes true as the fifth argument, so every TeamSetupError is cancellable
     * while closeable stays false; retry comes from the caller.
     */
    class TeamSetupError(title: Int, message: Int, animation: Int, retry: Boolean) :
        InfinityUiStatus(title, message, animation, retry, true)
}
