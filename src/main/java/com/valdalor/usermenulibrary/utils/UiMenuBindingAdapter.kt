/*
 * Binding adapters that tie layout attributes to settings models: toggle groups, sliders, a
 * language list, a wire image, a guideline and vertical text. Most adapters clear the listeners
 * they attached before adding new ones, so rebinding a view does not stack callbacks. User input
 * is written back into the model, and several adapters then call notifyChange. Some adapters call
 * check before attaching their listener, and others after. When the listener comes first, the
 * initial selection it receives writes that value back into the model.
 */
package com.valdalor.usermenulibrary.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.slider.Slider
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.adapters.LangAdapter
import com.valdalor.usermenulibrary.definitions.am4000.defs.InstallationModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.LanguageItemModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.RainModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecurityModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel
import com.valdalor.usermenulibrary.definitions.am4000.defs.UnitsModel
import com.zaldetec.valdalor.commons.hide
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import java.util.WeakHashMap
import kotlin.math.max

/**
 * Picks the drawable by whether programId belongs to ProgramID.ROBOT_4_0_ids and loads it through
 * Glide with a 200 ms cross-fade.
 */
@BindingAdapter("wireProgramId")
fun ImageView.setWireImage(programId: Int) {
    val imgRes =
        if (ProgramID.contain(ProgramID.ROBOT_4_0_ids, programId)) R.drawable.ic_mower_wire_40
        else R.drawable.vector_mower
    Glide.with(this)
        .load(imgRes)
        .transition(DrawableTransitionOptions.withCrossFade(200))
        .into(this)
}

/**
 * Assigning layoutParams back and calling requestLayout makes the new percent take effect. The
 * cast throws ClassCastException if the view's params are not ConstraintLayout.LayoutParams.
 */
@BindingAdapter("layout_constraintGuide_percent")
fun Guideline.setGuideline(percent: Float) {
    val layoutParams: ConstraintLayout.LayoutParams = this.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.guidePercent = percent
    this.layoutParams = layoutParams
    this.requestLayout()
}

/**
 * Listeners are cleared before the null check, so a null model leaves the group with no listener.
 * With fewer than 4 options, wire_med is hidden and wire_max stands for 50. With 4 options,
 * wire_max stands for 75.
 */
@BindingAdapter("wireSetup","wireOptionsCount", requireAll = true)
fun MaterialButtonToggleGroup.wireSetup(onWireModel: OnWireModel?, optionsCount: Int = 4){
    clearOnButtonCheckedListeners()
    onWireModel?.let {
        // The listener is attached before check below, so the initial selection is reported to it
        // and written back through a set call.
        addOnButtonCheckedListener { group, checkedId, isChecked ->
            when {
                isChecked && checkedId == R.id.wire_max ->
                    if (optionsCount > 3) it.set75() else it.set50()
                isChecked && checkedId == R.id.wire_med -> it.set50()
                isChecked && checkedId == R.id.wire_min -> it.set25()
                // Any other checked id, such as wire_disabled, resets the value to 0.
                isChecked -> it.set0()
            }
        }
        if (optionsCount < 4) findViewById<View>(R.id.wire_med).hide()
        // Only 0, 25 and 50 map to their own buttons. Any other value, for example 40, selects
        // wire_max, which the listener turns into set75 (4 options) or set50.
        when {
            it.value == 0 -> check(R.id.wire_disabled)
            it.value == 25 -> check(R.id.wire_min)
            it.value == 50 -> when (optionsCount > 3) {
                true -> check(R.id.wire_med)
                else -> check(R.id.wire_max)
            }
            else -> check(R.id.wire_max)
        }
    }
}

@BindingAdapter("cycle")
fun MaterialButtonToggleGroup.setBorderCut(cycle: TimeCycleViewModel?) {
    cycle?.let {
        clearOnButtonCheckedListeners()
        // check runs before the listener is attached, so restoring the saved state does not write
        // back into the model.
        check(if (it.border_cut) R.id.enabled else R.id.disabled)
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) it.borderCut = checkedId == R.id.enabled
        }
    }
}

@BindingAdapter("installation")
fun MaterialButtonToggleGroup.setupInstallation(installation: InstallationModel?) {
    installation?.let {
        clearOnButtonCheckedListeners()
        // The listener is attached before check, so the initial selection also writes
        // stepBeyondWire.
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) it.stepBeyondWire = when (checkedId) {
                R.id.med -> 1
                R.id.max -> 2
                else -> 0
            }
        }
        // A value other than 1 or 2, for example 5, selects min, and the listener then stores 0.
        when (it.stepBeyondWire) {
            1 -> check(R.id.med)
            2 -> check(R.id.max)
            else -> check(R.id.min)
        }
    }
}

/**
 * Holds the latest model bound to each RecyclerView. Weak keys let an entry go once its view is no
 * longer referenced.
 */
private val langModels = WeakHashMap<RecyclerView, UnitsModel>()

@BindingAdapter("language")
fun RecyclerView.setLanguage(units: UnitsModel?) {
    units?.let {
        // The adapter is created once per view; its click callback reads the model from the latest
        // binding.
        langModels[this] = it
        if (adapter == null) {
            adapter = LangAdapter(context) { _: LanguageItemModel, pos: Int ->
                updateSelection(this@setLanguage, langModels[this@setLanguage], pos)
            }
        }
        (adapter as LangAdapter).langIndex = it.langIndex
    }
}

/**
 * Unmarks the previously selected row and refreshes it, then stores the new index in both the
 * model and the adapter. The old langIndex must be a valid position in mModel, or the lookup
 * fails.
 */
private fun updateSelection(view: RecyclerView, model: UnitsModel?, http2lang: Int) {
    val adapter = view.adapter as LangAdapter
    adapter.langIndex.let {
        val m: LanguageItemModel = adapter.mModel[it] as LanguageItemModel
        m.selected = false
        adapter.notifyItemChanged(it)
    }
    model?.let { it.langIndex = http2lang }
    adapter.langIndex = http2lang
}

@BindingAdapter("lockKeyboard")
fun MaterialButtonToggleGroup.setLockKeyboard(security: SecurityModel?) {
    clearOnButtonCheckedListeners()
    security?.let {
        // notifyChange runs on both the uncheck and the check event of a switch, so one tap
        // notifies twice. Only the checked event changes enabled.
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                it.enabled = (checkedId == R.id.on)
            }
            it.notifyChange()
        }
        check(if (it.enabled) R.id.on else R.id.off)
    }
}

@BindingAdapter("rainDelay")
fun MaterialButtonToggleGroup.setRainDelay(rain: RainModel?) {
    clearOnButtonCheckedListeners()
    rain?.let {
        // 0 means off and 1 means on. Any value of 2 or more is shown as the delay option.
        when (it.rainDelay) {
            0 -> check(R.id.off)
            1 -> check(R.id.on)
            else -> check(R.id.delay)
        }
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.off -> it.rainDelay = 0
                    R.id.on -> it.rainDelay = 1
                    else -> it.rainDelay = max(it.rainDelay, 2)
                }
                it.notifyChange()
            }
        }
    }
}

@BindingAdapter("rainDelay")
fun Slider.setRainDelay(rain: RainModel?) {
    clearOnSliderTouchListeners()
    rain?.let {
        // The value is set before the touch listener is added. Touch listeners react only to user
        // drags, so this does not write back.
        value = it.rainDelay.toFloat()
        addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // The model is updated both when a drag starts and when it ends. toInt truncates,
                // so 3.7 becomes 3.
                it.rainDelay = slider.value.toInt()
                it.notifyChange()
            }

            override fun onStopTrackingTouch(slider: Slider) {
                it.rainDelay = slider.value.toInt()
                it.notifyChange()
            }
        })
    }
}

@BindingAdapter("sound")
fun MaterialButtonToggleGroup.setSound(sound: SoundModel?) {
    clearOnButtonCheckedListeners()
    sound?.let {
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                it.enabled = (checkedId == R.id.enable)
            }
            it.notifyChange()
        }
        check(if (it.enabled) R.id.enable else R.id.disable)
    }
}

@BindingAdapter("installation")
fun Slider.setupInstallation(installation: InstallationModel?) {
    installation?.let {
        // Change listeners are cleared as well as touch listeners. bleMarker is written only when
        // the user releases the thumb.
        clearOnChangeListeners()
        clearOnSliderTouchListeners()
        addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                it.bleMarker = slider.value.toInt()
                it.notifyChange()
            }
        })
        value = it.bleMarker.toFloat()
    }
}

@BindingAdapter("wireShift")
fun Slider.setupWireShift(installation: InstallationModel?) {
    installation?.let {
        clearOnChangeListeners()
        clearOnSliderTouchListeners()
        addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                it.wireShift = slider.value.toInt()
                it.notifyChange()
            }
        })
        // A programmatic value set does not trigger the touch listener added above.
        value = it.wireShift.toFloat()
    }
}

@BindingAdapter("dateFormat")
fun MaterialButtonToggleGroup.setDateFormat(units: UnitsModel?) {
    clearOnButtonCheckedListeners()
    units?.let {
        // The saved choice is applied before the listener exists, so binding does not write back.
        // The model changes only on user toggles, and no notifyChange is sent.
        check(if (it.mmdd) R.id.mmdd else R.id.ddmm)
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                it.mmdd = (checkedId == R.id.mmdd)
            }
        }
    }
}

@BindingAdapter("timeFormat")
fun MaterialButtonToggleGroup.setTimeFormat(units: UnitsModel?) {
    clearOnButtonCheckedListeners()
    units?.let {
        check(if (it.h12) R.id.h12 else R.id.h24)
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                it.h12 = (checkedId == R.id.h12)
            }
        }
    }
}

@BindingAdapter("distanceFormat")
fun MaterialButtonToggleGroup.setDistanceFormat(units: UnitsModel?) {
    clearOnButtonCheckedListeners()
    units?.let {
        check(if (it.ft) R.id.ft else R.id.mt)
        addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                it.ft = checkedId == R.id.ft
            }
        }
    }
}

@BindingAdapter("itemIcon")
fun AppCompatImageView.setItemIcon(icon: Int?) {
    // A null icon leaves the current image unchanged.
    icon?.let {
        setImageResource(it)
    }
}

@BindingAdapter("verticalText")
fun TextView.setVerticalText(text: String?) {
    // Null or empty input keeps whatever text the view already shows.
    if (text.isNullOrEmpty()) return
    var t = ""
    // Each character is followed by a newline, so "ab" becomes "a\nb\n", including a trailing line
    // break.
    for (char in text.toCharArray()) {
        t += "$char\n"
    }
    this.text = t
}
