/*
 * Shows a list of Amico entries in a RecyclerView, one data-bound row each, and sends each row's
 * edit-button menu choices to AmicoGarageViewModel. Callers push a whole new list through
 * setFriends, which redraws every row. onBindViewHolder then gives the matching Amico and the view
 * model to that row's ViewHolder.
 */
package selrovik.zaldetec.com.remote20.amico.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel
import selrovik.zaldetec.com.remote20.databinding.AmicoListItemBinding

class AmicoAdapter(private val viewmodel: AmicoGarageViewModel)
    : RecyclerView.Adapter<AmicoAdapter.ViewHolder>() {

    private var friends: List<Amico> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ViewHolder.from(parent)

    override fun getItemCount() = friends.size

    @SuppressLint("NotifyDataSetChanged")
    fun setFriends(friends: List<Amico>) {
        this.friends = friends
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val amico = friends[position]
        holder.bind(viewmodel, amico)
    }

    class ViewHolder private constructor(private val binding: AmicoListItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewmodel: AmicoGarageViewModel, amico: Amico) {
            binding.amico = amico

            // The listener captures the Amico from this bind call, so after a row is recycled and
            // rebound its menu acts on the new Amico.
            binding.editBtn.setOnClickListener { v ->
                val popup = PopupMenu(v.context, v)
                popup.menuInflater.inflate(R.menu.garage_item_menu, popup.menu)

                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.edit_name -> viewmodel.editName(amico)
                        R.id.delete_mower -> viewmodel.showDeleteAlert(amico)
                    }
                    // Returning true marks the click as handled for any item, including ids not
                    // matched above.
                    true
                }

                popup.show()
            }

            // Applies the binding at once, so a recycled row shows its new Amico before it is
            // drawn.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = AmicoListItemBinding
                    .inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

}
