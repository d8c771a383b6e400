/*
 * Publishes a transmitter UI state through postValue, so background threads can call it.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import com.valdalor.mowercontrollerlibrary.mower.transmitterhelper.TransmitterUiState

internal fun MowerViewModel.postTransmitterState(state: TransmitterUiState) {
    mTransmitterUiState.postValue(state)
}
