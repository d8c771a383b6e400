package selrovik.zaldetec.com.remote20.firebase

/**
 * Data class representing the status of external voice assistants for a user.
 *
 * Tracks whether Google Assistant or Amazon Alexa is enabled.
 */
data class VoiceAssistans(
    /** Whether the Google Assistant integration is enabled. */
    val google_assistant: Boolean = false,
    /** Whether the Amazon Alexa integration is enabled. */
    val amaxon_alexa: Boolean = false
)
