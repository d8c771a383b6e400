/*
 * Turns timeline records into rows for a RecyclerView. setTimeline sorts the records by ts and
 * ends each row at the next record's startTime. The last row ends at the current time, formatted
 * by DateUtils. Rows whose duration is not above minDuration are dropped, and the rest are
 * reversed so the latest comes first. Every row gets the adapter's single errorCode, and each
 * holder gets the status labels and the color array resource when it binds.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.definitions.TimelineRecord
import java.util.Date
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.DateUtils
import selrovik.zaldetec.com.remote20.bindingmodels.TimelineItemInfo

class TimelineAdapter(
    val robotStatus: Array<String>,
    val colorsArray: Int = R.array.summary_background_colors,
    val minDuration: Int = 0,
    val errorCode: Int? = null,
) :
    RecyclerView.Adapter<TimelineHolder>() {
    /**
     * The whole list is swapped on every update and starts empty, so the item count is 0 until
     * setTimeline runs.
     */
    private var data: List<TimelineItemInfo> = listOf()

    private fun setData(data: List<TimelineItemInfo>) {
        this.data = data
        // Every row is redrawn, because the list is replaced with no diff.
        notifyDataSetChanged()
    }

    fun setTimeline(timeline: List<TimelineRecord>) {
        // Row order follows ts, while row boundaries come from startTime.
        val sortedData = timeline.sortedBy { it.ts }
        // we transform the data in timeline records to data we can display
        val toDisplay = mutableListOf<TimelineItemInfo>()

        for (i in sortedData.indices) {
            val current = sortedData[i]

            if (i < sortedData.size - 1) {
                println(sortedData[i + 1])
                toDisplay.add(
                    TimelineItemInfo(
                        current._statusCode,
                        current.startTime,
                        sortedData[i + 1].startTime,
                        current.message,
                        errorCode
                    )
                )
            } else {
                // The last record has no successor, so its row stays open and ends at the present
                // moment.
                toDisplay.add(
                    TimelineItemInfo(
                        current._statusCode,
                        current.startTime,
                        DateUtils.ConvertDateToISO(Date(), false),
                        current.message,
                        errorCode
                    )
                )
            }
        }

        // Records starting at 10:00, 10:05 and 10:20 give the rows 10:00–10:05, 10:05–10:20 and
        // 10:20–now. A row whose duration equals minDuration is also dropped. Reversing puts the
        // 10:20 row first.
        setData(toDisplay.filter { it.duration > minDuration }.reversed())
    }

    /**
     * Clearing goes through setData, so the view updates at once.
     */
    fun clear() = setData(emptyList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineHolder {
        return TimelineHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TimelineHolder, position: Int) {
        // The row is looked up by the holder's adapterPosition, not by the position argument.
        holder.bind(robotStatus, colorsArray, data[holder.adapterPosition])
    }

}
