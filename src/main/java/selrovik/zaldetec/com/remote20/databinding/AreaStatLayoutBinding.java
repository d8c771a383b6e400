/*
 * Declares the typed handle for the area statistics layout. It exposes the layout's views, an
 * included header binding, and three bindable values: an AreaManager, one SecondaryAreaViewModel
 * and a list of them. Each value has an abstract setter for the concrete binding to supply and a
 * getter that returns the protected field as last stored, which is null until set. Static
 * factories inflate this layout or attach to an existing view, forwarding the default component
 * when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel;

public abstract class AreaStatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final TextView dimensionHelp;

  @NonNull
  public final TextView directionHelp;

  @NonNull
  public final TextView ecomodeHelp;

  /**
   * The header is the nested binding of an included layout, so its views are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView wireDistanceHelp;

  @Bindable
  protected AreaManager mAreaManager;

  @Bindable
  protected SecondaryAreaViewModel mArea;

  @Bindable
  protected List<SecondaryAreaViewModel> mAreaList;

  /**
   * The views and the included binding are passed in by position and stored once. The three
   * bindable fields start as null.
   */
  protected AreaStatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout barLayout, TextView dimensionHelp, TextView directionHelp,
      TextView ecomodeHelp, SheetHeaderLayoutBinding header, TextView textView7,
      TextView wireDistanceHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLayout = barLayout;
    this.dimensionHelp = dimensionHelp;
    this.directionHelp = directionHelp;
    this.ecomodeHelp = ecomodeHelp;
    this.header = header;
    this.textView7 = textView7;
    this.wireDistanceHelp = wireDistanceHelp;
  }

  public abstract void setAreaManager(@Nullable AreaManager areaManager);

  @Nullable
  public AreaManager getAreaManager() {
    return mAreaManager;
  }

  public abstract void setArea(@Nullable SecondaryAreaViewModel area);

  @Nullable
  public SecondaryAreaViewModel getArea() {
    return mArea;
  }

  public abstract void setAreaList(@Nullable List<SecondaryAreaViewModel> areaList);

  /**
   * Returns the stored reference itself, so the caller shares the same list object the binding
   * holds.
   */
  @Nullable
  public List<SecondaryAreaViewModel> getAreaList() {
    return mAreaList;
  }

  @NonNull
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only gets layout
    // parameters from it.
    return ViewDataBinding.<AreaStatLayoutBinding>inflateInternal(inflater, R.layout.area_stat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AreaStatLayoutBinding>inflateInternal(inflater, R.layout.area_stat_layout, null, false, component);
  }

  public static AreaStatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaStatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AreaStatLayoutBinding)bind(component, view, R.layout.area_stat_layout);
  }
}
