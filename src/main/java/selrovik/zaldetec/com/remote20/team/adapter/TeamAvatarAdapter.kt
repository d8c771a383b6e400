/*
 * Feeds a fixed list of nine avatar ids, 0 through 8, into a RecyclerView. Each row's data binding
 * gets its id and the shared TeamFormViewModel. The list is submitted once at construction and
 * never replaced.
 */
package selrovik.zaldetec.com.remote20.team.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.databinding.AvatarListItemBinding
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel

class TeamAvatarAdapter(private val viewmodel: TeamFormViewModel) :
    ListAdapter<Int, TeamAvatarAdapter.ViewHolder>(DiffCallback()) {

    init {
        // The range 0..8 is inclusive, so this submits nine items.
        submitList((0..8).toMutableList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewmodel, getItem(holder.adapterPosition))
    }

    class ViewHolder private constructor(private val binding: AvatarListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: TeamFormViewModel, avatar_id: Int) {
            with(binding) {
                this.avatarId = avatar_id
                this.viewmodel = viewModel
                // Applies the new avatarId right away, so a recycled row never briefly shows its
                // previous avatar.
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup) = ViewHolder(
                AvatarListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each item is a bare Int that serves as both its identity and its content, so plain equality
     * answers both checks.
     */
    class DiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

    }
}
