/*
 * Registers the voice assistant feature in Koin: a service is created from an adapter pointed at
 * the configured function URL, wrapped by a singleton VoiceAssistantHttpClient, and handed to
 * VoiceAssistantViewModel.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantViewModel
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api.VoiceAssistantHttpClient
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api.VoiceAssistantService
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.api.VoiceAssistantHttpFactory
import com.valdalor.usermanager.IUserManager

val voiceAssistantModule = module {

    // A factory builds a new adapter on each resolution, but the singleton client below resolves
    // it only once.
    factory<VoiceAssistantService> {
        VoiceAssistantHttpFactory.voiceAssistantHttpAdapter(
            url = getProperty("voiceAssistantFunctionUrl")
        ).create(VoiceAssistantService::class.java) as VoiceAssistantService
    }

    single { VoiceAssistantHttpClient(service = get()) }

    // The app_id value is taken from the brand property, and IUserManager must come from another
    // loaded module.
    viewModel {
        VoiceAssistantViewModel(
            app_id = getProperty("brand"),
            userManager = get<IUserManager>(),
            client = get()
        )
    }
}
