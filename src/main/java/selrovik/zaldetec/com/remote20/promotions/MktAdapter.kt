/*
 * Shows MktItem rows, binding each one through MktHolder together with the shared MktViewModel.
 */
package selrovik.zaldetec.com.remote20.promotions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class MktAdapter(
  private val viewModel: MktViewModel
) : RecyclerView.Adapter<MktHolder>() {

  var items: List<MktItem> = emptyList()
    set(value) {
      // Assigning a new list redraws every row, because no diff is computed.
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    MktHolder.create(parent)

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: MktHolder, position: Int) {
    holder.bind(viewModel, items[holder.adapterPosition])
  }
}
