/*
 * Wraps exactly one VoiceAssistantResult under a single result field.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model

data class VoiceAssistantReply(val result: VoiceAssistantResult)
