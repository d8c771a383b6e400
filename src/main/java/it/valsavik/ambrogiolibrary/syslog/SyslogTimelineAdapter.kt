/*
 * RecyclerView adapter that shows SyslogEvent items as a timeline. Assigning data rebuilds every
 * event so its duration ends at the preceding item's timestamp, then refreshes the whole list.
 * Each row takes its colour and clickability from the helper, and clicks are forwarded to
 * helper.owner.
 */
package it.valsavik.ambrogiolibrary.syslog

import android.graphics.PorterDuff
import android.util.TypedValue

import androidx.databinding.DataBindingUtil

import com.zaldetec.valdalor.commons.base.BindableRecyclerAdapter
import com.zaldetec.valdalor.commons.base.BindableViewHolder

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.databinding.SyslogEventLayoutBinding

class SyslogTimelineAdapter(
    val helper: SyslogUiHelper, data: List<SyslogEvent> = emptyList()
) : BindableRecyclerAdapter<SyslogEvent>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.syslog_event_layout

    /**
     * A list passed to the constructor is stored as is, without buildHistory. Only later
     * assignments go through the setter.
     */
    override var data: List<SyslogEvent> = data
        set(value) {
            field = buildHistory(value)
            // The whole list is replaced at once, so every row is redrawn.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        holder.bind {
            //Get event
            val event = data[adapterPosition]

            //Databinding
            val binding = DataBindingUtil.bind<SyslogEventLayoutBinding>(itemView)
            if (binding != null) {
                binding.info = event
                binding.helper = helper


                //Set color
                binding.container.setColorFilter(helper.getColor(event), PorterDuff.Mode.SRC_ATOP)

                //Set on click listener
                if (helper.showEventDetail && event.source.measure != null) {
                    val outValue = TypedValue()
                    if (itemView.context.theme.resolveAttribute(
                            R.attr.selectableItemBackgroundBorderless,
                            outValue, true
                        )
                    ) {
                        binding.main.setBackgroundResource(outValue.resourceId)
                    }
                    // The position is read at click time, so the listener reports the row's
                    // current item.
                    itemView.setOnClickListener {
                        helper.owner.onSyslogHelperClick(data[adapterPosition])
                    }
                } else {
                    // Rows are recycled, so the ripple and listener left by a clickable event must
                    // be removed here.
                    binding.main.background = null
                    itemView.setOnClickListener(null)
                    itemView.isClickable = false
                }

                // Applies the bound values immediately instead of on the next frame.
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Build history list for timeline DESC order.
     *
     */
    private fun buildHistory(events: List<SyslogEvent>): List<SyslogEvent> {
        // Timestamps are expected newest first. For events A, B, C, A runs from its timestamp to
        // now, B runs until A's timestamp, and C runs until B's. calcDuration uses abs, so a wrong
        // order still gives a positive duration.
        return events.mapIndexed { pos, event ->
            if (pos == 0) {
                //First item is always TODAY EVENT
                SyslogEvent(event.source)
            } else {
                val past = events[pos - 1]
                SyslogEvent(event.source, past.source.timestamp)
            }
        }
    }
}
