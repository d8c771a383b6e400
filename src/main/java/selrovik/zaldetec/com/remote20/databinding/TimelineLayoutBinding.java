/*
 * Declares the view fields and the view-model variable of the timeline screen layout, and offers
 * static entry points that inflate R.layout.timeline_layout or attach to an already inflated view.
 * The concrete subclass fills the fields through the constructor and implements setViewModel.
 * Callers reach an instance through the inflate and bind methods, which cast the library's result
 * to this type.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel;

public abstract class TimelineLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final LottieAnimationView mainAnimation;
    @NonNull
    public final TabItem month;
    @NonNull
    public final TextView noResults;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final RecyclerView timeline;
    @NonNull
    public final TabItem today;
    @NonNull
    public final TabItem week;

    // variables
    @Bindable
    protected ConnectHistoryViewModel mViewModel;

    /**
     * Receives views already cast by the subclass from the mapped array; _localFieldCount, the
     * number of observable slots the subclass uses, goes to ViewDataBinding unchanged.
     */
    protected TimelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView loadingText
        , com.airbnb.lottie.LottieAnimationView mainAnimation
        , com.google.android.material.tabs.TabItem month
        , android.widget.TextView noResults
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.recyclerview.widget.RecyclerView timeline
        , com.google.android.material.tabs.TabItem today
        , com.google.android.material.tabs.TabItem week
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingText = loadingText;
        this.mainAnimation = mainAnimation;
        this.month = month;
        this.noResults = noResults;
        this.tabs = tabs;
        this.timeline = timeline;
        this.today = today;
        this.week = week;
    }
    /**
     * The implementation stores the model in mViewModel and schedules a rebind; getViewModel only
     * returns that field.
     */
    public abstract void setViewModel(@Nullable ConnectHistoryViewModel ViewModel);
    @Nullable
    public ConnectHistoryViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (TimelineLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeline_layout, root, attachToRoot, component);
    }
    @NonNull
    public static TimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is detached until the caller adds it
        // somewhere.
        return (TimelineLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeline_layout, null, false, component);
    }
    @NonNull
    public static TimelineLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimelineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from timeline_layout instead of inflating a new one.
        return (TimelineLayoutBinding)bind(component, view, R.layout.timeline_layout);
    }
}
