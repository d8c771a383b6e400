/*
 * Declares the area statistics screen's binding: a scrollable page with an included sheet header,
 * a bar container and five help text views. Three bindable variables hold the area manager, a
 * single area and the area list. The subclass forwards the area manager and area list into an
 * inner scroll-layout binding. The static factories all resolve through the area_stat_layout id,
 * and callers set variables after inflating.
 */
package com.valdalor.usermenulibrary.databinding;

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

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.AreaManager;
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel;

import java.util.List;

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
   * Binding of the included sheet header; its label is filled by the subclass on a full rebind.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView wireDistanceHelp;

  /**
   * Backing fields for the three bindable variables; the getters below return them and the
   * subclass setters assign them.
   */
  @Bindable
  protected AreaManager mAreaManager;

  @Bindable
  protected SecondaryAreaViewModel mArea;

  @Bindable
  protected List<SecondaryAreaViewModel> mAreaList;

  /**
   * The subclass passes the seven resolved views; _localFieldCount is the number of observed
   * fields, used for the header and the area.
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

  /**
   * Setters for the three variables. Whether a setter marks the binding dirty and schedules a
   * rebind depends on the subclass implementation.
   */
  public abstract void setAreaManager(@Nullable AreaManager areaManager);

  public abstract void setArea(@Nullable SecondaryAreaViewModel area);

  public abstract void setAreaList(@Nullable List<SecondaryAreaViewModel> areaList);

  @Nullable
  public AreaManager getAreaManager() {
    return mAreaManager;
  }

  @Nullable
  public SecondaryAreaViewModel getArea() {
    return mArea;
  }

  @Nullable
  public List<SecondaryAreaViewModel> getAreaList() {
    return mAreaList;
  }

  /**
   * Inflates area_stat_layout with the default binding component; root only supplies layout
   * parameters unless attachToRoot is true.
   */
  @NonNull
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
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

  /**
   * Binds an existing view, which must come from area_stat_layout.
   */
  public static AreaStatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaStatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AreaStatLayoutBinding)bind(component, view, R.layout.area_stat_layout);
  }
}
