/*
 * Holds one entry of a language list for data binding: its name, an optional flag image and
 * whether it is selected.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class LanguageItemModel(@get:Bindable
                        var language: String,
                        @get:Bindable
                        var flag: Drawable?,
                        @get:Bindable
                        var selected: Boolean
): BaseObservable(){

}
