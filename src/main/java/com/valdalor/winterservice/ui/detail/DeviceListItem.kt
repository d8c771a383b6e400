/*
 * Row holder for the device list. create inflates the row layout through data binding, and bind
 * hands one Device to the layout's binding variable.
 */
package com.valdalor.winterservice.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.winterservice.databinding.WarrantyDeviceListItemBinding
import com.valdalor.winterservice.model.Device

class DeviceListItem(private val binding: WarrantyDeviceListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(device: Device) {
        binding.device = device
    }

    companion object {
        fun create(parent: ViewGroup): DeviceListItem {
            // The row is not attached to the parent here, because RecyclerView adds the row
            // itself.
            val binding = WarrantyDeviceListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DeviceListItem(binding)
        }
    }
}
