/*
 * Wraps a list of vouchers so it can be passed as one parcelable value.
 */
package com.zaldetec.valdalor.renewal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherListReply(val vouchers: List<VoucherItem>) : Parcelable
