/*
 * Shows a toast that joins the upload network error and server error strings with a space.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import android.app.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.ktx.toast

internal fun MowerViewModel.showSyslogUploadError() {
    getApplication<Application>().toast(
        "${getString(R.string.upload_doc_net_error)} ${getString(R.string.server_error)}"
    )
}
