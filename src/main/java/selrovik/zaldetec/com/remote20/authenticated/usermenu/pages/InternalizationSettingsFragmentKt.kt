/*
 * Binds a UnitsModel to toggle groups for date, time and distance format and to a language list.
 * Each toggle adapter clears old listeners even when the model is null. It then restores the
 * checked button from the model's flag and adds a listener that sets the flag when a button
 * becomes checked.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButtonToggleGroup

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel

@BindingAdapter("dateFormat")
fun MaterialButtonToggleGroup.setDateFormat(units: UnitsModel?) {
  clearOnButtonCheckedListeners()
  units?.apply {
    // Checking before the listener is added keeps this restore from writing back to the model.
    check(if(mmdd) R.id.mmdd else R.id.ddmm)
    addOnButtonCheckedListener { _, checkedId, isChecked ->
      if(isChecked) {
        mmdd = (checkedId == R.id.mmdd)
      }
    }
  }
}

@BindingAdapter("timeFormat")
fun MaterialButtonToggleGroup.setTimeFormat(units: UnitsModel?) {
  clearOnButtonCheckedListeners()
  units?.apply {
    check(if(h12) R.id.h12 else R.id.h24)
    addOnButtonCheckedListener { _, checkedId, isChecked ->
      if(isChecked) {
        h12 = (checkedId == R.id.h12)
      }
    }
  }
}

@BindingAdapter("distanceFormat")
fun MaterialButtonToggleGroup.setDistanceFormat(units: UnitsModel?) {
  clearOnButtonCheckedListeners()
  units?.apply {
    check(if(ft) R.id.ft else R.id.mt)
    addOnButtonCheckedListener { _, checkedId, isChecked ->
      if(isChecked) {
        ft = (checkedId == R.id.ft)
      }
    }
  }
}

@BindingAdapter("language")
fun RecyclerView.setLanguage(units: UnitsModel?) {
  // For a click at index i, this clears the selected flag of the item at the adapter's current
  // langIndex and redraws that item. It then stores i in both the model and the adapter, and
  // ignores the item argument.
  val updateSelection : (model: LangModel.LanguageItemModel, langIndex:Int) -> Unit = { _, i ->
    with(this.adapter as LangAdapter) {
      (mModel[langIndex] as LangModel.LanguageItemModel).selected=false;
      notifyItemChanged(langIndex)
      units?.langIndex=i
      langIndex = i
    }
  }

  units?.apply {
    // The adapter is created only on the first binding; later bindings only copy langIndex into
    // it.
    if(adapter==null){
      adapter = LangAdapter(context = context,click=updateSelection)
    }
    (adapter as LangAdapter).langIndex=langIndex
  }
}
