/*
 * Holds the close button, save button and title text of sheet_header_layout together with two
 * bindable variables, a label string and a nullable hideButtons flag. It also provides static
 * inflate and bind helpers for that layout. Setters are left to subclasses; the getters here
 * return the last stored value, which is null until a setter runs.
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

public abstract class SheetHeaderLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton saveBtn;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    protected java.lang.String mLabel;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected java.lang.Boolean mHideButtons;

    /**
     * Only the three views are captured here; both variables start as null.
     */
    protected SheetHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton closeBtn
        , androidx.appcompat.widget.AppCompatImageButton saveBtn
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.saveBtn = saveBtn;
        this.titleText = titleText;
    }

    public abstract void setLabel(@Nullable java.lang.String Label);
    @Nullable
    public java.lang.String getLabel() {
        return mLabel;
    }
    public abstract void setHideButtons(@Nullable java.lang.Boolean HideButtons);
    @Nullable
    public java.lang.Boolean getHideButtons() {
        return mHideButtons;
    }

    @NonNull
    public static SheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; otherwise root only supplies layout
        // parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SheetHeaderLayoutBinding>inflateInternal(inflater, R.layout.sheet_header_layout, root, attachToRoot, component);
    }
    @NonNull
    public static SheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SheetHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SheetHeaderLayoutBinding>inflateInternal(inflater, R.layout.sheet_header_layout, null, false, component);
    }
    public static SheetHeaderLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from sheet_header_layout; the cast in the overload below
        // relies on that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SheetHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SheetHeaderLayoutBinding)bind(component, view, R.layout.sheet_header_layout);
    }
}
