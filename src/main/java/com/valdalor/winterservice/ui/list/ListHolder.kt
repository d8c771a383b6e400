/*
 * Shows one warranty report as a list row. create inflates the row layout and wraps its binding,
 * and bind fills the title with the report time and the subtitle with the test count. bind also
 * picks a green check or a red error icon from the autocheck result.
 */
package com.valdalor.winterservice.ui.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.winterservice.R
import com.valdalor.winterservice.databinding.WarrantyListItemBinding
import com.valdalor.winterservice.model.WarrantyDoc

class ListHolder(private val binding: WarrantyListItemBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(doc: WarrantyDoc) {
        val ctx = binding.root.context
        binding.title.text = doc.report_datetime
        // A missing autocheck counts as failed with zero tests, so such a report shows the red
        // icon and a count of 0.
        val resultOk = doc.autocheck?.result ?: false
        val tcount = doc.autocheck?.tests?.size ?: 0
        binding.subtitle.text = String.format("%s %d", ctx.getString(R.string.test_count), tcount)
        val d = if (resultOk) {
            R.drawable.ic_baseline_done_all_24
        } else
            R.drawable.ic_baseline_report_gmailerrorred_24
        binding.resultImg.setImageResource(d)
        binding.resultImg.setColorFilter(if (resultOk) {
            Color.GREEN
        } else
            Color.RED)
    }

    companion object {
        fun create(parent: ViewGroup): ListHolder {
            val inf = LayoutInflater.from(parent.context)
            return ListHolder(WarrantyListItemBinding.inflate(inf, parent, false))
        }
    }
}
