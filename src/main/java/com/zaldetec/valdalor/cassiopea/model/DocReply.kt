/*
 * Wraps a DocReplyBody under the docz_t field name.
 */
package com.zaldetec.valdalor.cassiopea.model

data class DocReply(val docz_t: DocReplyBody)
