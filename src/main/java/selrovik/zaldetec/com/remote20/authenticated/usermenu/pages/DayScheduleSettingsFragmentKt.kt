package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButtonToggleGroup

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel

@BindingAdapter("cycle")
fun MaterialButtonToggleGroup.setBorderCut(cycle:TimeCycleViewModel?) {
  cycle?.apply {
    // The state is restored before the new listener is added, so restoring it does not call
    // setBorderCut.
    check(if(border_cut) R.id.enabled else R.id.disabled)
    clearOnButtonCheckedListeners()
    addOnButtonCheckedListener { _, checkedId, isChecked ->
      if(isChecked) {
        setBorderCut(checkedId == R.id.enabled)
      }
    }
  }
}
