/*
 * Declares the view surface for secondary_area_wizard_layout: nine views exposed as final fields,
 * namely labels, value texts, clockwise and anticlockwise buttons and a MaterialButtonToggleGroup,
 * plus static factories that inflate or bind that layout. It declares no bindable variable and no
 * setter, so nothing in this class pushes model data into the views; callers work with the view
 * fields directly. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SecondaryAreaWizardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button anticlockwise;
    @NonNull
    public final android.widget.Button clockwise;
    @NonNull
    public final android.widget.TextView dimension;
    @NonNull
    public final android.widget.TextView dimensionLabel;
    @NonNull
    public final android.widget.TextView directionLabel;
    @NonNull
    public final android.widget.TextView distance;
    @NonNull
    public final android.widget.TextView distanceLabel;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup wireDirection;
    /**
     * The constructor only stores the views a subclass passes in; _localFieldCount goes on to the
     * base class.
     */
    protected SecondaryAreaWizardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button anticlockwise
        , android.widget.Button clockwise
        , android.widget.TextView dimension
        , android.widget.TextView dimensionLabel
        , android.widget.TextView directionLabel
        , android.widget.TextView distance
        , android.widget.TextView distanceLabel
        , android.widget.TextView title
        , com.google.android.material.button.MaterialButtonToggleGroup wireDirection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anticlockwise = anticlockwise;
        this.clockwise = clockwise;
        this.dimension = dimension;
        this.dimensionLabel = dimensionLabel;
        this.directionLabel = directionLabel;
        this.distance = distance;
        this.distanceLabel = distanceLabel;
        this.title = title;
        this.wireDirection = wireDirection;
    }
    /**
     * Inflates the layout into root, attaching it only when attachToRoot is true, and uses the
     * default binding component.
     */
    @NonNull
    public static SecondaryAreaWizardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SecondaryAreaWizardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SecondaryAreaWizardLayoutBinding>inflateInternal(inflater
            , selrovik.zaldetec.com.remote20.R.layout.secondary_area_wizard_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SecondaryAreaWizardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SecondaryAreaWizardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a hierarchy.
        return ViewDataBinding.<SecondaryAreaWizardLayoutBinding>inflateInternal(inflater
            , selrovik.zaldetec.com.remote20.R.layout.secondary_area_wizard_layout, null, false, component);
    }
    public static SecondaryAreaWizardLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SecondaryAreaWizardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of this layout, because bind looks up the binding by the
        // layout id; the result is then cast to this type.
        return (SecondaryAreaWizardLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.secondary_area_wizard_layout);
    }
}
