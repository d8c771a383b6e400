/*
 * Callback for reporting that voice configuration finished, with an active flag.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant

interface VoiceAssistantListener {
    fun onVoiceConfigurationCompleted(active : Boolean)
}
