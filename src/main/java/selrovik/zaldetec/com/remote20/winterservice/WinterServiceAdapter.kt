/*
 * Shows a list of WarrantyDoc items in a RecyclerView and reports taps through the docClicked
 * callback. Assigning docs redraws the whole list. onCreateViewHolder inflates each row through
 * WinterServiceHolder.create. onBindViewHolder pushes the doc at the holder's position into the
 * row's data binding and attaches a click listener for that same doc.
 */
package selrovik.zaldetec.com.remote20.winterservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valdalor.winterservice.model.WarrantyDoc

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.WinterServiceItemBinding

class WinterServiceAdapter(
    val docClicked: (WarrantyDoc) -> Unit
) :
    RecyclerView.Adapter<WinterServiceAdapter.WinterServiceHolder>() {
    var docs: List<WarrantyDoc> = listOf()
        set(value) {
            field = value
            // This is a full refresh with no diffing, so any assignment rebinds every visible row,
            // even one of an equal list.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinterServiceHolder =
        WinterServiceHolder.create(parent)

    override fun getItemCount(): Int = docs.size

    override fun onBindViewHolder(holder: WinterServiceHolder, position: Int) {
        // The doc is read by the holder's adapter position, and the listener captures that doc
        // object, so a tap reports the doc bound at that time until the row is rebound.
        docs[holder.adapterPosition].apply {
            holder.bind(this)
            holder.itemView.setOnClickListener { docClicked(this) }
        }
    }

    class WinterServiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(doc: WarrantyDoc) {
            // DataBindingUtil.bind gives the row's binding, or null if the layout is not a data
            // binding layout, hence the null-safe apply.
            val binding: WinterServiceItemBinding? = DataBindingUtil.bind(itemView)
            binding?.apply {
                this.doc = doc
                // Applies the doc at once, so the row shows its content before it is laid out
                // rather than on a later frame.
                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup): WinterServiceHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.winter_service_item, parent, false)
                return WinterServiceHolder(view)
            }
        }
    }
}
