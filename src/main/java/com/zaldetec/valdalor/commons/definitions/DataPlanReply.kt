/*
 * Wraps one DataPlan in a single mutable cmd field.
 */
package com.zaldetec.valdalor.commons.definitions

data class DataPlanReply(
    var cmd: DataPlan
)
