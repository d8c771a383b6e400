/*
 * Sealed root type whose subclasses inherit data-binding change notification from BaseObservable.
 */
package com.zaldetec.valdalor.commons.definitions

import androidx.databinding.BaseObservable

sealed class TestModelDefinitions : BaseObservable()
