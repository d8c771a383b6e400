package it.valsavik.ambrogiolibrary.adapters;

import android.view.View;

import androidx.databinding.BindingConversion;

/**
 * Binding conversions of this library's layouts.
 */
public class BindAdapter {

    /**
     * A Boolean bound to visibility: false hides the view and frees its space.
     */
    @BindingConversion
    public static int visibilityConversion(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
