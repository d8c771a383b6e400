/*
 * Holds a grass sensitivity value, bindable through its getter, with fixed min, max and step
 * values beside it; parcelable through Parcelize.
 */
package com.valdalor.usermenulibrary.definitions

import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GrassSensibilityModel (
    @get:Bindable var grassSesibility: Float,
    val min: Float,
    val max: Float,
    val step: Float
) : BaseObservable(), Parcelable
