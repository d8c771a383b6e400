/*
 * Outcome of the update: a success flag plus a code and message.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import androidx.annotation.Keep

@Keep
data class SetSupportEmailReplyBody(
    val success: Boolean,
    val code: String,
    val message: String,
)
