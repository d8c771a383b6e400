package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.valdalor.usermenulibrary.R;

/**
 * Base for generic_edit_text_layout: a close button, an edit text, a container and a text view. It
 * also declares title, value and unit variables whose setters are left to the implementation.
 */
public abstract class GenericEditTextLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeBtn;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final LinearLayout linearLl;
    @Bindable
    protected String mTitle;
    /**
     * This field is a primitive, so it reads 0 until setValue is called, while title and unit read
     * null.
     */
    @Bindable
    protected int mValue;
    @Bindable
    protected String mUnit;
    @NonNull
    public final TextView textView29;
    protected GenericEditTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton closeBtn, TextInputEditText editText, LinearLayout linearLl, TextView textView29) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.editText = editText;
        this.linearLl = linearLl;
        this.textView29 = textView29;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Takes an int, so the value has no unset or null state.
     */
    public abstract void setValue(int Value);
    public int getValue() {
        return mValue;
    }
    public abstract void setUnit(@Nullable String Unit);
    @Nullable
    public String getUnit() {
        return mUnit;
    }
    @NonNull
    public static GenericEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GenericEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GenericEditTextLayoutBinding>inflateInternal(inflater, R.layout.generic_edit_text_layout, root, attachToRoot, component);
    }
    @NonNull
    public static GenericEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GenericEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the result is unattached and its root layout params are not
        // resolved against a parent.
        return ViewDataBinding.<GenericEditTextLayoutBinding>inflateInternal(inflater, R.layout.generic_edit_text_layout, null, false, component);
    }
    @NonNull
    public static GenericEditTextLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GenericEditTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from generic_edit_text_layout.
        return (GenericEditTextLayoutBinding)bind(component, view, R.layout.generic_edit_text_layout);
    }
}
