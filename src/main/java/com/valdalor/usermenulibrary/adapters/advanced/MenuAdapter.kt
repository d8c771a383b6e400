/*
 * Lists MenuItem rows in a RecyclerView. An item without children sends taps to onClick, while an
 * item with children expands or collapses an inline list of child rows. On every bind, each
 * ViewHolder rebuilds one child row per child inside childList. The item's expanded flag decides
 * whether that list is visible and which arrow icon is shown. setItems replaces the whole list and
 * redraws every row, and writeMenu does nothing here so subclasses can override it.
 */
package com.valdalor.usermenulibrary.adapters.advanced

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.Am4000MenuItemBinding
import com.valdalor.usermenulibrary.definitions.MenuItem
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show

open class MenuAdapter(private val onClick: (MenuItem) -> Unit) :
    RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    class ViewHolder(private val binding: Am4000MenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun expandClick(item: MenuItem) {
            // The flag lives on the MenuItem itself, so the open or closed state belongs to the
            // model, not to the recycled view.
            item.expanded = !item.expanded
            showHideChild(item.expanded)
        }

        private fun showHideChild(show: Boolean) {
            val childList = binding.childList
            if (!show) childList.hide()
            else childList.show()
            updateExpandedIcon(show)
        }

        private fun updateExpandedIcon(show: Boolean) {
            val context = binding.root.context
            // Down arrow while collapsed, up arrow while expanded.
            val iconRes = if (!show) R.drawable.ic_baseline_keyboard_arrow_down_24
            else R.drawable.ic_baseline_keyboard_arrow_up_24
            binding.appCompatImageButton.setImageDrawable(context.getDrawableCompat(iconRes))
        }

        fun bind(item: MenuItem, onClick: (MenuItem) -> Unit) {
            val context = binding.root.context
            binding.item = item
            binding.label.text = context.getString(item.title)
            binding.description.text = context.getString(item.description)
            addChildren(context, item, onClick)
            binding.root.setOnClickListener {
                if (!item.hasChild()) onClick(item)
                else expandClick(item)
            }
            // The arrow toggles expansion even for items with no children, unlike a tap on the row
            // itself.
            binding.appCompatImageButton.setOnClickListener {
                expandClick(item)
            }
            binding.executePendingBindings()
        }

        private fun addChildren(context: Context, item: MenuItem, onClick: (MenuItem) -> Unit) {
            // Clearing first keeps a rebind from appending the same child rows again.
            binding.childList.removeAllViews()
            if (item.hasChild()) {
                val inflater = LayoutInflater.from(context)
                // Child rows reuse the parent layout but only forward taps to onClick; they never
                // expand, even if the child has children of its own.
                item.child.forEach { child ->
                    Am4000MenuItemBinding.inflate(inflater, binding.childList, false).also { item ->
                        item.item = child
                        item.root.setOnClickListener {
                            onClick(child)
                        }
                        binding.childList.addView(item.root)
                    }
                }
            }
        }
    }

    private var menuItems: List<MenuItem> = listOf()
        /**
         * Only setItems can assign this, and every assignment redraws the whole list instead of
         * reporting finer changes.
         */
        private set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(Am4000MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(menuItems[holder.adapterPosition], onClick)

    override fun getItemCount(): Int = menuItems.size

    fun setItems(items: List<MenuItem>) {
        menuItems = items
    }

    /**
     * Empty by default, for subclasses to override.
     */
    open fun writeMenu() = Unit
}
