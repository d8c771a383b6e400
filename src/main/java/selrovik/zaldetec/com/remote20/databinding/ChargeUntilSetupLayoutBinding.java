/*
 * Base binding for charge_until_setup_layout: it holds the cancel and send buttons, the slogan and
 * time text views, a WeekView, and the ChargeUntil value they show. setCharge is left to a
 * subclass, which stores the value in mCharge; getCharge returns whatever was last stored. Every
 * static inflate and bind overload passes R.layout.charge_until_setup_layout to ViewDataBinding.
 * Overloads that receive no component fall back to DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.button.MaterialButton;
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil;

import it.valsavik.ambrogiolibrary.customview.WeekView;

import selrovik.zaldetec.com.remote20.R;

public abstract class ChargeUntilSetupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final MaterialButton send;

    @NonNull
    public final TextView slogan;

    @NonNull
    public final TextView time;

    @NonNull
    public final WeekView weekView;

    /**
     * Written only through setCharge implementations; it is null until a charge is set.
     */
    @Bindable
    protected ChargeUntil mCharge;

    /**
     * The views arrive already located from the inflated layout and are kept in final fields, so
     * they cannot be swapped later.
     */
    protected ChargeUntilSetupLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton cancel, MaterialButton send, TextView slogan,
            TextView time, WeekView weekView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.send = send;
        this.slogan = slogan;
        this.time = time;
        this.weekView = weekView;
    }

    /**
     * Implementations store the value in mCharge and schedule a rebind so the views pick it up.
     */
    public abstract void setCharge(@Nullable ChargeUntil Charge);

    @Nullable
    public ChargeUntil getCharge() {
        // Returns the last value given to setCharge, or null before the first call.
        return mCharge;
    }

    @NonNull
    public static ChargeUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ChargeUntilSetupLayoutBinding>inflateInternal(inflater, R.layout.charge_until_setup_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ChargeUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeUntilSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must attach the returned view
        // itself.
        return ViewDataBinding.<ChargeUntilSetupLayoutBinding>inflateInternal(inflater, R.layout.charge_until_setup_layout, null, false, component);
    }

    public static ChargeUntilSetupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChargeUntilSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to build for a view inflated from
        // charge_until_setup_layout.
        return (ChargeUntilSetupLayoutBinding)bind(component, view, R.layout.charge_until_setup_layout);
    }
}
