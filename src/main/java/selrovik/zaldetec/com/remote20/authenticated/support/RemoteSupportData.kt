/*
 * Carries a token, an email and an imei together as values.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

data class RemoteSupportData (
    val token: String,
    val email: String,
    val imei: String
)
