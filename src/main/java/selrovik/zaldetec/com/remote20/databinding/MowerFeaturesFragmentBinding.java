/*
 * Declares the view handles and the MainViewModel variable of the mower features layout, plus
 * static factories that inflate R.layout.mower_features_fragment or bind an already inflated view
 * through ViewDataBinding. setViewModel is abstract and MowerFeaturesFragmentBindingImpl
 * implements it with dirty-flag tracking; getViewModel returns whatever was last stored in
 * mViewModel.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;

/**
 * Each public final view field is assigned once in the constructor and is annotated non-null, so
 * callers can use views such as featuresRv or updateBtn directly without findViewById.
 */
public abstract class MowerFeaturesFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected MainViewModel mViewModel;
    // views
    @NonNull
    public final Guideline center;
    @NonNull
    public final TextView connectFeature;
    @NonNull
    public final RecyclerView connectFeaturesRv;
    @NonNull
    public final TextView descr;
    @NonNull
    public final RecyclerView featuresRv;
    @NonNull
    public final Guideline headerGuide2;
    @NonNull
    public final MaterialButton manualBtn;
    @NonNull
    public final TextView mowerFeature;
    @NonNull
    public final AppCompatImageView robotImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout shortcut;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialButton updateBtn;

    /**
     * _localFieldCount is passed to ViewDataBinding to size its observer slots, and the subclass
     * passes 2; the view arguments arrive in alphabetical field order, not layout order, so a
     * subclass must cast its bindings array entries in this same sequence.
     */
    protected MowerFeaturesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline center
        , TextView connectFeature
        , RecyclerView connectFeaturesRv
        , TextView descr
        , RecyclerView featuresRv
        , Guideline headerGuide2
        , MaterialButton manualBtn
        , TextView mowerFeature
        , AppCompatImageView robotImage
        , NestedScrollView scrollView
        , ConstraintLayout shortcut
        , TextView title
        , MaterialButton updateBtn
        ) {
        // The super call must come first; the views are assigned after it because the fields are
        // final and have no other initializer.
        super(_bindingComponent, _root, _localFieldCount);
        this.center = center;
        this.connectFeature = connectFeature;
        this.connectFeaturesRv = connectFeaturesRv;
        this.descr = descr;
        this.featuresRv = featuresRv;
        this.headerGuide2 = headerGuide2;
        this.manualBtn = manualBtn;
        this.mowerFeature = mowerFeature;
        this.robotImage = robotImage;
        this.scrollView = scrollView;
        this.shortcut = shortcut;
        this.title = title;
        this.updateBtn = updateBtn;
    }
    /**
     * Implementations store the model and schedule a rebind; the Impl below shows which views each
     * change refreshes.
     */
    public abstract void setViewModel( @Nullable MainViewModel viewModel);
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MowerFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MowerFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated view is
        // not added to it.
        return (MowerFeaturesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mower_features_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MowerFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MowerFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container.
        return (MowerFeaturesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mower_features_fragment, null, false, bindingComponent);
    }
    public static MowerFeaturesFragmentBinding bind(@NonNull View view) {
        // The view must come from mower_features_fragment, since the layout id passed below is
        // what selects the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MowerFeaturesFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MowerFeaturesFragmentBinding)bind(bindingComponent, view, R.layout.mower_features_fragment);
    }
}
