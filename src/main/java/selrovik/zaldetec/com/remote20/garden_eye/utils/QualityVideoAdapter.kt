/*
 * Shows video quality names in a RecyclerView, marks the row at the starting selection as
 * selected, and reports taps by adapter position to onSelectionChange. The holder's create
 * inflates one item binding per view, and bind sets the label, selected state and click listener
 * each time a row is shown.
 */
package selrovik.zaldetec.com.remote20.garden_eye.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.databinding.VideoQualityItemLayoutBinding

class QualityVideoAdapter(
    data: List<String>,
    startSelection: Int,
    private val onSelectionChange: (Int) -> Unit
) : RecyclerView.Adapter<QualityVideoAdapter.QualityItemHolder>() {

    private val items = data

    /**
     * Never reassigned in this class; a tap only calls onSelectionChange.
     */
    private var currentSelection = startSelection

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityItemHolder {
        return QualityItemHolder.create(parent)
    }

    override fun onBindViewHolder(holder: QualityItemHolder, position: Int) {
        if (position in 0..items.size) {
            holder.bind(items[position], currentSelection == position, onSelectionChange)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class QualityItemHolder(private val binding: VideoQualityItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): QualityItemHolder {
                val binding = VideoQualityItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return QualityItemHolder(binding)
            }
        }

        fun bind(qualityName: String, selected: Boolean, onClick: (Int) -> Unit) {
            binding.quality = qualityName

            binding.root.isSelected = selected

            binding.root.setOnClickListener {
                // adapterPosition is read at click time, so it reflects the row's current position
                // rather than the one it had when bound.
                onClick(adapterPosition)
            }
        }
    }
}
