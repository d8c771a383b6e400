/*
 * Hands out one shared ApplicationConfigurator, creating DefaultAppConfigurator under the lock on
 * first request and keeping it until resetConfiguration clears it; callers may also assign
 * configurator directly.
 */
package selrovik.zaldetec.com.remote20

/**
 * A Service Locator for the [ApplicationConfigurator].
 */
object ServiceLocator {
    private val lock = Any()

    @Volatile
    var configurator: ApplicationConfigurator? = null

    fun provideAppConfigurator(): ApplicationConfigurator {
        synchronized(lock) {
            return configurator ?: createAppConfigurator()
        }
    }

    private fun createAppConfigurator(): ApplicationConfigurator {
        configurator = DefaultAppConfigurator

        return DefaultAppConfigurator
    }

    fun resetConfiguration() {
        synchronized(lock) {
            configurator = null
        }
    }
}
