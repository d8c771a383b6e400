package selrovik.zaldetec.com.remote20.arch.ui.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView row bound to its layout's binding; subclasses fill it in bindTo.
 */
abstract class BaseHolder<B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val binding: B = DataBindingUtil.bind(view)!!

    abstract fun bindTo(data: Any?, handler: Any?)
}
