/*
 * Declares the binding contract for the promotions layout: it exposes the dealers button and holds
 * a bindable mower model and main view model, which the implementing class stores and reacts to.
 * Static inflate and bind helpers create or attach an instance for the connect_promotions_layout
 * layout, using DataBindingUtil's default component unless a component is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class ConnectPromotionsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton dealersBtn;
    @Bindable
    protected MowerBindingModel mMower;
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * The view comes from the view array that the implementing class maps, and the field count
     * sets how many observable slots the base class keeps.
     */
    protected ConnectPromotionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton dealersBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealersBtn = dealersBtn;
    }
    /**
     * Overrides are expected to store the value and request a rebind, so views update on the next
     * binding pass.
     */
    public abstract void setMower(@Nullable MowerBindingModel Mower);
    @Nullable
    public MowerBindingModel getMower() {
        return mMower;
    }
    public abstract void setViewModel(@Nullable MainViewModel ViewModel);
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ConnectPromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConnectPromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the inflated view to root only when attachToRoot is true; otherwise root serves
        // only for layout params.
        return androidx.databinding.ViewDataBinding.<ConnectPromotionsLayoutBinding>inflateInternal(inflater, R.layout.connect_promotions_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ConnectPromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConnectPromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with a null parent, so the caller must add the returned root view
        // itself.
        return androidx.databinding.ViewDataBinding.<ConnectPromotionsLayoutBinding>inflateInternal(inflater, R.layout.connect_promotions_layout, null, false, component);
    }
    public static ConnectPromotionsLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConnectPromotionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from connect_promotions_layout.
        return (ConnectPromotionsLayoutBinding)bind(component, view, R.layout.connect_promotions_layout);
    }
}
