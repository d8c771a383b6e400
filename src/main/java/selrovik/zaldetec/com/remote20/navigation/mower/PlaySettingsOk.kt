/*
 * Sends the play settings to the mower controller and posts SUCCESS or FAIL to the command status.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

internal fun MowerViewModel.playSettingsOk(
    config: PlaySettingsFragment.PlaySettingsModel,
    functionId: Int
) {
    println("PLAY_SETTING: ${config.noGrass} - ${config.noPit}")
    try {
        // A missing controller yields false and so FAIL; without a cached mower the password falls
        // back to the default string.
        val playSettingsRes: Boolean = mController?.playSettings(
            mMower?.password ?: "0000",
            functionId,
            config.noGrass, config.noPit
        ) ?: false

        if (playSettingsRes) {
            mCommandStatus.postValue(CommandResult.SUCCESS)
        } else {
            mCommandStatus.postValue(CommandResult.FAIL)
        }
    } catch ( e: Exception){
        e.printStackTrace()
        mCommandStatus.postValue(CommandResult.FAIL)
    }
}
