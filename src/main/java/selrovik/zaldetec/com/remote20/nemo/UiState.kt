package selrovik.zaldetec.com.remote20.nemo

/**
 * The three states of a charge configuration run, each a singleton.
 */
sealed class UiState {
  object InProgress : UiState()
  object Failed : UiState()
  object Success : UiState()
}
