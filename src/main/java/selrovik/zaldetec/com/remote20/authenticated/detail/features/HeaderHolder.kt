/*
 * Renders a header row: create inflates the header layout without attaching it, and bindTo puts
 * the row's data into the title.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.features

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder
import selrovik.zaldetec.com.remote20.databinding.HeaderRecyclerviewLayoutBinding

class HeaderHolder(itemView: View) : BaseHolder<HeaderRecyclerviewLayoutBinding>(itemView) {
    override fun bindTo(data: Any?, handler: Any?) {
        // Unchecked cast: the adapter sends every non-FeatureItem entry here, so those entries
        // must be Int or this throws ClassCastException.
        binding.title = data as Int
        binding.executePendingBindings()
    }

    companion object{
        fun create(parent: ViewGroup): HeaderHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemLayout = layoutInflater.inflate(R.layout.header_recyclerview_layout,parent, false)
            return HeaderHolder(itemLayout)
        }
    }

}
