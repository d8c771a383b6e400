/*
 * Declares one check, isConnectionAvailable, returning a Boolean.
 */
package selrovik.zaldetec.com.remote20.navigation

interface ConnectionInterface {
	fun isConnectionAvailable(): Boolean
}
