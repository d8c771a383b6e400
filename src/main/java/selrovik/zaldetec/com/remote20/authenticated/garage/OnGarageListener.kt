/*
 * Callback contract for a garage mower item, covering click, delete and rename; each callback
 * receives the view and the mower, and either may be null.
 */
package selrovik.zaldetec.com.remote20.authenticated.garage

import android.view.View
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

interface OnGarageListener {
    fun onGarageClick(v: View?, mower: MowerBindingModel?)
    fun onGarageDeleteClick(v: View?, mower: MowerBindingModel?)
    fun onGarageEditName(v: View?, mower: MowerBindingModel?)
}
