/*
 * A Retrofit interface with one JSON POST endpoint taking a VoiceAssistantQuery.
 * CoroutineCallAdapterFactory supplies the returned Deferred, and VoiceAssistantHttpClient awaits
 * it.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api

import kotlinx.coroutines.Deferred

import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantQuery
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantReply

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface VoiceAssistantService {
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("AvaibleVocalAssistance")
    fun set(@Body body: VoiceAssistantQuery): Deferred<Response<VoiceAssistantReply>>
}
