/*
 * Turns Koin string properties into the ApplicationFunctionalityDescriptor of feature flags and
 * profile settings; because the module declares it single, the properties are read once, on first
 * injection.
 */
package selrovik.zaldetec.com.remote20.navigation.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor

internal object ApplicationFunctionalityDescriptorProvider :
    (Scope, ParametersHolder) -> ApplicationFunctionalityDescriptor {
    /**
     * The parameters are not read; every value comes from properties loaded into the container.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationFunctionalityDescriptor {
        // The version must be a decimal integer string, such as "3" giving 3; anything else makes
        // parseInt throw NumberFormatException, and the descriptor is not built.
        val supportedVersion: Int = Integer.parseInt(scope.getProperty("profile_supported_version"))
        // A flag is on only for the exact string "true", so "True", "1" or "yes" all give false;
        // the three profile strings pass through unchanged.
        return ApplicationFunctionalityDescriptor(
            hasTeam = scope.getProperty<String>("team") == "true",
            hasDealers = scope.getProperty<String>("dealers") == "true",
            hasFriends = scope.getProperty<String>("friends") == "true",
            hasPromotions = scope.getProperty<String>("promo") == "true",
            hasNews = scope.getProperty<String>("news") == "true",
            hasYoutubeVideo = scope.getProperty<String>("youtubeVideo") == "true",
            hasArSupport = scope.getProperty<String>("arAvailable") == "true",
            hasVoiceAssistant = scope.getProperty<String>("voiceAssistantAvailable") == "true",
            hasWinterService = scope.getProperty<String>("winter_service") == "true",
            hasInfinitySupport = scope.getProperty<String>("infinitySupported") == "true",
            hasFleetsRemoteSupport = scope.getProperty<String>("fleetsRemoteSupported") == "true",
            hasBorderCutSupport = scope.getProperty<String>("borderCutSupported") == "true",
            hasLeaveWireSupport = scope.getProperty<String>("leaveWireSupported") == "true",
            hasCreditCardPaymentSupport = scope.getProperty<String>("creditCardPaymentSupported") == "true",
            profileDir = scope.getProperty("profile_base_url"),
            profileDownloadDir = scope.getProperty("profile_download_dir"),
            profileName = scope.getProperty("profile_name"),
            profileVersion = supportedVersion,
        )
    }
}
