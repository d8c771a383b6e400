/*
 * Declares data-usage, history and summary queries, the last two over a date range.
 */
package selrovik.zaldetec.com.remote20.connect

import java.util.Date

interface ThingStats
{
    fun dataUsage()
    fun queryHistory(dateFrom:Date, dateTo:Date)
    fun querySummary(dateFrom: Date,dateTo: Date)
}
