/*
 * Request body that nests the support settings under data; @Keep preserves it.
 */
package selrovik.zaldetec.com.remote20.authenticated.support

import androidx.annotation.Keep

@Keep
data class SetSupportEmailBody(
    val data: RemoteSupportData
)
