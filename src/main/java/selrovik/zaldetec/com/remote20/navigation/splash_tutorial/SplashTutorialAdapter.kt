/*
 * Binds each TutorialResource to one splash_tutorial_item page by resolving its resource ids
 * against the item view's resources and pushing the results into the item binding. The action
 * button is shown only for items that carry a label.
 */
package selrovik.zaldetec.com.remote20.navigation.splash_tutorial

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zaldetec.valdalor.commons.base.BindableRecyclerAdapter
import com.zaldetec.valdalor.commons.base.BindableViewHolder
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.SplashTutorialItemBinding

/**
 * Resolves the id through the binding's root view, so the adapter needs no Context of its own.
 */
private fun ViewDataBinding.getString(@StringRes id: Int): String = root.resources.getString(id)
private fun ViewDataBinding.getColor(@ColorRes id: Int) = ResourcesCompat.getColor(root.resources, id, null)

class SplashTutorialAdapter(data: List<TutorialResource>) : BindableRecyclerAdapter<TutorialResource>() {

    override var data: List<TutorialResource> = data

    override fun getLayoutId(viewType: Int): Int = R.layout.splash_tutorial_item

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        data[holder.adapterPosition].also { tutorial ->
            holder.bind { bindable ->
                    DataBindingUtil.bind<SplashTutorialItemBinding?>(bindable.itemView)?.let { binder ->
                        binder.title = binder.getString(tutorial.title)
                        binder.image = tutorial.image
                        binder.message = binder.getString(tutorial.message)
                        binder.txtColor = binder.getColor(tutorial.txtColor)
                        // A null btnLabel hides the button. Otherwise a click passes the clicked
                        // view to callback, and a null callback makes the click do nothing.
                        tutorial.btnLabel?.let {
                            binder.btn.text = binder.getString(it)
                            binder.btn.setOnClickListener { v ->
                                tutorial.callback?.invoke(v)
                            }
                            binder.btn.show()
                        } ?: binder.btn.hide()
                        // Applies the variable changes now rather than on the next frame, so a
                        // recycled page is not drawn with the previous item's texts.
                        binder.executePendingBindings()
                    }
                }

        }
    }
}
