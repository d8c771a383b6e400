/*
 * Shows a FeatureModel in a RecyclerView: each entry picks ITEM or HEADER by whether it is a
 * FeatureItem, that type picks the holder, and binding passes the entry itself with no handler.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.features

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder

class MowerFeatureAdapter(val features: FeatureModel): RecyclerView.Adapter<BaseHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<out ViewDataBinding> {
        // Only HEADER's ordinal yields a HeaderHolder; every other value gets a MenuItemHolder.
        return if (viewType == ViewTypeClass.HEADER.ordinal) HeaderHolder.create(parent) else MenuItemHolder.create(parent)
    }

    override fun getItemCount(): Int  = features.size

    override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
        holder.bindTo(features[holder.adapterPosition],null)

    }

    override fun getItemViewType(position: Int): Int =
        (if (features[position] is FeatureItem)
                   ViewTypeClass.ITEM else ViewTypeClass.HEADER).ordinal

}
