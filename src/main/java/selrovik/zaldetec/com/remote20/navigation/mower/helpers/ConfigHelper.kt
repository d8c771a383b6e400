/*
 * Declares ConfigHelper, a class with no members or behavior.
 */
package selrovik.zaldetec.com.remote20.navigation.mower.helpers

class ConfigHelper
