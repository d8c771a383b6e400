/*
 * Shows Device objects in a RecyclerView. setDevices swaps in a whole new list, and each row is
 * built by DeviceListItem.create and filled by its bind.
 */
package com.valdalor.winterservice.ui.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.winterservice.model.Device

class DeviceAdapter : RecyclerView.Adapter<DeviceListItem>() {
    private var _devices = listOf<Device>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListItem =
        DeviceListItem.create(parent)

    override fun getItemCount(): Int = _devices.size

    override fun onBindViewHolder(holder: DeviceListItem, position: Int) {
        val element = _devices[holder.adapterPosition]
        holder.bind(element)
    }

    fun setDevices(devices: List<Device>) {
        _devices = devices
    }

}
