/*
 * Declares the views and the view-model variable of the garden-eye user selection layout, along
 * with static entry points that inflate or bind that layout. The overloads without a component
 * fill in the default binding component. All of them hand the layout resource to ViewDataBinding,
 * and the concrete subclass then wires the views. Callers set the model through setViewModel.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GardenEyeUserSelectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout newVideoLl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView toolbar;
    @NonNull
    public final android.widget.LinearLayout videoLibraryLl;
    /**
     * The subclass's setter writes this field, so it stays null until a model is set.
     */
    @Bindable
    protected selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel mViewModel;
    /**
     * The views arrive already located by the subclass; _localFieldCount is the number of
     * observable fields that subclass tracks.
     */
    protected GardenEyeUserSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout newVideoLl
        , androidx.appcompat.widget.AppCompatImageView toolbar
        , android.widget.LinearLayout videoLibraryLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newVideoLl = newVideoLl;
        this.toolbar = toolbar;
        this.videoLibraryLl = videoLibraryLl;
    }
    /**
     * The subclass in this package stores the model and requests a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel ViewModel);
    @Nullable
    public selrovik.zaldetec.com.remote20.garden_eye.GardenEyeUserSelectionViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static GardenEyeUserSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GardenEyeUserSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GardenEyeUserSelectionLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.garden_eye_user_selection_layout, root, attachToRoot, component);
    }
    @NonNull
    public static GardenEyeUserSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GardenEyeUserSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GardenEyeUserSelectionLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.garden_eye_user_selection_layout, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static GardenEyeUserSelectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GardenEyeUserSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (GardenEyeUserSelectionLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.garden_eye_user_selection_layout);
    }
}
