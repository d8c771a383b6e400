/*
 * Sealed Parcelable base that SensorsInfo and WheelInfo both extend.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcelable

sealed class TestInfo : Parcelable
