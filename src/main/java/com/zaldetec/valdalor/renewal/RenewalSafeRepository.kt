/*
 * Wraps calls on RenewalService in suspend functions that run on the given dispatcher
 * (Dispatchers.IO unless one is passed) and reduce each response to the part callers need. Every
 * request goes through safeApiCall with an error message. All methods except renew also catch any
 * exception, print its stack trace and return null, so null stands for both failure and a missing
 * response. appId is read at call time, so reassigning it changes later requests.
 */
package com.zaldetec.valdalor.renewal

import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient
import com.zaldetec.valdalor.renewal.model.ApiResponse
import com.zaldetec.valdalor.renewal.model.CatalogItem
import com.zaldetec.valdalor.renewal.model.CustomerOrder
import com.zaldetec.valdalor.renewal.model.Operator
import com.zaldetec.valdalor.renewal.model.Voucher
import com.zaldetec.valdalor.renewal.model.VoucherItem
import com.zaldetec.valdalor.renewal.model.VoucherOrder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class RenewalSafeRepository(var appId: String,
                            val userId: String,
                            val api: RenewalService,
                            private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseHttpSafeClient() {

    /**
     * @param infinity forwarded to the catalog request
     */
    suspend fun getAvailableItems(infinity: Boolean = false): MutableList<CatalogItem>? = withContext(dispatcher) {
        try {
            // When safeApiCall yields null or the response has no items, the safe calls make the
            // result null rather than an empty list.
            val r = safeApiCall( {api.getItem(infinity).await()} , "Error while fetching voucher items")
            return@withContext r?.items?.toMutableList()
        }catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    /**
     * @param status of order, "all" by default
     */
    suspend fun getOrders(status : String = "all"): MutableList<CustomerOrder>? = withContext(dispatcher) {
        try {
            val r = safeApiCall( {api.getOrders(appId, userId, status).await()} , "Error While fetching customer orders")
            // status is passed through unchanged, together with the current appId and userId.
            return@withContext r?.orders?.toMutableList()
        }catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    /**
     * @param code of order that has shared
     */
    suspend fun markAsShared(code: String): String? = withContext(dispatcher) {
        try {
            // The Voucher carries an empty string where renew passes the IMEI, and only the
            // response's type field is returned.
            val r = safeApiCall( {api.share(Voucher(appId, "", code)).await()} , "Error While fetching customer orders")
            return@withContext r?.type
        }catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    suspend fun newOrder(zoneId: String, amount: Int, operator: String, operatorCountry: String): List<VoucherItem>? = withContext(dispatcher) {
        // Here userId is placed inside the Operator, whereas newRawOrder sends the caller's
        // Operator unchanged.
        val order =  VoucherOrder(appId, amount, Operator(operator, operatorCountry, userId), zoneId)
        try {
            val r = safeApiCall( {api.newOrder(order).await()} , "Error while insert new Order")
            return@withContext r?.vouchers?.toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    suspend fun newRawOrder(zoneId: String, amount: Int, operator: Operator): JSONObject? = withContext(dispatcher) {
        val order =  VoucherOrder(appId, amount, operator, zoneId)
        try {
            val r = safeApiCall( {api.newRawOrder(order).await()} , "Error while insert new Order")
            // JSONObject.wrap converts the response. If it yields anything other than a
            // JSONObject, the cast throws and the catch below returns null.
            return@withContext r?.let { return@let JSONObject.wrap(it) as JSONObject }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

    /**
     * @param imei IMEI of the destination device
     * @param code of the voucher to use
     */
    suspend fun renew(imei : String, code: String): ApiResponse? = withContext(dispatcher) {
        val voucher = Voucher(appId, imei, code)
        // There is no try block here, so any exception that safeApiCall lets through reaches the
        // caller. The whole ApiResponse is returned, and the voucher appears in the error message
        // through its toString.
        return@withContext safeApiCall({ api.renewSubcription(voucher).await() }, "Error while using voucher $voucher for $imei")
    }

}
