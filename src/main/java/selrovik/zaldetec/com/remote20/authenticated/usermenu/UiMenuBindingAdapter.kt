/*
 * Data-binding adapters that tie the user-menu widgets (toggle groups, sliders, a language list
 * and a text view) to their setting models. When a model is bound, each adapter shows the model's
 * current value in the widget and adds a listener that writes the user's choice back into the
 * model. Most adapters first clear earlier listeners so that rebinding does not stack them. Toggle
 * groups write on the checked event, and sliders write when touch tracking ends. Some adapters add
 * the listener before calling check, so that first check can be reported back into the model.
 * Others call check first, so rebinding does not write back.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider
import com.zaldetec.valdalor.commons.hide

import java.util.WeakHashMap
import kotlin.math.max

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.InstallationModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RainModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecurityModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.UnitsModel
import selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.LangAdapter

/**
 * With requireAll, data binding calls this only when the layout sets both attributes, so the
 * default of 4 applies only to direct Kotlin calls.
 */
@BindingAdapter(value = [
    "wireSetup",
    "wireOptionsCount"
], requireAll = true)
fun MaterialButtonToggleGroup.wireSetup(model: OnWireModel?, optionsCount: Int = 4) {

    // Listeners are cleared before the null test, so binding a null model leaves the group with no
    // listener and taps change nothing.
    clearOnButtonCheckedListeners()
    model?.let { safeModel ->
        addOnButtonCheckedListener { mbtg, buttonId, checked ->
            if (checked) {
                when (buttonId) {
                    R.id.wire_disabled -> safeModel.set0()
                    // with fewer than 4 options the max button stands for 50
                    R.id.wire_max -> if (optionsCount > 3) safeModel.set75() else safeModel.set50()
                    R.id.wire_med -> safeModel.set50()
                    R.id.wire_min -> safeModel.set25()
                    else -> safeModel.set0()
                }
            }
        }
        val medId = R.id.wire_med
        // With three options the middle button is hidden, so a value of 50 is shown on wire_max,
        // and tapping wire_max calls set50.
        if (optionsCount < 4) {
            findViewById<View>(R.id.wire_med).hide()
        }
        // The listener is already attached here, so if this check changes the selection the
        // listener also sees it. Any value other than 0, 25, 50 or 75 is shown on the max button.
        when (safeModel.value) {
            0 -> check(R.id.wire_disabled)
            25 -> check(R.id.wire_min)
            50 -> check(if (optionsCount > 3) medId else R.id.wire_max)
            75 -> check(R.id.wire_max)
            else -> check(R.id.wire_max)
        }
    }
}

@BindingAdapter("cycle")
fun MaterialButtonToggleGroup.setBorderCut(cycle: TimeCycleViewModel?) {
    cycle?.let { safeModel ->
        clearOnButtonCheckedListeners()
        // The button is checked before the listener is added, so rebinding does not call
        // setBorderCut.
        check(if (safeModel.border_cut) R.id.enabled else R.id.disabled)
        addOnButtonCheckedListener { mbtg, buttonId, checked ->
            if (checked) {
                // Any checked button other than enabled counts as disabled.
                safeModel.setBorderCut(buttonId == R.id.enabled)
            }
        }
    }
}

@BindingAdapter("installation")
fun MaterialButtonToggleGroup.setupInstallation(installation: InstallationModel?) {
    installation?.let { safeModel ->
        clearOnButtonCheckedListeners()
        addOnButtonCheckedListener { mbtg, buttonId, checked ->
            if (checked) {
                // Buttons map to steps min 0, med 1, max 2. An unknown button id stores 0.
                safeModel.stepBeyondWire = when (buttonId) {
                    R.id.med -> 1
                    R.id.max -> 2
                    else -> 0
                }
            }
        }
        // A step outside 0 to 2 is shown as min. Because the listener is attached first, a check
        // that changes the selection stores 0 for it.
        check(when (safeModel.stepBeyondWire) {
            0 -> R.id.min
            1 -> R.id.med
            2 -> R.id.max
            else -> R.id.min
        })
    }
}

@BindingAdapter("installation")
fun Slider.setupInstallation(installation: InstallationModel?) {
    installation?.let { safeModel ->
        clearOnChangeListeners()
        clearOnSliderTouchListeners()
        addOnSliderTouchListener(object: Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }
            // The model is written only when the touch ends, not during the drag. toInt truncates,
            // so a slider value of 3.7 is stored as 3.
            override fun onStopTrackingTouch(slider: Slider) {
                safeModel.bleMarker = slider.value.toInt()
                safeModel.notifyChange()
            }
        })
        // Setting the value in code does not count as a touch, so it does not write back to the
        // model. The value must lie within the slider's range and step, which Slider checks.
        value = safeModel.bleMarker.toFloat()
    }
}

@BindingAdapter("wireShift")
fun Slider.setupWireShift(installation: InstallationModel?) {
    installation?.let { safeModel ->
        clearOnChangeListeners()
        clearOnSliderTouchListeners()
        addOnSliderTouchListener(object: Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }
            override fun onStopTrackingTouch(slider: Slider) {
                safeModel.wireShift = slider.value.toInt()
                safeModel.notifyChange()
            }
        })
        // The same touch-end write-back applies here, with wireShift in place of bleMarker.
        value = safeModel.wireShift.toFloat()
    }
}
@BindingAdapter("dateFormat")
fun MaterialButtonToggleGroup.setDateFormat(units: UnitsModel?) {
    clearOnButtonCheckedListeners()
    // A true mmdd shows the mmdd button, and false shows ddmm. The check runs before the listener
    // is added, so binding alone never writes to the model.
    units?.let { safeModel ->
        check(if (safeModel.mmdd) R.id.mmdd else R.id.ddmm)
        addOnButtonCheckedListener { mbtg, buttonId, checked ->
            if (checked) {
                safeModel.mmdd = buttonId == R.id.mmdd
            }
        }
    }
}


@BindingAdapter("timeFormat")
fun MaterialButtonToggleGroup.setTimeFormat(units: UnitsModel?) {
    // The h12 flag maps to the h12 button, and any other checked button stores false.
    clearOnButtonCheckedListeners()
    units?.let { safeModel ->
        check(if (safeModel.h12) R.id.h12 else R.id.h24)
        addOnButtonCheckedListener { mbtg, buttonId, checked ->
            if (checked) {
                safeModel.h12 = buttonId == R.id.h12
            }
        }
    }
}

@BindingAdapter("distanceFormat")
fun MaterialButtonToggleGroup.setDistanceFormat(units: UnitsModel?) {
    // The ft flag maps to the ft button, and any other checked button stores false.
    clearOnButtonCheckedListeners()
    units?.let { safeModel ->
        check(if (safeModel.ft) R.id.ft else R.id.mt)
        addOnButtonCheckedListener { mbtg, buttonId, checked ->
            if (checked) {
                safeModel.ft = buttonId == R.id.ft
            }
        }
    }
}

/**
 * Holds the most recently bound model for each RecyclerView. The weak keys let an entry go once
 * its view is no longer referenced.
 */
private val langModels = WeakHashMap<RecyclerView, UnitsModel>()

@BindingAdapter("language")
fun RecyclerView.setLanguage(units: UnitsModel?) {

    // Clears the selected flag on the previous row and redraws that row. It then records the new
    // index in both the bound model and the adapter.
    fun updateSelection(language: LangModel.LanguageItemModel, index: Int) {
        (adapter!! as LangAdapter).let { safeAdapter ->
            val lastSelection = safeAdapter.langIndex
            (safeAdapter.mModel[lastSelection] as LangModel.LanguageItemModel).let { model ->
                model.selected = false
                safeAdapter.notifyItemChanged(lastSelection)
            }
            // The model of the latest binding, not the one the adapter was created with.
            langModels[this]?.let {
                it.langIndex = index
            }
            safeAdapter.langIndex = index
        }
    }

    units?.let { safeModel ->
        langModels[this] = safeModel
        // The adapter and its callback are created only once per view. Later bindings reuse them,
        // which is why the callback looks the model up in langModels instead of keeping safeModel.
        if (adapter == null) {
            adapter = LangAdapter(context) { lang, index ->
                updateSelection(lang, index)
            }
        }
        (adapter!! as LangAdapter).langIndex = safeModel.langIndex
    }
}

@BindingAdapter("lockKeyboard")
fun MaterialButtonToggleGroup.setLockKeyboard(security: SecurityModel?) {
    clearOnButtonCheckedListeners()
    security?.let { safeModel ->
        addOnButtonCheckedListener { mbtg, checkedId, isChecked ->
            if (isChecked) {
                // notifyChange runs on both the uncheck and the check event, so switching buttons
                // sends two notifications.
                safeModel.enabled = (checkedId == R.id.on)
            }
            safeModel.notifyChange()
        }
        check(if (safeModel.enabled) R.id.on else R.id.off)
    }
}

@BindingAdapter("rainDelay")
fun MaterialButtonToggleGroup.setRainDelay(rain: RainModel?) {
    clearOnButtonCheckedListeners()
    rain?.let { safeModel ->
        check(when(safeModel.rainDelay) {
            0 -> R.id.off
            1 -> R.id.on
            else -> R.id.delay
        })
        addOnButtonCheckedListener { mbtg, checkedId, isChecked ->
            if (isChecked) {
                // Choosing delay keeps an existing delay of 2 or more and raises smaller values to
                // 2. For example, 1 becomes 2 and 5 stays 5.
                when(checkedId) {
                    R.id.on -> safeModel.rainDelay = 1
                    R.id.off -> safeModel.rainDelay = 0
                    else -> safeModel.rainDelay = max(safeModel.rainDelay, 2)
                }
                safeModel.notifyChange()
            }
        }
    }
}

@BindingAdapter("rainDelay")
fun Slider.setRainDelay(rain: RainModel?) {
    clearOnSliderTouchListeners()
    rain?.let { safeModel ->
        value = safeModel.rainDelay.toFloat()
        // Unlike the installation sliders, this one writes the value both when a touch starts and
        // when it ends.
        addOnSliderTouchListener(object: Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                safeModel.rainDelay = slider.value.toInt()
                safeModel.notifyChange()
            }
            override fun onStopTrackingTouch(slider: Slider) {
                safeModel.rainDelay = slider.value.toInt()
                safeModel.notifyChange()
            }
        })
    }
}

@BindingAdapter("sound")
fun MaterialButtonToggleGroup.setSound(sound: SoundModel?) {
    clearOnButtonCheckedListeners()
    sound?.let { safeModel ->
        addOnButtonCheckedListener { mbtg, checkedId, isChecked ->
            if (isChecked) {
                // As with lockKeyboard, every checked-state event triggers notifyChange, including
                // the uncheck of the previous button.
                safeModel.enabled = (checkedId == R.id.enable)
            }
            safeModel.notifyChange()
        }
        check(if (safeModel.enabled) R.id.enable else R.id.disable)
    }
}

@BindingAdapter("verticalText")
fun TextView.setVerticalText(text: String?) {
    // A null or empty string leaves the view's current text unchanged.
    text?.takeIf {
        it.isNotEmpty()
    }?.run {
        // Each character is followed by a newline, so "AB" becomes "A\nB\n", with a trailing line
        // break.
        this.toCharArray().map {
            "$it\n"
        }.fold("") { a, b ->
            "$a$b"
        }.let {
            setText(it)
        }
    }
}
