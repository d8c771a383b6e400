package com.zaldetec.valdalor.renewal

import com.zaldetec.valdalor.renewal.model.ApiResponse
import com.zaldetec.valdalor.renewal.model.CatalogReply
import com.zaldetec.valdalor.renewal.model.CustomerOrders
import com.zaldetec.valdalor.renewal.model.Voucher
import com.zaldetec.valdalor.renewal.model.VoucherListReply
import com.zaldetec.valdalor.renewal.model.VoucherOrder
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The data plan renewal service: the catalog, a user's orders and vouchers, and the use of a
 * voucher on a robot. Calls carry the token of [RenewalAuthService].
 */
interface RenewalService {

    @GET("catalog")
    fun getItem(@Query("infinity") infinity: Boolean): Deferred<Response<CatalogReply>>

    @GET("orders")
    fun getOrders(@Query("appId") appId: String, @Query("userId") userId: String, @Query("status") status: String): Deferred<Response<CustomerOrders>>

    @POST("vouchers/share")
    fun share(@Body voucher: Voucher): Deferred<Response<ApiResponse>>

    @POST("orders")
    fun newOrder(@Body order: VoucherOrder): Deferred<Response<VoucherListReply>>

    @POST("orders")
    fun newRawOrder(@Body order: VoucherOrder): Deferred<Response<Any>>

    @POST("vouchers/renew")
    fun renewSubcription(@Body voucher: Voucher): Deferred<Response<ApiResponse>>
}
