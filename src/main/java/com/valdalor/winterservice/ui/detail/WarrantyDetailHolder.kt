/*
 * Pager page for the header part of a WarrantyDoc. create inflates the header layout unattached,
 * and bind sets the document on the binding and applies it.
 */
package com.valdalor.winterservice.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valdalor.winterservice.databinding.WarrantyHeaderBinding
import com.valdalor.winterservice.model.WarrantyDoc

class WarrantyDetailHolder(binding: WarrantyHeaderBinding) :
    PagerHolder<WarrantyDoc>(binding = binding) {

    /**
     * The cast is needed because PagerHolder keeps the binding as the base ViewDataBinding type.
     */
    override fun bind(t: WarrantyDoc) {
        (binding as WarrantyHeaderBinding).doc = t
        this.binding.executePendingBindings()
    }


    companion object {
        fun create(parent: ViewGroup): PagerHolder<WarrantyDoc> {
            val binding = WarrantyHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WarrantyDetailHolder(binding)
        }

    }

}
