/*
 * Holds one voucher as a parcelable value and turns its numeric used field into status flags and a
 * colour. Any value other than 1 or 2, including the default 0, counts as neither used nor shared.
 */
package com.zaldetec.valdalor.renewal.model

import android.os.Parcelable
import com.zaldetec.valdalor.commons.convertDateFromISO8601
import com.zaldetec.valdalor.renewal.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherItem(val code: String, val imei: String?, val timestamp: String, val used: Int = 0) : Parcelable {
    val isUsed: Boolean
        get() = used == VOUCHER_STATUS_USED

    val isShared: Boolean
        get() = used == VOUCHER_STATUS_SHARED

    /**
     * Gives a colour resource id rather than a colour value, so callers must resolve it; unknown
     * states fall back to marginal.
     */
    val statusColor: Int
        get() = when (used) {
            VOUCHER_STATUS_USED -> R.color.urgent
            VOUCHER_STATUS_SHARED -> R.color.important
            else -> R.color.marginal
        }

    fun timestampToString() = timestamp.convertDateFromISO8601()
}

const val VOUCHER_STATUS_USED = 1
const val VOUCHER_STATUS_SHARED = 2
