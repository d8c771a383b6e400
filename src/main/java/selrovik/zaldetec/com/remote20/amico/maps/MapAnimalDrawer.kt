/*
 * Keeps a Context, a GoogleMap and fill and stroke color ints as public constructor properties.
 */
package selrovik.zaldetec.com.remote20.amico.maps

import android.content.Context
import com.google.android.gms.maps.GoogleMap

class MapAnimalDrawer(
    val context: Context,
    val googleMap: GoogleMap,
    val fillColor:Int,
    val strokeColor:Int

) {

}
