/*
 * Sealed Parcelable base; subclasses must live in this package and module.
 */
package com.valdalor.autocheckdefinitions

import android.os.Parcelable

sealed class BaseData : Parcelable
