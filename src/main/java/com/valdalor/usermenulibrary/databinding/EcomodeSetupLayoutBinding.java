package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;

/**
 * Base for ecomode_setup_layout: two buttons in a toggle group, an included sheet header and a
 * help text. All are final fields set once in the constructor.
 */
public abstract class EcomodeSetupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton disabled;
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup ecomodeGrp;
    @NonNull
    public final com.google.android.material.button.MaterialButton enabled;
    /**
     * Binding of the included sheet_header_layout. The implementation forwards invalidation, the
     * lifecycle owner and pending-binding checks to it.
     */
    @NonNull
    public final SheetHeaderLayoutBinding header;
    @NonNull
    public final TextView helpMessage;
    protected EcomodeSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton disabled,
            com.google.android.material.button.MaterialButtonToggleGroup ecomodeGrp,
            com.google.android.material.button.MaterialButton enabled, SheetHeaderLayoutBinding header,
            TextView helpMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disabled = disabled;
        this.ecomodeGrp = ecomodeGrp;
        this.enabled = enabled;
        this.header = header;
        this.helpMessage = helpMessage;
    }
    @NonNull
    public static EcomodeSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EcomodeSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against root. With attachToRoot false, root only supplies layout params and the
        // view is not added.
        return ViewDataBinding.<EcomodeSetupLayoutBinding>inflateInternal(inflater, R.layout.ecomode_setup_layout, root, attachToRoot, component);
    }
    @NonNull
    public static EcomodeSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EcomodeSetupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view comes back unattached.
        return ViewDataBinding.<EcomodeSetupLayoutBinding>inflateInternal(inflater, R.layout.ecomode_setup_layout, null, false, component);
    }
    @NonNull
    public static EcomodeSetupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EcomodeSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from ecomode_setup_layout.
        return (EcomodeSetupLayoutBinding)bind(component, view, R.layout.ecomode_setup_layout);
    }
}
