package com.zaldetec.valdalor.commons.trac

/**
 * Told when the battery log has been parsed, or when parsing failed.
 */
interface BatteryLogInterface {
    fun onBatteryParserSuccess()
    fun onBatteryParserFailed()
}
