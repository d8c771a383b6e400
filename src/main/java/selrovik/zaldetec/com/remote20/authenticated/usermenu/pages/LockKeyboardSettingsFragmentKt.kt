/*
 * Binds a SecurityModel's enabled flag to an on/off toggle group. The listener is added before
 * check, so restoring the state writes the flag back and calls notifyChange, which also runs on
 * unchecks.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButtonToggleGroup

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel

@BindingAdapter("lockKeyboard")
fun MaterialButtonToggleGroup.setLockKeyboard(security: SecurityModel?) {
  clearOnButtonCheckedListeners()
  security?.let {
    addOnButtonCheckedListener { _, checkedId, isChecked ->
      if(isChecked){
        it.enabled=(checkedId == R.id.on)
      }
      it.notifyChange()
    }
    check(if(it.enabled) R.id.on else R.id.off)
  }
}
