/*
 * Abstract binding for the home shortcut layout. It holds final references to a menu RecyclerView,
 * its LinearLayout container and a title text, plus two bindable variables: a handler and a
 * shortcut view model. Static inflate and bind factories resolve to home_shortcut_layout. The
 * overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones.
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

public abstract class HomeShortcutLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mainMenu;
    @NonNull
    public final android.widget.LinearLayout mainMenuContainer;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface mHandler;
    @Bindable
    protected selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel mViewModel;

    /**
     * The three views are fixed at construction. _localFieldCount goes to ViewDataBinding as the
     * number of observable fields the concrete binding registers.
     */
    protected HomeShortcutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView mainMenu
        , android.widget.LinearLayout mainMenuContainer
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainMenu = mainMenu;
        this.mainMenuContainer = mainMenuContainer;
        this.title = title;
    }

    @NonNull
    public static HomeShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a view group.
        return (HomeShortcutLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_shortcut_layout, null, false, component);
    }

    @NonNull
    public static HomeShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null only when attachToRoot is false. When it is true, the inflated layout
        // becomes a child of root.
        return (HomeShortcutLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_shortcut_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeShortcutLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeShortcutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from home_shortcut_layout.
        return (HomeShortcutLayoutBinding)bind(component, view, R.layout.home_shortcut_layout);
    }

    /**
     * Abstract so the concrete binding can mark its own dirty state and rebind when the handler
     * changes.
     */
    public abstract void setHandler(@Nullable it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface Handler);

    @Nullable
    public it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface getHandler() {
        return mHandler;
    }

    /**
     * Same contract as setHandler, for the view model variable.
     */
    public abstract void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel ViewModel);

    @Nullable
    public selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel getViewModel() {
        // Returns the last view model given to setViewModel, or null if none was set.
        return mViewModel;
    }
}
