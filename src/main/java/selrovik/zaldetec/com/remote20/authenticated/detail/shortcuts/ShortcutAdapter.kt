/*
 * Shows a list of mower commands in a RecyclerView. Each row's layout binding gets its command,
 * the shared handler as presenter, and a text visibility flag. Assigning new data redraws the
 * whole list.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil

import com.zaldetec.valdalor.commons.base.BindableRecyclerAdapter
import com.zaldetec.valdalor.commons.base.BindableViewHolder

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.ShortcutItemLayoutBinding

/**
 * Custom adapter to create a collection of [IMowerMethodInterface.Command]
 * Each command is bound with [mHandler] as presenter
 * */
class ShortcutAdapter(shortCuts: List<IMowerMethodInterface.Command<*>>,
                      internal var mHandler: IMowerMethodInterface<*>,
                      var hideText: Boolean = false)
    : BindableRecyclerAdapter<IMowerMethodInterface.Command<*>>() {

    override var data: List<IMowerMethodInterface.Command<*>> = shortCuts
        set(value) {
            field = value
            // Every assignment replaces the whole list, so all rows are rebound rather than only
            // the changed ones.
            notifyDataSetChanged()
        }

    fun getItemIndex(cmd: IMowerMethodInterface.Command<MowerBindingModel>): Int {
        // Matches by the Command's equality and returns -1 when the command is not in the list.
        return this.data.indexOf(cmd)
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind {
            // Reads the command by the holder's adapterPosition when binding runs.
            val command = data[it.adapterPosition]
            // The result is null if the row view has no data binding, and then nothing is set on
            // it.
            val binding: ShortcutItemLayoutBinding? = DataBindingUtil.bind(it.itemView)

            binding?.let {
                it.command = command
                it.presenter = mHandler
                // The flag is the inverse of hideText, so text shows unless the caller hides it.
                it.showText = !hideText
                // Applies the values now, so a recycled row does not briefly show its previous
                // command.
                it.executePendingBindings()
            }
        }
    }

    @LayoutRes
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.shortcut_item_layout
    }

}
