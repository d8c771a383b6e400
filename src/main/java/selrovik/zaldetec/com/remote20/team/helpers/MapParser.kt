/*
 * Builds the grid of visited cells from attribute records and tracks which team members are shown.
 * parse adds each record from an active member into pointsMap. It creates a MapCell the first time
 * a cell index appears and increments that member's count on repeats. MapLayer reads origin,
 * scale, membersIds, mapColors and pointsMap to draw.
 */
package selrovik.zaldetec.com.remote20.team.helpers

import com.google.android.gms.maps.model.LatLng
import com.zaldetec.valdalor.commons.definitions.ThingAttr
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions

class MapParser(mapSetup: TeamDefinitions.TeamMapSetup,
                val leader: String,
                private val members: List<MowerBindingModel>) {

    /**
     * The setup's integer coordinates are divided by a fixed factor to give the degrees that
     * LatLng takes.
     */
    val origin: LatLng = LatLng(mapSetup.map_latitude / 6000000.0, mapSetup.map_longitude / 6000000.0)
    val scale: Int = mapSetup.map_scale
    val width: Int = mapSetup.map_width
    val radius: Int = width / 2
    private val inactiveMemberIds = ArrayList<String>()
    val pointsMap: MutableMap<Int, MapCell>
            = LinkedHashMap()
    /**
     * Each member's gradient is made once, so a member keeps the same colours across redraws and
     * toggles.
     */
    val mapColors: List<Pair<String, IntArray>> =
        members.map { it.imeiAddress to MapGradientProvider.provideMapGradientColors() }

    val membersIds: List<String>
        get() = members.map { it.imeiAddress }.filterNot { inactiveMemberIds.contains(it) }

    val pointsCount: Float
        get() = pointsMap.size.toFloat()

    fun parse(records: List<ThingAttr>) {
        records.forEach { attr ->
            if (membersIds.contains(attr.corrdId)) {
                val point = attr.value.toInt()
                pointsMap[point].apply {
                    if (this == null) {
                        val element = MapCell(point, attr.ts, width, radius)
                        element.updateWeightFor(attr.corrdId)
                        pointsMap[point] = element
                    } else {
                        updateWeightFor(attr.corrdId)
                    }
                }
            }
        }
    }

    /**
     * Calling this twice with the same id returns the member to its original state.
     */
    fun toggleMemberState(imeiAddress: String) {
        if (inactiveMemberIds.contains(imeiAddress)) {
            inactiveMemberIds.remove(imeiAddress)
        } else {
            inactiveMemberIds.add(imeiAddress)
        }
    }

    fun isMowerActive(mower: MowerBindingModel) = !inactiveMemberIds.contains(mower.imeiAddress)
}
