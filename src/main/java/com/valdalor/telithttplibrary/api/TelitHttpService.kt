package com.valdalor.telithttplibrary.api

import com.zaldetec.valdalor.commons.definitions.AuthCall
import com.zaldetec.valdalor.commons.definitions.KeepOutCmd
import com.zaldetec.valdalor.commons.definitions.KeepOutReply
import com.zaldetec.valdalor.commons.definitions.TeamSetupCmd
import com.zaldetec.valdalor.commons.definitions.TeamSetupReply
import com.zaldetec.valdalor.commons.definitions.TelitGenericReply
import com.zaldetec.valdalor.commons.definitions.TelitPortalCommand
import com.zaldetec.valdalor.commons.definitions.TelitPortalGenericCommand
import com.zaldetec.valdalor.commons.definitions.ThingFindCmd
import com.zaldetec.valdalor.commons.definitions.WakeUpCmd
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The IoT portal's API: every call is a JSON body posted to "api", named by the key that wraps
 * its command ("auth", "cmd", "thing_find", ...); the reply answers under the same key. Calls
 * with a session send it in the "sessionId" header.
 */
interface TelitHttpService {

    @Headers("Content-Type: application/json")
    @POST("api")
    fun auth(@Body call: AuthCall): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun findThing(@Body cmd: ThingFindCmd): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun thingFind(@Header("sessionId") sessionId: String, @Body cmd: ThingFindCmd): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun wakeUp(@Body cmd: TelitPortalGenericCommand): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun wakeUp(@Header("sessionId") sessionId: String, @Body cmd: WakeUpCmd): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun command(@Body cmd: TelitPortalCommand): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun command(@Header("sessionId") sessionId: String, @Body cmd: TelitPortalCommand): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun locations(@Body cmd: TelitPortalCommand): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun locations(@Header("sessionId") sessionId: String, @Body cmd: TelitPortalCommand): Deferred<Response<TelitGenericReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun batchCommand(@Body cmd: KeepOutCmd): Deferred<Response<KeepOutReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun batch(@Header("sessionId") sessionId: String, @Body cmd: KeepOutCmd): Deferred<Response<KeepOutReply>>

    @Headers("Content-Type: application/json")
    @POST("api")
    fun batchTeamSetup(@Header("sessionId") sessionId: String, @Body cmd: TeamSetupCmd): Deferred<Response<TeamSetupReply>>
}
