/*
 * Pager page for the devices part of a WarrantyDoc. It is built by create and filled by bind,
 * which sets the document on the binding and applies it immediately.
 */
package com.valdalor.winterservice.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valdalor.winterservice.databinding.WarrantyDevicesLayoutBinding
import com.valdalor.winterservice.model.WarrantyDoc

class WarrantyDeviceslHolder(binding: WarrantyDevicesLayoutBinding) :
    PagerHolder<WarrantyDoc>(binding = binding) {
    override fun bind(t: WarrantyDoc) {
        (binding as WarrantyDevicesLayoutBinding).doc = t
        this.binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): PagerHolder<WarrantyDoc> {
            // The page is not attached to the parent here, because the pager's RecyclerView
            // attaches it itself.
            val binding = WarrantyDevicesLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WarrantyDeviceslHolder(binding)
        }

    }

}
