/*
 * Holds one map grid cell decoded from its flat index, along with a visit count for each member.
 */
package selrovik.zaldetec.com.remote20.team.helpers

import com.zaldetec.valdalor.commons.msFromIsoDate

data class MapCell(val value: Int, val ts: String, val width: Int, val radius: Int) {
    /**
     * For example, value 23 with width 10 and radius 5 gives row -3 and col -2.
     */
    val row = value / width - radius
    val col = value % width - radius
    val timestamp = msFromIsoDate(ts)
    var weights: HashMap<String, Int> = HashMap()

    fun updateWeightFor(who: String) {
        weights[who] = (weights[who] ?: 0) + 1
    }
}
