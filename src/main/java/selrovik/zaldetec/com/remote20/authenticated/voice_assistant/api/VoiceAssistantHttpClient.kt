/*
 * Tells the server which voice assistant was chosen. The type's ordinal and the two ids go into a
 * query, which is posted through the service inside safeApiCall. The reply is returned, or null
 * when any exception is thrown.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api

import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient

import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantAvailableData
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantQuery
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantReply
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantType

class VoiceAssistantHttpClient(val service: VoiceAssistantService) :
        BaseHttpSafeClient() {
    suspend fun setVoiceAssistant(id:String,appId:String,type: VoiceAssistantType) : VoiceAssistantReply? {
       return try {
           // Sending the ordinal makes the wire value depend on declaration order, so reordering
           // VoiceAssistantType changes what is sent.
           val data = VoiceAssistantAvailableData(type.ordinal, id,appId)

        val query = VoiceAssistantQuery(data)
        // await suspends until the Deferred from the service completes.
        val get = safeApiCall({ service.set(query).await() }, "")
        get
       }catch (e:Exception){
           e.printStackTrace()
           null
       }
    }
}
