/*
 * Bundles the fields of one voucher order, including its Operator, into a parcelable value.
 */
package com.zaldetec.valdalor.renewal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherOrder(val appId: String, val amount: Int, val user: Operator,
                        val zoneId: String) : Parcelable
