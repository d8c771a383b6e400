/*
 * Reply envelope whose result holds the outcome of the email update.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import androidx.annotation.Keep

@Keep
data class SetSupportEmailReply(
    val result: SetSupportEmailReplyBody,
)
