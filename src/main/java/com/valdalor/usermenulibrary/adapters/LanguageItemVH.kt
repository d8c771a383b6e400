/*
 * Holds one inflated language row and pushes a LanguageItemModel into its data-binding layout.
 */
package com.valdalor.usermenulibrary.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.usermenulibrary.databinding.LanguageListitemLayoutBinding
import com.valdalor.usermenulibrary.definitions.am4000.defs.LanguageItemModel

class LanguageItemVH(private val binding : LanguageListitemLayoutBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindTo(data: Any?) {
        // Any value that is not a LanguageItemModel or null makes this cast throw.
        binding.lang = (data as LanguageItemModel?)
        // Applies the binding now, so the row shows the new model within this bind rather than on
        // a later frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): LanguageItemVH {
            return LanguageItemVH(LanguageListitemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
