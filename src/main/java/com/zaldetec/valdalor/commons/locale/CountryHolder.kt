/*
 * Shows one CountryModel as a row: create inflates the row layout into a holder, and bind fills
 * its name text and flag image.
 */
package com.zaldetec.valdalor.commons.locale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.databinding.SimpleCountryItemLayoutBinding

class CountryHolder(
    val binding: SimpleCountryItemLayoutBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(country: CountryModel) {
        binding.countryName.text = country.name
        binding.flagImg.setImageResource(country.flagId)
    }

    companion object {
        fun create(parent: ViewGroup): CountryHolder {
            val inflater = LayoutInflater.from(parent.context)
            // False because RecyclerView attaches the row itself; the parent only supplies layout
            // params.
            val binding = SimpleCountryItemLayoutBinding.inflate(inflater, parent, false)
            return CountryHolder(binding)
        }
    }
}
