package com.zaldetec.valdalor.commons.trac

/**
 * Told when the error log has been parsed, or when parsing failed.
 */
interface ErrorLogInterface {
    fun onErrorParserSuccess()
    fun onErrorParserFailed()
}
