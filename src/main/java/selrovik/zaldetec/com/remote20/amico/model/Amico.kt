/*
 * Mutable record whose properties all have defaults, plus a check for whether a position is set.
 */
package selrovik.zaldetec.com.remote20.amico.model

data class Amico(

    var address : String = "",
    var name : String = "amico",
    var lastupdate : Long = 0L,
    var cimage : String = "",
    var battery : Int = -1,
    var rssi : Int = 0,
    var latitude : Double = 0.0,
    var longitude : Double = 0.0

    ) {

    /**
     * Exactly 0.0 on either axis counts as unset, so a point on the equator or the prime meridian
     * is treated as invalid.
     */
    val validPosition get() =
        latitude != 0.0 && longitude != 0.0

}
