/*
 * Binds a timeline attribute to a RecyclerView and creates its TimelineAdapter only once, from the
 * robot_status strings. It then passes the records on, with null turned into an empty list.
 */
@file:JvmName("TimelineFragmentKt")

package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.definitions.TimelineRecord
import selrovik.zaldetec.com.remote20.R

@BindingAdapter("timeline")
fun RecyclerView.setTimelineRecords(records: List<TimelineRecord>? = null) {
    if(this.adapter == null) {
        val colors = this.resources.getStringArray(R.array.robot_status)
        this.adapter = TimelineAdapter(colors)

    }
    (this.adapter as TimelineAdapter).setTimeline(records ?: listOf())
    // The layout animation replays only when a non-null list arrives.
    records?.let{ this.scheduleLayoutAnimation()}
}
