/*
 * Models each screen of the transmitter update flow as a fixed title, message and animation
 * resource plus two flags. Most states are singleton objects. InProgress is a class, so each
 * instance can carry its own progress values. The error-type states set cancellable, Done sets
 * closeable, and Home, ScanInProgress and InProgress leave both false.
 */
package com.valdalor.mowercontrollerlibrary.mower.transmitterhelper

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.valdalor.mowercontrollerlibrary.R

/**
 * Both flags default to false, so a state is neither cancellable nor closeable unless it passes
 * true.
 */
sealed class TransmitterUiState(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @RawRes val animation: Int,
    val cancellable: Boolean = false,
    val closeable: Boolean = false
){
    object Home: TransmitterUiState(
        R.string.label_update_TX,
        R.string.warning_update_TX,
        R.raw.team_tutorial1_anim5
    )
    object ScanInProgress : TransmitterUiState(
        R.string.please_wait,
        R.string.transmitter_scan_in_progress,
        R.raw.team_tutorial1_anim5
    )
    object DeviceNotFoundError : TransmitterUiState(
        R.string.error,
        R.string.transmitter_not_found_error,
        R.raw.operation_error,
        cancellable = true
    )
    object WriteError : TransmitterUiState(
        R.string.error,
        R.string.write_file_error,
        R.raw.operation_error,
        cancellable = true
    )
    /**
     * A fresh instance is needed for each progress step to carry a new percentage. By default the
     * percentage is 0 and showPercentage is false.
     */
    class InProgress(
        val percentage: Int = 0,
        val showPercentage:Boolean = false
    ) : TransmitterUiState(
        R.string.attention,
        R.string.update_in_progress,
        R.raw.team_tutorial1_anim5
    )
    object Done: TransmitterUiState(
        R.string.congratulations,
        R.string.transmitter_update_success,
        R.raw.check_animation,
        closeable = true
    )
    object Error: TransmitterUiState(
        R.string.error,
        R.string.transmitter_update_error,
        R.raw.operation_error,
        cancellable = true
    )
    object MowerNeedToBeUpdated: TransmitterUiState(
        R.string.attention,
        R.string.robot_update_needed_failure,
        R.raw.operation_error,
        cancellable = true
    )
    object LowBatteryError : TransmitterUiState(
        R.string.error,
        R.string.low_battery_error,
        R.raw.operation_error,
        cancellable = true
    )

}
