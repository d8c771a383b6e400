/*
 * Data-binding adapters for layout attributes: one toggles view visibility, and the others fill
 * RecyclerViews and a ViewPager2 from autocheck results, devices and a warranty document. Each
 * binding builds a new layout manager and adapter rather than updating the existing ones.
 */
package com.valdalor.winterservice.ui.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valdalor.autocheckdefinitions.AutocheckData
import com.valdalor.winterservice.model.Device
import com.valdalor.winterservice.model.WarrantyDoc
import com.valdalor.winterservice.ui.detail.DeviceAdapter
import com.valdalor.winterservice.ui.detail.PagerAdapter
import com.valdalor.winterservice.ui.detail.TestResultAdapter
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show

@BindingAdapter( "android:visibility")
internal fun View.updateVisibility(visible: Boolean = true) {
    if (visible) show() else hide()
}

@BindingAdapter("testResults")
fun RecyclerView.setTestsResults(autocheckData: AutocheckData? = null) {
    // A null value leaves the current layout manager and adapter in place.
    autocheckData?.let {
        this.layoutManager = LinearLayoutManager(this.context)
        // Each test becomes an (id, result) pair, and a null tests list gives the adapter an empty
        // list.
        val testsList = autocheckData.tests?.map{ it.id to it.result }
        val adapter = TestResultAdapter()
        adapter.updateResults(testsList?: emptyList())
        this.adapter = adapter
    }
}

@BindingAdapter("warranty_devices")
fun RecyclerView.setDevices(devices: List<Device> = emptyList()) {
    // No null check is needed because devices is non-null; an empty list still installs an adapter
    // with nothing to show.
    this.layoutManager = LinearLayoutManager(this.context)
    val adapter = DeviceAdapter()
    adapter.setDevices(devices)
    this.adapter = adapter
}

@BindingAdapter("warranty")
fun ViewPager2.setWarranty(doc: WarrantyDoc? = null) {
    // A null document leaves the pager's adapter and orientation unchanged.
    doc?.let {
        adapter = PagerAdapter(it)
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }
}
