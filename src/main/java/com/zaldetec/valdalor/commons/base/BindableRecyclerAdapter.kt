package com.zaldetec.valdalor.commons.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over [data] whose rows are inflated from [getLayoutId] and bound by the subclass through
 * [BindableViewHolder.bind].
 */
abstract class BindableRecyclerAdapter<T> : RecyclerView.Adapter<BindableViewHolder>() {

    abstract var data: List<T>

    /** Shows [items] in place of the current rows. */
    fun updateData(items: List<T>) {
        data = items
    }

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder =
        BindableViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun getItemCount(): Int = data.size
}
