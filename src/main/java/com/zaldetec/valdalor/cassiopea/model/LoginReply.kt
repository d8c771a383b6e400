/*
 * Wraps one required LoginReplyData in the res field.
 */
package com.zaldetec.valdalor.cassiopea.model

data class LoginReply(
    val res: LoginReplyData
)
