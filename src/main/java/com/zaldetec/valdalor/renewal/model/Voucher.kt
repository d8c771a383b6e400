/*
 * Bundles the appId, imei and voucher strings into one value.
 */
package com.zaldetec.valdalor.renewal.model

data class Voucher(val appId: String,
				   val imei: String,
				   val voucher: String)
