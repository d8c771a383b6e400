/*
 * Pairs a success flag with ThingFindParams; neither field has a default.
 */
package com.zaldetec.valdalor.commons.definitions

data class ThingFind(
    var success: Boolean,
    var params: ThingFindParams
)
