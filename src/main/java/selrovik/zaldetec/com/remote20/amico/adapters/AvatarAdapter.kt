/*
 * Lists avatar identifiers taken from amicoImageMap as data-bound rows, and gives each row
 * AmicoFormViewModel so its layout can reach it. The list is submitted once, when the adapter is
 * built. ListAdapter compares items through DiffCallback, where an identifier is both the item's
 * identity and its content.
 */
package selrovik.zaldetec.com.remote20.amico.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.amico.model.amicoImageMap
import selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel
import selrovik.zaldetec.com.remote20.databinding.AmicoAvatarListItemBinding

class AvatarAdapter(private val viewmodel: AmicoFormViewModel)
    : ListAdapter<String, AvatarAdapter.ViewHolder>(DiffCallback()) {
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Identity and content are the same string, so a changed identifier counts as one item
         * removed and another inserted, never as an in-place update.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    init {
        // Only the first element of each map entry is kept; the other parts of the entry never
        // reach the rows.
        submitList(amicoImageMap.map { it.first }.toMutableList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(holder.adapterPosition)
        holder.bind(viewmodel,item)
    }

    class ViewHolder private constructor(private val binding: AmicoAvatarListItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewmodel: AmicoFormViewModel, avatar_id: String) {
            binding.avatarId = avatar_id
            binding.viewmodel = viewmodel
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = AmicoAvatarListItemBinding
                    .inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
