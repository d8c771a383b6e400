/*
 * Declares six read-only LocalDate properties and a setRangeDate call for implementers to supply;
 * it has no behaviour of its own.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import org.threeten.bp.LocalDate

interface RangeDateProvider {

  val startDate : LocalDate

  val endDate : LocalDate

  val startRangeDate : LocalDate

  val endRangeDate : LocalDate

  val firstStartRangeDate : LocalDate

  val minStartRangeDate : LocalDate

  fun setRangeDate()
}
