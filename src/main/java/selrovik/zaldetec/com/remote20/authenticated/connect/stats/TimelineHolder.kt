/*
 * Holds and binds one timeline row. create inflates the row layout, and bind attaches data binding
 * to it and sets the status strings, the item info and a fixed height. bind then tints the
 * container by the item's status and flushes the bindings.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.TimelineItemInfo
import selrovik.zaldetec.com.remote20.databinding.TimelineItemLayoutBinding

class TimelineHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    lateinit var binding: TimelineItemLayoutBinding

    companion object {

        fun create(parent: ViewGroup): TimelineHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.timeline_item_layout, parent, false)

            return TimelineHolder(view)
        }

    }

    fun bind(robotStatus: Array<String>, colorsArray: Int, info: TimelineItemInfo){
        binding = DataBindingUtil.bind(itemView)!!

        binding.robotStatus = robotStatus
        binding.info = info
        binding.height = 200

        // This is lazy, so the typed array is obtained only for statuses other than -1; the
        // finally block recycles it only if it was obtained.
        val colors: Lazy<TypedArray> = lazy { itemView.context.resources.obtainTypedArray(colorsArray) }
        when(info.status) {
            -1 -> {
                //Fallback color
                binding.container.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)
            }
            else -> {
                var color = Color.RED
                try {
                    // The status indexes the colour array: an entry with no value gives 0, and any
                    // exception during the lookup leaves the colour red.
                    color = colors.value.getColor(info.status, 0)
                } catch(exc: Exception){
                } finally {
                    if (colors.isInitialized()) colors.value.recycle()
                }
                binding.container.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }

        // This applies the pending values at once, so the row is complete before it is laid out.
        binding.executePendingBindings()
    }

}
