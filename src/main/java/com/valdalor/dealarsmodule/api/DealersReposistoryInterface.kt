/*
 * Declares a suspend lookup of dealers near a map coordinate within a country.
 */
package com.valdalor.dealarsmodule.api

import com.google.android.gms.maps.model.LatLng
import com.valdalor.dealarsmodule.model.DealerInfo

interface DealersReposistoryInterface {
    suspend fun getDealers(center: LatLng, country: String): List<DealerInfo>
}
