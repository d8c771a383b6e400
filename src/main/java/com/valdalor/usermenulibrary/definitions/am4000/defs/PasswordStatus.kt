/*
 * Outcomes of PasswordModel.validate, from a rejected entry to a match.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

enum class PasswordStatus {
    INVALID_PASSWORD,
    PASSWORD_MISMATCH,
    REPEAT_PASSWORD,
    SUCCESS
}
