/*
 * Checks a new four-character password against its repetition and returns a PasswordStatus for the
 * first rule that fails.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class PasswordModel(
    @field:Bindable var newPassword: String = "",
    @field:Bindable var repeatNewPassword: String = ""
) : BaseObservable() {
    fun validate(): PasswordStatus {
        // Length is checked before the repeat, so "123" gives INVALID_PASSWORD whatever the repeat
        // holds, and "1234" with an empty repeat gives REPEAT_PASSWORD.
        return if (newPassword.isNotEmpty() && newPassword.length == 4) {
            if (repeatNewPassword.isEmpty()) {
                PasswordStatus.REPEAT_PASSWORD
            } else if (newPassword != repeatNewPassword) {
                PasswordStatus.PASSWORD_MISMATCH
            } else {
                PasswordStatus.SUCCESS
            }
        } else {
            PasswordStatus.INVALID_PASSWORD
        }
    }
}
