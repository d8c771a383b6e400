/*
 * Holds the typed view fields and the view-model slot for the garage_home layout, plus factories
 * that inflate or bind that layout through ViewDataBinding. A subclass supplies setViewmodel and
 * the rebind logic, while this class only stores the views handed to its constructor and exposes
 * the model through getViewmodel. The overloads without a component argument delegate to the ones
 * taking DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel;

public abstract class GarageHomeBinding extends ViewDataBinding {
    public final AppCompatImageButton addBtn2;
    public final LinearLayout emptyLl;
    public final RecyclerView garage;
    public final MaterialButton pairButton2;
    public final AppCompatImageButton searchBtn;
    public final TextInputLayout searchLl;
    public final TextInputEditText searchTxt;
    public final TextView slogan;
    public final TextView title;
    public final View titleSeparator;
    public final RelativeLayout topLl;
    @Bindable
    protected GarageViewModel mViewmodel;

    /**
     * Implementations are expected to store the model and schedule a rebind of the views that
     * depend on it.
     */
    public abstract void setViewmodel(@Nullable GarageViewModel garageViewModel);

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
     * view argument is stored as given.
     */
    protected GarageHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton addBtn2, LinearLayout emptyLl, RecyclerView garage, MaterialButton pairButton2, AppCompatImageButton searchBtn, TextInputLayout searchLl, TextInputEditText searchTxt, TextView slogan, TextView title, View titleSeparator, RelativeLayout topLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn2 = addBtn2;
        this.emptyLl = emptyLl;
        this.garage = garage;
        this.pairButton2 = pairButton2;
        this.searchBtn = searchBtn;
        this.searchLl = searchLl;
        this.searchTxt = searchTxt;
        this.slogan = slogan;
        this.title = title;
        this.titleSeparator = titleSeparator;
        this.topLl = topLl;
    }

    @Nullable
    public GarageViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @NonNull
    public static GarageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GarageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GarageHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.garage_home, root, attachToRoot, component);
    }

    @NonNull
    public static GarageHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GarageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (GarageHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.garage_home, null, false, component);
    }

    /**
     * The view is expected to be the root of an already inflated garage_home layout.
     */
    public static GarageHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GarageHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base-class bind looks the layout up by R.layout.garage_home, and the result is cast
        // to this type.
        return (GarageHomeBinding) bind(component, view, R.layout.garage_home);
    }
}
