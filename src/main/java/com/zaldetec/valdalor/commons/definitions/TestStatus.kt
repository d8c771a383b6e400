/*
 * Parcelable holder for three mutable integers: code, flags and error.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TestStatus(
    var code: Int,
    var flags: Int,
    var error: Int
) : Parcelable
