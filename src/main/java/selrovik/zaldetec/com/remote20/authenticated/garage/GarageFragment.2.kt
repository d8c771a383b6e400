package selrovik.zaldetec.com.remote20.authenticated.garage

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

/**
 * Handles app:garage; a null list is ignored. The cast throws if the adapter is not a
 * GarageAdapter.
 */
@BindingAdapter("garage")
fun RecyclerView.setGarage(mowers: List<MowerBindingModel?>?) {
    // The adapter gets a copy, never the caller's list instance.
    mowers?.let {
        (adapter as GarageAdapter).submitList(it.toMutableList())
        smoothScrollToPosition(0)
    }
}
