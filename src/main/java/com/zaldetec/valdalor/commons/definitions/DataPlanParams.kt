/*
 * Holds data plan records alongside a count; count cannot be null, while records may be.
 */
package com.zaldetec.valdalor.commons.definitions

data class DataPlanParams(
    var count:Int,
    var records:List<DataPlanRecord>?
)
