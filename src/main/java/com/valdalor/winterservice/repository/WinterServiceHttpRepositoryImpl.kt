/*
 * Fetches warranties through the HTTP WarrantyService and saves them through the
 * "SetRimessaggio_new" callable Cloud Function, whose reply is read back with Moshi. getDocs
 * always returns an empty list. add turns any exception into false, and getWarranties returns an
 * empty list when safeApiCall gives null.
 */
package com.valdalor.winterservice.repository

import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase
import com.valdalor.winterservice.http.WarrantyService
import com.valdalor.winterservice.model.MowerDoc
import com.valdalor.winterservice.model.WarrantyDoc
import com.valdalor.winterservice.model.WinterServiceData
import com.valdalor.winterservice.model.WinterServiceGet
import com.valdalor.winterservice.model.WinterServiceSetReply
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient
import kotlinx.coroutines.tasks.await

class WinterServiceHttpRepositoryImpl(
    val service: WarrantyService
) : BaseHttpSafeClient(), WinterServiceRepository {
    override suspend fun getDocs(filters: String?): List<MowerDoc> = emptyList()

    override suspend fun add(doc: WarrantyDoc): Boolean {
        val functions = Firebase.functions
        return try {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(WarrantyDoc::class.java)
            val docJson = adapter.toJsonValue(doc)
            val result = functions.getHttpsCallable("SetRimessaggio_new").call(docJson).await()
            val resultAdapter = moshi.adapter(WinterServiceSetReply::class.java)
            // The callable's raw data is mapped onto WinterServiceSetReply, and a null parse or
            // null success both yield false.
            val resultData = resultAdapter.fromJsonValue(result.data)
            resultData?.success ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun getWarranties(
        filter: String,
        itemsForPage: Int?,
        pageIndex: Int?
    ):
            List<WarrantyDoc> {
        // Paging parameters are sent only when both are present
        val call = if (itemsForPage != null && pageIndex != null) {
            service.get(
                WinterServiceData(
                    WinterServiceGet(
                        filter,
                        itemsForPage,
                        pageIndex
                    )
                )
            )
        } else {
            // With itemsForPage = 20 but pageIndex = null, this branch runs, so the 20 is dropped
            // and only the filter is sent.
            service.get(
                WinterServiceData(
                    WinterServiceGet(filter)
                )
            )
        }
        // The call is awaited inside safeApiCall, and a null reply from it becomes an empty list
        // rather than an error.
        val reply = safeApiCall({ call.await() }, "")
        return if (reply != null) reply.result.documenti else emptyList()
    }
}
