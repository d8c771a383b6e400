/*
 * Binds one marketing item into a data-bound list row; create inflates the row layout against its
 * parent without attaching it, then bind sets the binding variables and loads the item's link into
 * the row's web view.
 */
package selrovik.zaldetec.com.remote20.promotions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.databinding.MktListItemLayoutBinding

class MktHolder(private val binding: MktListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(mktViewModel: MktViewModel, item: MktItem) {
        binding.viewModel = mktViewModel
        binding.data = item
        binding.webview.loadUrl(item.link)
        // Applies the bindings now, so a reused row shows the new item at once and not on the next
        // frame.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): MktHolder {
            val binding = MktListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MktHolder(binding = binding)
        }
    }
}
