/*
 * Fetches dealers inside a latitude/longitude box around a point, sending Basic authentication
 * built from the stored credentials and filtering by brand. The request runs through the inherited
 * safeApiCall, and a null result becomes an empty list.
 */
package com.valdalor.dealarsmodule.repo

import android.util.Base64

import com.google.android.gms.maps.model.LatLng
import com.valdalor.dealarsmodule.api.DealersService
import com.valdalor.dealarsmodule.model.DealerInfo
import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient

class DealersRepositoryImpl(
	val service: DealersService,
	val user: String,
	val pwd : String,
	val brand: String
) : BaseHttpSafeClient(), DealersReposistoryInterface {
	
	companion object {
		fun getAuthToken(user: String, pwd: String): String {
			// Base64.DEFAULT appends a trailing newline, which the split removes by keeping only
			// the first line.
			return ("Basic " + Base64.encodeToString("${user}:${pwd}".toByteArray(), Base64.DEFAULT)).split("\n")[0]
		}
	}
	
	override suspend fun getDealers(
		center: LatLng,
		country: String
	): List<DealerInfo> {
		val token = getAuthToken(
			user,
			pwd
		)
		return safeApiCall(
			call = {
				service.getDealers(
					token,
					country,
					lat_min = (center.latitude - 0.5).toString(),
					lat_max = (center.latitude + 0.5).toString(),
					lng_min = (center.longitude - 1.5).toString(),
					lng_max = (center.longitude + 1.5).toString(),
					brand = brand
				).await()
			},
			errorMessage = "error"
		) ?: listOf()
	}
	
}
