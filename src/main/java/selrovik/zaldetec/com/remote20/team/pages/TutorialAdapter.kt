/*
 * Displays a list of TutorialItem values in a RecyclerView, with each entry backed by a
 * TeamTutorialPageBinding layout. The list is passed to ListAdapter at construction, so callers
 * never call submitList themselves. onCreateViewHolder inflates a binding through ViewHolder.from,
 * and onBindViewHolder pushes the item at that position into it. DiffCallback decides which
 * entries change when a new list arrives.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.databinding.TeamTutorialPageBinding

class TutorialAdapter(items: List<TutorialItem>) : ListAdapter<TutorialItem, TutorialAdapter.ViewHolder>(DiffCallback()) {
    init {
        // There is no previous list yet, so ListAdapter takes this first list at once, without
        // diffing.
        submitList(items)
    }

    class ViewHolder(private val bindind: TeamTutorialPageBinding) : RecyclerView.ViewHolder(bindind.root) {
        fun bind(tutorialItem: TutorialItem) {
            bindind.tutorial = tutorialItem
            // Applies the new variable immediately instead of on the next frame, so a recycled
            // view never shows the previous item while it is measured.
            bindind.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The view is not attached here because RecyclerView attaches item views itself;
                // parent still supplies the root's layout params.
                val binding = TeamTutorialPageBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val format = getItem(position)
        holder.bind(format)
    }

    class DiffCallback : DiffUtil.ItemCallback<TutorialItem>() {
        override fun areItemsTheSame(oldItem: TutorialItem, newItem: TutorialItem): Boolean {
            // Both checks compare all three fields, so any changed field makes DiffUtil treat the
            // entry as removed and reinserted, not updated in place.
            return oldItem.title == newItem.title && oldItem.message == newItem.message && oldItem.animation == newItem.animation
        }

        override fun areContentsTheSame(oldItem: TutorialItem, newItem: TutorialItem): Boolean {
            return oldItem.title == newItem.title && oldItem.message == newItem.message && oldItem.animation == newItem.animation
        }
    }

}
