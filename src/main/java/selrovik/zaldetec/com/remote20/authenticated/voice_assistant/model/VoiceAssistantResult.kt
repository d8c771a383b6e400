/*
 * Holds two flags, succ and available, plus a type given as text.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model

data class VoiceAssistantResult(val succ: Boolean,
                                val available: Boolean,
                                val type: String)
