/*
 * Declares typed references to the views of cloud_map_control_layout: a ConstraintLayout, a
 * RangeSlider, a help label and two containers. It also holds a bindable TrackerViewModel that a
 * subclass stores through setViewModel. Static inflate and bind overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overload
 * taking it as an Object. That overload calls inflateInternal or the shared bind with this
 * layout's resource id. getViewModel returns whatever setViewModel last stored, or null before
 * then.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.maps.TrackerViewModel;

public abstract class CloudMapControlLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cloudMapLl;
    @NonNull
    public final RangeSlider cloudMapSlider;
    @NonNull
    public final TextView help;
    @NonNull
    public final LinearLayout helpLl;
    @NonNull
    public final RelativeLayout sliderLl;
    @Bindable
    protected TrackerViewModel mViewModel;

    /**
     * Receives the five mapped views from a subclass; each reference is final once set here.
     */
    protected CloudMapControlLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout cloudMapLl, RangeSlider cloudMapSlider,
            TextView help, LinearLayout helpLl, RelativeLayout sliderLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudMapLl = cloudMapLl;
        this.cloudMapSlider = cloudMapSlider;
        this.help = help;
        this.helpLl = helpLl;
        this.sliderLl = sliderLl;
    }
    /**
     * getViewModel reads mViewModel, so an implementation has to keep the value there.
     */
    public abstract void setViewModel(@Nullable TrackerViewModel viewModel);
    @Nullable
    public TrackerViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CloudMapControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static CloudMapControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<CloudMapControlLayoutBinding>inflateInternal(inflater, R.layout.cloud_map_control_layout, root, attachToRoot, component);
    }
    @NonNull
    public static CloudMapControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static CloudMapControlLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<CloudMapControlLayoutBinding>inflateInternal(inflater, R.layout.cloud_map_control_layout, null, false, component);
    }
    @NonNull
    public static CloudMapControlLayoutBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static CloudMapControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind returns the base ViewDataBinding type, so the result is cast to this
        // class.
        return (CloudMapControlLayoutBinding)bind(component, view, R.layout.cloud_map_control_layout);
    }
}
