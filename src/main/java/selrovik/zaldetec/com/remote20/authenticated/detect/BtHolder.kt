/*
 * Inflates one row of the Bluetooth device list and binds a MowerBindingModel to its data-binding
 * layout.
 */
package selrovik.zaldetec.com.remote20.authenticated.detect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding

class BtHolder(itemView: View) : BaseHolder<BtlistItemBinding>(view = itemView) {

    override fun bindTo(data: Any?, handler: Any?) {
        // Data of any other type sets device to null. The handler is ignored.
        binding.device = data as? MowerBindingModel
    }

    companion object {
        fun create(parent: ViewGroup): BtHolder {
            // The view is inflated without being attached, because the RecyclerView attaches the
            // row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.btlist_item, parent, false)
            return BtHolder(view)
        }
    }
}
