/*
 * States of a support email request; Error carries the failure's throwable.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

sealed class UiState {
    object Loading : UiState()
    object Done : UiState()
    class Error(val t: Throwable) : UiState()
}
