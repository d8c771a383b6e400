/*
 * Lists test outcomes as (test id, passed) pairs. updateResults replaces the list and requests a
 * full rebind. Each row shows the name from TestNameProvider with either a red error icon or a
 * green check icon.
 */
package com.valdalor.winterservice.ui.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.winterservice.R
import com.valdalor.winterservice.databinding.TestResultListItemBinding
import com.valdalor.winterservice.utils.TestNameProvider

class TestResultAdapter : RecyclerView.Adapter<TestResultAdapter.ViewHolder>() {
    /**
     * Starts empty, so no rows show until updateResults is called.
     */
    private var tests = listOf<Pair<Int, Boolean>>()
    class ViewHolder(val binding: TestResultListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ViewHolder = ViewHolder(
                TestResultListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    private fun setTests(value: List<Pair<Int, Boolean>>) {
        tests = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder
        .create(parent)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the pair at the holder's current adapter position and splits it into the test id
        // and its result.
        val(testId, resp) = tests[holder.adapterPosition]

        holder.binding.title.setText(TestNameProvider.provideTestName(testId))

        // Both branches set the icon and the tint, so a recycled row never keeps the previous
        // row's icon or color.
        if (!resp){
            holder.binding.image.setImageResource(R.drawable.ic_baseline_report_gmailerrorred_24)
            holder.binding.image.setColorFilter(Color.RED)
        }else{
            holder.binding.image.setImageResource(R.drawable.ic_baseline_done_all_24)
            holder.binding.image.setColorFilter(Color.GREEN)
        }
    }

    override fun getItemCount(): Int = tests.count()

    fun updateResults(tests: List<Pair<Int, Boolean>>) {
        setTests(tests)
    }

}
