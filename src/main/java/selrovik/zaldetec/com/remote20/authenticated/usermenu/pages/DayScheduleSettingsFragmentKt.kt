package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButtonToggleGroup

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel

@BindingAdapter("cycle")
fun MaterialButtonToggleGroup.setBorderCut(cycle:TimeCycleViewModel?) {
  cycle?.apply {
    // The old listeners are cleared and the state restored before the new listener is added, so
    // restoring it calls no setBorderCut, of this cycle or the one bound before.
    clearOnButtonCheckedListeners()
    check(if(border_cut) R.id.enabled else R.id.disabled)
    addOnButtonCheckedListener { _, checkedId, isChecked ->
      if(isChecked) {
        setBorderCut(checkedId == R.id.enabled)
      }
    }
  }
}
