/*
 * Sums history and summary records into WorkingStatistics by record state. States 8, 2, 7 and 6
 * add to working time and state 1 adds to charge time. States 4 and 5 add both to error time and
 * to error count, and records with any other state are ignored.
 */
package selrovik.zaldetec.com.remote20.Utils

import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord

import selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics

object ConnectStatsHelper {

    fun getStats(
        summaries: List<HistoryAndSummaryRecord>
    ): WorkingStatistics {
        return if (summaries.isNotEmpty()) {
            WorkingStatistics(
                workingTime = summaries.filter {
                    listOf(8, 2, 7, 6).contains(it.state)
                }.fold(0f) { total, record -> total + record.duration }.toLong(),

                chargeTime = summaries.filter {
                    listOf(1).contains(it.state)
                }.fold(0f) { total, record -> total + record.duration }.toLong(),

                errorCount = summaries.filter {
                    listOf(4, 5).contains(it.state)
                }.sumOf { it.count!! },

                errorTime = summaries.filter {
                    listOf(4, 5).contains(it.state)
                }.fold(0f) { total, record -> total + record.duration }.toLong(),
            )
        } else {
            // An empty list yields WorkingStatistics with its default values.
            WorkingStatistics()
        }
    }
}
