/*
 * Holds immutable per-application feature flags plus profile location and version; copy() derives
 * variants, and equality compares every field.
 */
package selrovik.zaldetec.com.remote20

/**
 * With no arguments every flag is false, every string is empty and profileVersion is -1.
 */
data class ApplicationFunctionalityDescriptor(
    val hasTeam: Boolean = false,
    val hasDealers: Boolean = false,
    val hasFriends: Boolean = false,
    val hasPromotions: Boolean = false,
    val hasNews: Boolean = false,
    val hasYoutubeVideo: Boolean = false,
    val hasArSupport: Boolean = false,
    val hasVoiceAssistant: Boolean = false,
    val hasWinterService: Boolean = false,
    val hasInfinitySupport: Boolean = false,
    val hasFleetsRemoteSupport: Boolean = false,
    val hasBorderCutSupport: Boolean = false,
    val hasLeaveWireSupport: Boolean = false,
    val hasCreditCardPaymentSupport: Boolean = false,
    val profileDir: String = "",
    val profileDownloadDir: String = "",
    val profileName: String = "",
    val profileVersion: Int = -1
)
