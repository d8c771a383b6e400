/*
 * Pairs a data plan reply's success flag with parameters that cannot be null and, like the flag,
 * can be reassigned.
 */
package com.zaldetec.valdalor.commons.definitions

data class DataPlan (
    var success:Boolean,
    var params:DataPlanParams
)
