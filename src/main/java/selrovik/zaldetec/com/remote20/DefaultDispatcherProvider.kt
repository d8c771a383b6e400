/*
 * Supplies the standard coroutine dispatchers by inheriting every DispatcherProvider default
 * unchanged.
 */
package selrovik.zaldetec.com.remote20

class DefaultDispatcherProvider : DispatcherProvider
