/*
 * Pager page for the autocheck part of a WarrantyDoc. create inflates its layout, and bind puts
 * the document into the layout's data binding and applies it at once.
 */
package com.valdalor.winterservice.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valdalor.winterservice.databinding.WarrantyAutocheckLayoutBinding
import com.valdalor.winterservice.model.WarrantyDoc

class WarrantyAutochecklHolder(binding: WarrantyAutocheckLayoutBinding) :
    PagerHolder<WarrantyDoc>(
        binding = binding
    ) {
    override fun bind(t: WarrantyDoc) {
        (binding as WarrantyAutocheckLayoutBinding).doc = t
        // The bindings are applied now rather than on a later frame, so the views hold the
        // document's values as soon as bind returns.
        this.binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): PagerHolder<WarrantyDoc> {
            val binding = WarrantyAutocheckLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WarrantyAutochecklHolder(binding)
        }

    }

}
