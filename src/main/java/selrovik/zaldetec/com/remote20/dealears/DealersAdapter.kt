/*
 * Shows DealerInfo items in a RecyclerView and binds each row's data-binding layout to its dealer
 * and to the shared DealersViewModel. Assigning dealers replaces the whole list and rebinds every
 * visible row. A row click passes the clicked view, the row position and the dealer to
 * clickAction. findIndex maps a dealer back to its position in the current list.
 */
package selrovik.zaldetec.com.remote20.dealears

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.dealarsmodule.model.DealerInfo
import selrovik.zaldetec.com.remote20.databinding.DealersListItemBinding

class DealersAdapter(val context: Context, val viewModel : DealersViewModel, val clickAction : (View, Int, DealerInfo) -> Unit) : RecyclerView.Adapter<DealersAdapter.DealerHolder>()
{
    @Suppress("CanBePrimaryConstructorProperty", "EXTENSION_SHADOWED_BY_MEMBER")
    var dealers : List<DealerInfo> = listOf()
        set(value : List<DealerInfo>) {
            // Any assignment, even of an identical list, triggers a full rebind through
            // notifyDataSetChanged.
            field = value
            notifyDataSetChanged()
        }

    class DealerHolder(val binding: DealersListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dealer: DealerInfo, viewModel: DealersViewModel) {
            binding.info = dealer
            binding.viewModel = viewModel
            // Applies the new values at once rather than on the next frame, so a recycled row does
            // not briefly show the previous dealer.
            binding.executePendingBindings()
        }
        companion object {
            fun create(parent: ViewGroup): DealerHolder {
                val binding = DealersListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DealerHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,   viewType: Int): DealerHolder {
        return DealerHolder.create(parent)
    }

    override fun getItemCount() = dealers.size


    override fun onBindViewHolder(holder: DealerHolder, position: Int) {
        // The listener below captures this position and item as they are at bind time.
        val loc = holder.adapterPosition
        val item = dealers[loc]

        holder.bind(item, viewModel)
        holder.itemView.setOnClickListener {
            clickAction(it, loc, item)
        }
    }

    fun findIndex(info : DealerInfo) : Int {
        // Uses DealerInfo equality and returns -1 when the dealer is not in the current list.
        return dealers.indexOf(info)
    }
}
