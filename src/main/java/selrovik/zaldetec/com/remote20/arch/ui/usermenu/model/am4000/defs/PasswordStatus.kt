/*
 * These are the outcomes PasswordModel.validate returns: one for each failed check, plus success.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

enum class PasswordStatus {
    INVALID_PASSWORD,
    PASSWORD_MISMATCH,
    REPEAT_PASSWORD,
    SUCCESS
}
