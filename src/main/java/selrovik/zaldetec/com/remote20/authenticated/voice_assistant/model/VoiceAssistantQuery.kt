/*
 * Wraps exactly one VoiceAssistantAvailableData under a single data field.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model

data class VoiceAssistantQuery(val data: VoiceAssistantAvailableData)
