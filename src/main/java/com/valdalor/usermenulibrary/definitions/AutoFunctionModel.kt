/*
 * Holds one auto function's bindable time cycle and fixed cycle limit; Parcelize writes both
 * constructor properties when the object is parcelled.
 */
package com.valdalor.usermenulibrary.definitions

import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoFunctionModel(
    @field:Bindable var cycle: TimeCycleViewModel,
    val cycleLimit: Int
) : BaseObservable(), Parcelable
