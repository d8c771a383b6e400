/*
 * Lists mowers as selectable map filters, tracking each row's on/off state by adapter position.
 * Submitting a list turns every row on. A click flips that row, reports the mower to the view
 * model as inactive, redraws only the selection and runs the optional callback.
 */
package selrovik.zaldetec.com.remote20.team.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.TeamMowerMapSelectorBinding
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamHomeViewModel

class TeamMapAdapter(private val viewmodel: TeamHomeViewModel, val cb:
(()-> Unit)? = null) : ListAdapter<MowerBindingModel, TeamMapAdapter.ViewHolder>
(MowerDiffCallback()) {

    /**
     * Selection per adapter position; a missing key reads as false.
     */
    private val selections : SparseBooleanArray = SparseBooleanArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ViewHolder = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mower = getItem(position)
        holder.bind(mower, selections[position])
        // The listener keeps the position from bind time. Each click calls setMowerInactive
        // whether the row turns on or off.
        holder.itemView.setOnClickListener {
            selections.put(position, !selections[position])
            viewmodel.setMowerInactive(mower)
            holder.updateSelection(selections[position])
            cb?.invoke()
        }
    }

    override fun submitList(list: MutableList<MowerBindingModel>?) {
        super.submitList(list)
        // The reset runs as soon as the list is submitted, before the diff updates the rows; a
        // null list leaves no selections.
        selections.clear()
        list?.let {
            it.forEachIndexed { index, _ ->
                selections.append(index, true)
            }
        }

    }

    // View Holder container
    class ViewHolder private constructor(private val binding:
                                         TeamMowerMapSelectorBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(mower: MowerBindingModel, selected: Boolean) {
            binding.also {
                it.mower = mower
                it.selected = selected
            }
            binding.executePendingBindings()
        }

        /**
         * Only the selected flag changes, so the row is redrawn without a full rebind.
         */
        fun updateSelection(selected: Boolean) {
            binding.also {
                it.selected = selected
            }

            binding.executePendingBindings()

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                return LayoutInflater.from(parent.context).run {
                    TeamMowerMapSelectorBinding.inflate(this, parent,
                            false).let {
                        ViewHolder(it)
                    }
                }
            }
        }

    }

    class MowerDiffCallback : DiffUtil.ItemCallback<MowerBindingModel>() {
        override fun areItemsTheSame(oldItem: MowerBindingModel, newItem:
        MowerBindingModel): Boolean = oldItem.robotId == newItem.robotId

        override fun areContentsTheSame(oldItem: MowerBindingModel,
                                        newItem: MowerBindingModel): Boolean =
                oldItem.programId == newItem.programId

    }


}
