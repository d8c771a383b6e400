/*
 * Reloads the mower for the current robot id and emits a fresh binding model to the LiveData
 * scope.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import androidx.lifecycle.LiveDataScope
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

internal suspend fun MowerViewModel.loadMowerBindingModel(
    scope: LiveDataScope<MowerBindingModel>,
    forceUpdate: Boolean
) {
    // Without forceUpdate nothing is emitted or fetched.
    if (!forceUpdate) return
    val m = garageRepo.getMower(_robotId)
    // Only replace the cached mower when it is a different device
    if (m != null && m.btAddress != mMower?.btAddress) {
        mMower = m
    }
    // The parser and the scope each get a separate model built from the fetched mower, not from
    // the cached one.
    mowerNotificationParser.setMower(MowerBindingModel(m))
    scope.emit(MowerBindingModel(m))
}
