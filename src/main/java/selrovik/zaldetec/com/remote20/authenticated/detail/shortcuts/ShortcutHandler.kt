/*
 * Callbacks for actions on a mower: driving it, reporting it stolen, sending a status command and
 * setting up its profile. Each receives the clicked view and the mower.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts

import android.view.View

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

interface ShortcutHandler {

    fun onDriveClicked(view: View, mower: MowerBindingModel)

    fun onMowerStolen(view: View, mower: MowerBindingModel)

    fun onCommandClicked(view: View, mower: MowerBindingModel, status: Any?, availableFunctions: Int = 0)

    fun onProfileSetup(view: View, mower: MowerBindingModel)

}
