/*
 * Holds the two password entries bound to input fields and checks them together, returning a
 * PasswordStatus.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class PasswordModel(
    @field:Bindable
    var newPassword: String = "",
    @field:Bindable
    var repeatNewPassword: String = ""): BaseObservable() {

    /**
     * Length is checked first, so "123" gives INVALID_PASSWORD whatever the repeat holds; "1234"
     * with an empty repeat gives REPEAT_PASSWORD, and with "1243" it gives PASSWORD_MISMATCH.
     */
    fun validate(): PasswordStatus {
        return if (newPassword.isNotEmpty()
            && newPassword.length == 4) {
            if ( repeatNewPassword.isEmpty()) {
                PasswordStatus.REPEAT_PASSWORD
            } else {
                if ( newPassword == repeatNewPassword) {
                    PasswordStatus.SUCCESS
                } else {
                    PasswordStatus.PASSWORD_MISMATCH
                }
            }
        } else {
            PasswordStatus.INVALID_PASSWORD
        }
    }
}
