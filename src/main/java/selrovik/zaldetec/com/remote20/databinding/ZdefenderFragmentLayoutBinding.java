/*
 * Abstract binding for the zdefender_fragment_layout layout: it holds the four views the layout
 * exposes and a bindable ZDefenderViewModel. The static inflate and bind methods all lead to the
 * library helpers with this layout id. The default-component overloads pass DataBindingUtil's
 * default component. A subclass supplies setViewModel and performs the actual view updates.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderViewModel;

public abstract class ZdefenderFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView atomizerLevelText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout infoLl;
    @Bindable
    protected ZDefenderViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * The four views come from the subclass, which has already located them in the inflated
     * layout.
     */
    protected ZdefenderFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LottieAnimationView atomizerLevel, TextView atomizerLevelText, ImageView icon, LinearLayout infoLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atomizerLevel = atomizerLevel;
        this.atomizerLevelText = atomizerLevelText;
        this.icon = icon;
        this.infoLl = infoLl;
    }

    public static ZdefenderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZdefenderFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.zdefender_fragment_layout and returns the binding
        // created for that layout, cast to this type.
        return ViewDataBinding.<ZdefenderFragmentLayoutBinding>inflateInternal(inflater, R.layout.zdefender_fragment_layout, root, attachToRoot, component);
    }

    public static ZdefenderFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZdefenderFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root view detached.
        return ViewDataBinding.<ZdefenderFragmentLayoutBinding>inflateInternal(inflater, R.layout.zdefender_fragment_layout, null, false, component);
    }

    public static ZdefenderFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZdefenderFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, using the same layout id as inflate.
        return (ZdefenderFragmentLayoutBinding) bind(component, view, R.layout.zdefender_fragment_layout);
    }

    @Nullable
    public ZDefenderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the generated subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ZDefenderViewModel viewModel);

    /**
     * This field is assigned in the constructor like the other three views, even though it is
     * declared at the end of the class.
     */
    @NonNull
    public final LottieAnimationView atomizerLevel;
}
