/*
 * Extension functions that turn a MapCell into a map position and a weighted heatmap point,
 * placing it at a distance and heading from the origin.
 */
@file:JvmName("MapCellKt")

package selrovik.zaldetec.com.remote20.team.helpers

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.heatmaps.WeightedLatLng
import kotlin.math.atan2

fun MapCell.toLanLng(origin: LatLng, scale: Int): LatLng {
    val xd = ((col * scale / 1000.0) + (radius / 1000))
    val yd = ((row * scale / 1000.0) + (radius / 1000))
    // atan2(x, y) measures the angle from the y axis, and converting it to degrees gives the
    // heading that computeOffset expects.
    val angle = 180.0 * atan2(xd, yd) / Math.PI
    return SphericalUtil.computeOffset(origin, Math.sqrt((xd * xd + yd * yd)), angle)
}

/**
 * getValue throws if the member has no weight on this cell, so only cells the member visited
 * should reach here.
 */
fun MapCell.toWeightLatLng(origin: LatLng, scale: Int, who: String): WeightedLatLng
        = WeightedLatLng(toLanLng(origin, scale), weights.getValue(who).toDouble())
