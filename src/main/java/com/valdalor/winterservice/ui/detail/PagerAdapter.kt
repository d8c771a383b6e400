/*
 * Fills the detail pager from one WarrantyDoc. The position picks a view type, the view type picks
 * which holder is inflated, and every holder binds the same document.
 */
package com.valdalor.winterservice.ui.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.winterservice.model.WarrantyDoc

class PagerAdapter(private val doc: WarrantyDoc) :
    RecyclerView.Adapter<PagerHolder<WarrantyDoc>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerHolder<WarrantyDoc> =
        when (viewType) {
            WarrantyViewTypes.HEADER.ordinal -> WarrantyDetailHolder.create(parent = parent)
            WarrantyViewTypes.DEVICES.ordinal -> WarrantyDeviceslHolder.create(parent = parent)
            else -> WarrantyAutochecklHolder.create(parent = parent)
        }

    override fun onBindViewHolder(holder: PagerHolder<WarrantyDoc>, position: Int) {
        holder.bind(doc)
    }

    /**
     * Position 0 maps to HEADER, 1 to DEVICES and 2 to AUTOCHECK, matching the enum ordinals.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        1 -> WarrantyViewTypes.DEVICES.ordinal
        2 -> WarrantyViewTypes.AUTOCHECK.ordinal
        else -> WarrantyViewTypes.HEADER.ordinal
    }

    /**
     * With autocheck null, only positions 0 and 1 exist, so no AUTOCHECK page is made.
     */
    override fun getItemCount(): Int = if (doc.autocheck != null) 3 else 2
}
