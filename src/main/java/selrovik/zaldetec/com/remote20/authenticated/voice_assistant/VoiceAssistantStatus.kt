/*
 * Five states for voice assistant work: IDLE, PROCESSING and three outcomes.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant

enum class VoiceAssistantStatus { IDLE, PROCESSING, SUCCESS, ACCOUNT_ALREADY_IN_USE, ERROR }
