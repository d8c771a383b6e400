/*
 * Mutable holder for app, database, profile and firmware database versions and the profile name.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

data class AppInfo(
	var appVersion: String = "",
	var dbVersion: String = "",
	var profileVersion: String = "",
	var profileName: String = "",
	var firmwareDbVersion: String = ""
)
