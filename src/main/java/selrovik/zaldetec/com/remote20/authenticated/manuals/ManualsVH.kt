/*
 * Holds the two RecyclerView holders of the manuals screen. MowerVH shows one program group and
 * owns a nested vertical list whose ManualLangAdapter receives the same ManualViewModel on each
 * bind; LangVH shows one language entry with its flag image. Both cast the bound data to their own
 * model type and apply the data binding at once.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel
import selrovik.zaldetec.com.remote20.databinding.ManualListLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.ManualListItemBinding

class ManualsVH {

    class MowerVH(itemView: View) : BaseHolder<ManualListLayoutBinding>(itemView) {

        /**
         * Created once per holder in init and reused across binds; only its manual is swapped.
         */
        internal var manualLangAdapter: ManualLangAdapter

        init {
            binding.langRecycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)

            manualLangAdapter = ManualLangAdapter()

            binding.langRecycler.adapter = manualLangAdapter

        }

        override fun bindTo(data: Any?, actionListener: Any?) {
            // Any other data type throws a ClassCastException; actionListener is ignored.
            val mower = data as ManualViewModel

            binding.setMower(mower)

            manualLangAdapter.manual = mower

            // Runs the pending binding now instead of on the next frame, so the row is laid out
            // with this item's values rather than those of the recycled one.
            binding.executePendingBindings()

        }


        companion object {

            fun create(parent: ViewGroup): MowerVH {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                return MowerVH(LayoutInflater.from(parent.context).inflate(R.layout.manual_list_layout, parent, false))
            }
        }

    }

    class LangVH(itemView: View) : BaseHolder<ManualListItemBinding>(itemView) {
        override fun bindTo(data: Any?, actionListener: Any?) {
            val manual = data as ManualItemViewModel
            binding.manual = manual

            // The flag from getFlag is loaded with a circular crop and a 500 ms cross-fade into
            // the item's image view, with the request tied to the view's context.
            Glide.with(itemView.context)
                .load(manual.getFlag())
                .apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.imageView17)
            binding.executePendingBindings()
        }

        companion object {

            fun create(parent: ViewGroup): LangVH {
                return LangVH(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.manual_list_item,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
