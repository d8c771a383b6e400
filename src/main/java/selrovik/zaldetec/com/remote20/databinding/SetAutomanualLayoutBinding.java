/*
 * Holds the views of set_automanual_layout and the CommandPresenter variable, and offers the
 * static inflate and bind entry points that create a binding for that layout. A subclass supplies
 * setPresenter, which stores the presenter and schedules a rebind; getPresenter only returns the
 * stored field.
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

public abstract class SetAutomanualLayoutBinding extends ViewDataBinding {

    public final com.google.android.material.switchmaterial.SwitchMaterial autoSw;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton send;
    @NonNull
    public final android.widget.TextView slogan;
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline v25guide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline v75guide;
    /**
     * Written only through the concrete setPresenter; it is null until that is called.
     */
    @Bindable
    protected selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter mPresenter;

    protected SetAutomanualLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.switchmaterial.SwitchMaterial autoSw
        , com.google.android.material.button.MaterialButton cancel
        , com.google.android.material.button.MaterialButton send
        , android.widget.TextView slogan
        , android.widget.TextView status
        , androidx.constraintlayout.widget.Guideline v25guide
        , androidx.constraintlayout.widget.Guideline v75guide
    ) {
        // _localFieldCount tells the base class how many observed slots the subclass uses. The
        // view fields are assigned once here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoSw = autoSw;
        this.cancel = cancel;
        this.send = send;
        this.slogan = slogan;
        this.status = status;
        this.v25guide = v25guide;
        this.v75guide = v75guide;
    }

    public abstract void setPresenter(@Nullable selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter Presenter);
    @Nullable
    public selrovik.zaldetec.com.remote20.arch.ui.connect.CommandPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component; the overloads that take a component explicitly
        // are deprecated in favour of these.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SetAutomanualLayoutBinding>inflateInternal(inflater, R.layout.set_automanual_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SetAutomanualLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SetAutomanualLayoutBinding>inflateInternal(inflater, R.layout.set_automanual_layout, null, false, component);
    }
    public static SetAutomanualLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated view. The cast in the overload below assumes the view came
        // from set_automanual_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SetAutomanualLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SetAutomanualLayoutBinding)bind(component, view, R.layout.set_automanual_layout);
    }
}
