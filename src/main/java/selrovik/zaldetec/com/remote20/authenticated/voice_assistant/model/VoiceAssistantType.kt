/*
 * Lists the two assistant kinds the code distinguishes: ALEXA and GOOGLE.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model

enum class VoiceAssistantType {
    ALEXA,
    GOOGLE
}
