package com.zaldetec.valdalor.cassiopea.model

/**
 * A company's permissions: GRNVA is the voucher permission, granted when its value is "S".
 */
data class GRNVAPerm(val GRNVA: PermData? = null)
