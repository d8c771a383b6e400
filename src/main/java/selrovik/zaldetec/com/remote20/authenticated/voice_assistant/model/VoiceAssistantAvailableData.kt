/*
 * Carries a numeric type and two string identifiers, wrapped by VoiceAssistantQuery.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model

data class VoiceAssistantAvailableData(val type: Int,
                                       val id_vocal: String,
                                       val app_id: String)
