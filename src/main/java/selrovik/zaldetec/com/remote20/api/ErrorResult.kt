package selrovik.zaldetec.com.remote20.api

/**
 * An [Exception] or Throwable has occurred.
 */
sealed interface ErrorResult {
    /**
     * Non-nullable, so every implementation must carry a cause.
     */
    val exception: Throwable
}
