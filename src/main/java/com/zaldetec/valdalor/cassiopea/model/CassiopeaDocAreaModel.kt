/*
 * Reads area, sot_area and sot_sot_area from the wrapped DocZ on each access.
 */
package com.zaldetec.valdalor.cassiopea.model

data class CassiopeaDocAreaModel(val docZ: DocZ) {
    val area : String
    get() = docZ.area

    val subArea : String
        get() = docZ.sot_area

    val subSubArea : String
        get() = docZ.sot_sot_area
}
