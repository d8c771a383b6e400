/*
 * RecyclerView adapter that shows MenuItems and inflates each item's children into its row's
 * childList. A tap on the row of an item without children calls onClick. A tap on the row of an
 * item with children, or on the arrow button of any row, flips item.expanded, shows or hides the
 * children and swaps the arrow icon. setItems replaces the whole list and refreshes every row.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.Am4000MenuItemBinding

open class MenuAdapter(private val onClick: (MenuItem) -> Unit) :
    RecyclerView.Adapter<MenuAdapter.ViewHolder>() {


    /**
     * The setter is private, so setItems is the only way in, and each assignment calls
     * notifyDataSetChanged, which rebinds all rows.
     */
    private var menuItems: List<MenuItem> = listOf()
        private set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(private val binding: Am4000MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun expandClick(item: MenuItem) {
            // Expanded state lives on the MenuItem itself; it is flipped here and then applied to
            // the child list and icon.
            item.expanded = !item.expanded
            showHideChild(item.expanded)
        }

        private fun showHideChild(show: Boolean) {
            binding.childList.apply {
                if (show) show() else hide()
            }
            updateExpandedIcon(show)
        }

        private fun updateExpandedIcon(show: Boolean) {
            val context = binding.root.context
            binding.appCompatImageButton.apply {
                // Arrow up while expanded, arrow down while collapsed.
                val icon = if (show) R.drawable.ic_keyboard_arrow_up_black_24dp else R.drawable.ic_keyboard_arrow_down_black_24dp
                setImageDrawable(getDrawableCompat(context, icon))
            }
        }

        fun bind(item: MenuItem, onClick: (MenuItem) -> Unit) {
            val context = binding.root.context
            binding.item = item
            binding.label.text = context.getString(item.title)
            binding.description.text = context.getString(item.description)
            addChildren(context, item, onClick)
            // Rows whose item has children only expand or collapse from a root tap and never reach
            // onClick; rows with no children report the item.
            binding.root.setOnClickListener {
                if (!item.hasChild()) {
                    onClick(item)
                } else {
                    expandClick(item)
                }
            }
            // The arrow button always toggles, even for items with no children.
            binding.appCompatImageButton.setOnClickListener {
                expandClick(item)
            }
            // Applies binding.item at once instead of on the next frame, so a recycled row does
            // not briefly show its previous item.
            binding.executePendingBindings()
        }

        private fun addChildren(context: Context, item: MenuItem, onClick: (MenuItem) -> Unit) {
            // Clearing first keeps a rebind from appending the same child rows again.
            binding.childList.removeAllViews()
            if (item.hasChild()) {
                val inflater = LayoutInflater.from(context)
                item.child.forEach { childItem ->
                    Am4000MenuItemBinding.inflate(inflater, binding.childList, false).run {
                        this.item = childItem
                        // Child rows report the child item, not the parent, and get no nested
                        // children or expand handling of their own.
                        root.setOnClickListener { onClick(childItem) }
                        binding.childList.addView(root)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapter.ViewHolder {
        return ViewHolder(Am4000MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MenuAdapter.ViewHolder, position: Int) {
        holder.bind(menuItems[holder.adapterPosition], onClick)
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    fun setItems(items: List<MenuItem>) {
        menuItems = items
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun writeMenu() {

    }
}
