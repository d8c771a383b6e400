package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor

internal object ApplicationFunctionalityDescriptorProvider :
    (Scope, ParametersHolder) -> ApplicationFunctionalityDescriptor {
    /**
     * Any listed key missing from the Koin properties makes the lookup fail, so every flag must be
     * declared.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationFunctionalityDescriptor {
        // Throws NumberFormatException unless the property is a plain integer, e.g. "3" gives 3.
        val supportedVersion: Int = Integer.parseInt(scope.getProperty("profile_supported_version"))
        return ApplicationFunctionalityDescriptor(
            isTeamEnabled = scope.getProperty<String>("team") == "true",
            isResellersEnabled = scope.getProperty<String>("dealers") == "true",
            isFriendsEnabled = scope.getProperty<String>("friends") == "true",
            isPromoEnabled = scope.getProperty<String>("promo") == "true",
            isNewsEnabled = scope.getProperty<String>("news") == "true",
            isVideoTutorialEnabled = scope.getProperty<String>("youtubeVideo") == "true",
            isARenabled = scope.getProperty<String>("arAvailable") == "true",
            voiceAssistantEnabled = scope.getProperty<String>("voiceAssistantAvailable") == "true",
            winterServiceEnabled = scope.getProperty<String>("winter_service") == "true",
            infinitySupported = scope.getProperty<String>("infinitySupported") == "true",
            fleetsRemoteSupported = scope.getProperty<String>("fleetsRemoteSupported") == "true",
            borderCutSupported = scope.getProperty<String>("borderCutSupported") == "true",
            leaveWireSupported = scope.getProperty<String>("leaveWireSupported") == "true",
            creditCardPaymentSupported = scope.getProperty<String>("creditCardPaymentSupported") == "true",
            profileUrl = scope.getProperty("profile_base_url"),
            downloadDir = scope.getProperty("profile_download_dir"),
            profileName = scope.getProperty("profile_name"),
            minProfileVersion = supportedVersion,
        )
    }
}
