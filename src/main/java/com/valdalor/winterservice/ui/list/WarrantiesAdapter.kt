/*
 * Feeds a list of warranty reports to a RecyclerView. setDocs replaces the list, and the property
 * setter then redraws every row. Each bound row calls cb with its report when tapped.
 */
package com.valdalor.winterservice.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.winterservice.model.WarrantyDoc

class WarrantiesAdapter(docs: List<WarrantyDoc>, val cb: (doc: WarrantyDoc) -> Unit): RecyclerView.Adapter<ListHolder>() {
    private var mDocs: List<WarrantyDoc> = docs
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    fun setDocs(docs: List<WarrantyDoc>) {
        mDocs = docs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListHolder {
        return ListHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return mDocs.size;
    }

    override fun onBindViewHolder(holder: ListHolder, position: Int) {
        val itemPosition = holder.adapterPosition
        val doc = mDocs[itemPosition]
        holder.bind(doc)
        // Each bind replaces the row's listener, so a tap on a recycled row passes the report last
        // bound to it.
        holder.itemView.setOnClickListener {
            cb(doc);
        }
    }
}
