package com.zaldetec.valdalor.commons.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BindableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Runs [binder] on this holder, which it gets both as receiver and as argument.
     */
    fun bind(binder: BindableViewHolder.(BindableViewHolder) -> Unit) = binder(this, this)
}
