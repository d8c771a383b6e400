package selrovik.zaldetec.com.remote20.navigation.terms_and_conditions

/**
 * Represents every state that a user might be.
 */
sealed class UiState {
    /**
     * Neutral state set by resetUiState after the UI has handled an event.
     */
    object Nothing: UiState()
    object Loading: UiState()
    object NotAcceptedYet: UiState()
    object TermsNotAcceptedByUser: UiState()
    object TermsAccepted: UiState()
    object TermsAcceptedAndNeedToMigrate: UiState()
}
