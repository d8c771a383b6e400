/*
 * Abstract binding for the history timeline fragment layout. It holds final references to eight of
 * the layout's views and the bindable history view model. Its static inflate and bind factories
 * all resolve to that layout. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the work through
 * ViewDataBinding.inflateInternal or bind.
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

import selrovik.zaldetec.com.remote20.R;

public abstract class HistoryTimelineFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView dateRange;
    @NonNull
    public final android.widget.TextView eventsLabel;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView image;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView mainAnimation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContent;
    @NonNull
    public final com.google.android.material.button.MaterialButton results;
    @NonNull
    public final com.google.android.material.button.MaterialButton results0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView timeline;
    @Bindable
    protected selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel mViewModel;

    /**
     * The view references are assigned once here and never change. _localFieldCount is handed to
     * ViewDataBinding as the number of observable fields the concrete binding will register.
     */
    protected HistoryTimelineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dateRange, android.widget.TextView eventsLabel
        , com.airbnb.lottie.LottieAnimationView image, com.airbnb.lottie.LottieAnimationView mainAnimation
        , androidx.constraintlayout.widget.ConstraintLayout mainContent
        , com.google.android.material.button.MaterialButton results
        , com.google.android.material.button.MaterialButton results0
        , androidx.recyclerview.widget.RecyclerView timeline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateRange = dateRange;
        this.eventsLabel = eventsLabel;
        this.image = image;
        this.mainAnimation = mainAnimation;
        this.mainContent = mainContent;
        this.results = results;
        this.results0 = results0;
        this.timeline = timeline;
    }

    @NonNull
    public static HistoryTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view is inflated detached, using the default binding
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses null as parent and false for attaching, so the returned binding's root is not added
        // to any view group.
        return (HistoryTimelineFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.history_timeline_fragment, null, false, component);
    }

    @NonNull
    public static HistoryTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; root may be null only
        // when attachToRoot is false, as with LayoutInflater.
        return (HistoryTimelineFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.history_timeline_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HistoryTimelineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryTimelineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast holds only when the view was inflated from
        // history_timeline_fragment.
        return (HistoryTimelineFragmentBinding)bind(component, view, R.layout.history_timeline_fragment);
    }
    /**
     * Abstract so the concrete binding can raise its own dirty flag and request a rebind whenever
     * the view model changes.
     */
    public abstract void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel ViewModel);

    @Nullable
    public selrovik.zaldetec.com.remote20.authenticated.connect.BaseHistoryViewModel getViewModel() {
        // Returns the last value given to setViewModel, or null if none has been set.
        return mViewModel;
    }
}
