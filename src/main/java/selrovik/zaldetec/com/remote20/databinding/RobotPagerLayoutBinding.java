/*
 * Declares the views and bindable variables of the robot_pager_layout binding, along with the
 * static helpers that create it. The pager, progress bar and tab layout are fixed at construction.
 * The four variables are written only through abstract setters supplied by a subclass, and each
 * getter returns the value last stored there. Every inflate and bind helper routes to
 * ViewDataBinding with the robot_pager_layout id, using DataBindingUtil's default component unless
 * one is passed in.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class RobotPagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;
    /**
     * Null until setViewModel is called; the implementation reads its channel and selected-mower
     * LiveData.
     */
    @Bindable
    protected MainViewModel mViewModel;
    @Bindable
    protected MowerViewModel mMowerViewModel;
    @Bindable
    protected FragmentManager mFragmentManager;
    @Bindable
    protected ViewPager.OnPageChangeListener mPagerListener;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected RobotPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager pager
        , ProgressBar progress
        , com.google.android.material.tabs.TabLayout tab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.progress = progress;
        this.tab = tab;
    }
    /**
     * The subclass setter decides whether a new value triggers a rebind.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setMowerViewModel(@Nullable MowerViewModel mowerViewModel);
    @Nullable
    public MowerViewModel getMowerViewModel() {
        return mMowerViewModel;
    }
    public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);
    @Nullable
    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }
    public abstract void setPagerListener(@Nullable ViewPager.OnPageChangeListener pagerListener);
    @Nullable
    public ViewPager.OnPageChangeListener getPagerListener() {
        return mPagerListener;
    }

    @NonNull
    public static RobotPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RobotPagerLayoutBinding>inflateInternal(inflater, R.layout.robot_pager_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RobotPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RobotPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached and gets no parent layout
        // params.
        return ViewDataBinding.<RobotPagerLayoutBinding>inflateInternal(inflater, R.layout.robot_pager_layout, null, false, component);
    }
    /**
     * Binds an already inflated view; the cast succeeds only if that view came from
     * robot_pager_layout.
     */
    public static RobotPagerLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RobotPagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RobotPagerLayoutBinding)bind(component, view, R.layout.robot_pager_layout);
    }
}
