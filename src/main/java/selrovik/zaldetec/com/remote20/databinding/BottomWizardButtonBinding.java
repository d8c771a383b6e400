/*
 * Holds the next and prev buttons of the bottom_wizard_button_ layout and provides static ways to
 * get a binding for it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Declares no bindable variables, only view references, so a caller has nothing to set on it.
 */
public abstract class BottomWizardButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton next;

    @NonNull
    public final MaterialButton prev;

    /**
     * The views arrive already located from the inflated layout and are stored once in final
     * fields.
     */
    protected BottomWizardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton next, MaterialButton prev) {
        super(_bindingComponent, _root, _localFieldCount);
        this.next = next;
        this.prev = prev;
    }

    @NonNull
    public static BottomWizardButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomWizardButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomWizardButtonBinding>inflateInternal(inflater, R.layout.bottom_wizard_button_, root, attachToRoot, component);
    }

    @NonNull
    public static BottomWizardButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomWizardButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must add the returned view to a
        // hierarchy itself.
        return ViewDataBinding.<BottomWizardButtonBinding>inflateInternal(inflater, R.layout.bottom_wizard_button_, null, false, component);
    }

    public static BottomWizardButtonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomWizardButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to build for a view inflated from
        // bottom_wizard_button_.
        return (BottomWizardButtonBinding)bind(component, view, R.layout.bottom_wizard_button_);
    }
}
