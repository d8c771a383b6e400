/*
 * Abstract data-binding class for the mower_menu_info layout. It holds four bindable variables (a
 * mower view model, a main view model, a page number and an application descriptor), and a
 * subclass implements their setters. Static factories inflate the layout or attach to an existing
 * view. The non-deprecated inflate and bind overloads pass the default binding component to their
 * deprecated counterparts, which hand the layout id to the ViewDataBinding helpers and return the
 * resulting binding.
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

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class MowerMenuInfoBinding extends ViewDataBinding {
    @Bindable
    protected MowerViewModel mViewmodel;
    @Bindable
    protected MainViewModel mMainViewmodel;
    /**
     * Plain int, so it reads 0 until a page is set.
     */
    @Bindable
    protected int mPage;
    @Bindable
    protected ApplicationFunctionalityDescriptor mApp;

    /**
     * Only subclasses call this; _localFieldCount is the number of observable slots the subclass
     * will register for change tracking.
     */
    protected MowerMenuInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewmodel(@Nullable MowerViewModel viewmodel);

    /**
     * The viewmodel
     * @return The viewmodel
     */
    @Nullable
    public MowerViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setMainViewmodel(@Nullable MainViewModel mainViewmodel);

    /**
     * The MainViewmodel
     * @return The MainViewmodel
     */
    @Nullable
    public MainViewModel getMainViewmodel() {
        return mMainViewmodel;
    }

    public abstract void setPage(int page);

    /**
     * The page
     * @return The page
     */
    public int getPage() {
        return mPage;
    }

    public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor app);

    /**
     * The app
     * @return The app
     */
    @Nullable
    public ApplicationFunctionalityDescriptor getApp() {
        return mApp;
    }

    @NonNull
    public static MowerMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add getRoot() to the hierarchy itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MowerMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mower_menu_info, root, attachToRoot, component);
    }

    @NonNull
    public static MowerMenuInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MowerMenuInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout_ attributes on the layout's root element are not applied
        // until the view is added to a container.
        return ViewDataBinding.<MowerMenuInfoBinding>inflateInternal(inflater, R.layout.mower_menu_info, null, false, component);
    }

    @NonNull
    public static MowerMenuInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MowerMenuInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a mower_menu_info layout so that the returned binding is of
        // this type.
        return (MowerMenuInfoBinding)bind(component, view, R.layout.mower_menu_info);
    }
}
