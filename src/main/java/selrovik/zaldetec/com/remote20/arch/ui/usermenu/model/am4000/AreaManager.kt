/*
 * Holds the list of secondary areas and forwards a click by index to the callback, together with
 * that area's model. It keeps a copy of the list each time the list is reassigned.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel

class AreaManager(val click: (vm: SecondaryAreaViewModel, area: Int) -> Unit) {
    /**
     * An index outside 0 until areaCount throws IndexOutOfBoundsException.
     */
    fun getAreaAt(index: Int) = areas[index]
    fun onAreaClicked(index: Int) {
        click(getAreaAt(index), index)
    }

    val areaCount get() = areas.size
    /**
     * Taken from the first area only, and 0 when the list is empty.
     */
    val areaMax get() = if (areas.isNotEmpty()) areas[0].max else 0

    var areas = listOf<SecondaryAreaViewModel>()
        set(value) {
            field = value
            backupAreas = field.toList()
        }

    /**
     * Assigned only by the areas setter. The initial empty list does not pass through the setter,
     * so reading this before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var backupAreas: List<SecondaryAreaViewModel>
}
