/*
 * Declares a suspending lookup of dealers near a map point within a country.
 */
package com.valdalor.dealarsmodule.repo

import com.google.android.gms.maps.model.LatLng
import com.valdalor.dealarsmodule.model.DealerInfo

interface DealersReposistoryInterface {
	suspend fun getDealers(center: LatLng, country: String): List<DealerInfo>
}
