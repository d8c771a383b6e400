package selrovik.zaldetec.com.remote20

/**
 * Hook that Application.onCreate calls once, before the executors exist.
 */
interface ApplicationConfigurator {
    fun configureApplication(application: android.app.Application)
}
