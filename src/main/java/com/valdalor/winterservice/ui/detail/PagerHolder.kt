/*
 * Base holder for pager pages; it keeps the data binding so subclasses can cast and fill it.
 */
package com.valdalor.winterservice.ui.detail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class PagerHolder<T>(protected val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root), OnBindableHolder<T>
