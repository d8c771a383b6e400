/*
 * Connects the area_stat_scroll_layout resource to typed view references and to three bindable
 * variables: an AreaManager, one SecondaryAreaViewModel and a list of them. The static inflate
 * overloads build a new view tree through ViewDataBinding.inflateInternal, while bind wraps a view
 * that is already inflated. Overloads that take no component pass DataBindingUtil's default
 * component. A concrete subclass supplies the constructor arguments and implements the three
 * abstract setters, so it decides how a variable change reaches the views; the getters return the
 * protected fields, which stay null until set.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.AreaManager;
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel;

import java.util.List;

public abstract class AreaStatScrollLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a1;

  @NonNull
  public final ImageView a2;

  @NonNull
  public final ImageView a3;

  @NonNull
  public final ImageView a4;

  @NonNull
  public final ImageView a5;

  @NonNull
  public final ImageView a6;

  @NonNull
  public final ImageView a7;

  @NonNull
  public final ImageView a8;

  @NonNull
  public final View area1;

  @NonNull
  public final View area2;

  @NonNull
  public final View area3;

  @NonNull
  public final View area4;

  @NonNull
  public final View area5;

  @NonNull
  public final View area6;

  @NonNull
  public final View area7;

  @NonNull
  public final View area8;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guide0;

  @NonNull
  public final Guideline guide1000;

  @NonNull
  public final Guideline guide2000;

  @NonNull
  public final Guideline guideArea1;

  @NonNull
  public final Guideline guideArea2;

  @NonNull
  public final Guideline guideArea3;

  @NonNull
  public final Guideline guideArea4;

  @NonNull
  public final Guideline guideArea5;

  @NonNull
  public final Guideline guideArea6;

  @NonNull
  public final Guideline guideArea7;

  @NonNull
  public final Guideline guideArea8;

  @NonNull
  public final Guideline guideMax;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view6;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @Bindable
  protected AreaManager mAreaManager;

  /**
   * Holds a single area value, separate from mAreaList; nothing here requires it to be an element
   * of that list.
   */
  @Bindable
  protected SecondaryAreaViewModel mArea;

  @Bindable
  protected List<SecondaryAreaViewModel> mAreaList;

  /**
   * _localFieldCount goes to the base class, which uses it to size its tracking of observable
   * fields. Most view parameters share the type View, so swapped arguments still compile but store
   * the wrong views in the fields.
   */
  protected AreaStatScrollLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a1, ImageView a2, ImageView a3, ImageView a4, ImageView a5, ImageView a6,
      ImageView a7, ImageView a8, View area1, View area2, View area3, View area4, View area5,
      View area6, View area7, View area8, ConstraintLayout constraintLayout, Guideline guide0,
      Guideline guide1000, Guideline guide2000, Guideline guideArea1, Guideline guideArea2,
      Guideline guideArea3, Guideline guideArea4, Guideline guideArea5, Guideline guideArea6,
      Guideline guideArea7, Guideline guideArea8, Guideline guideMax, View view10, View view11,
      View view12, View view13, View view14, View view15, View view16, View view17, View view6,
      View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.area1 = area1;
    this.area2 = area2;
    this.area3 = area3;
    this.area4 = area4;
    this.area5 = area5;
    this.area6 = area6;
    this.area7 = area7;
    this.area8 = area8;
    this.constraintLayout = constraintLayout;
    this.guide0 = guide0;
    this.guide1000 = guide1000;
    this.guide2000 = guide2000;
    this.guideArea1 = guideArea1;
    this.guideArea2 = guideArea2;
    this.guideArea3 = guideArea3;
    this.guideArea4 = guideArea4;
    this.guideArea5 = guideArea5;
    this.guideArea6 = guideArea6;
    this.guideArea7 = guideArea7;
    this.guideArea8 = guideArea8;
    this.guideMax = guideMax;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view6 = view6;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Abstract, so the concrete subclass decides whether and when setting the manager updates the
   * views.
   */
  public abstract void setAreaManager(@Nullable AreaManager areaManager);

  /**
   * Returns null both before any setAreaManager call and after setAreaManager(null).
   */
  @Nullable
  public AreaManager getAreaManager() {
    return mAreaManager;
  }

  public abstract void setArea(@Nullable SecondaryAreaViewModel area);

  @Nullable
  public SecondaryAreaViewModel getArea() {
    return mArea;
  }

  /**
   * Accepts null as well as an empty list; how each case is shown depends on the subclass
   * implementation.
   */
  public abstract void setAreaList(@Nullable List<SecondaryAreaViewModel> areaList);

  @Nullable
  public List<SecondaryAreaViewModel> getAreaList() {
    return mAreaList;
  }

  /**
   * When root is non-null, its layout parameters apply to the inflated root; attachToRoot true
   * also adds the new tree to root.
   */
  @NonNull
  public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so custom binding adapters registered as the default are
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates area_stat_scroll_layout; the generic
    // argument types the returned binding.
    return ViewDataBinding.<AreaStatScrollLayoutBinding>inflateInternal(inflater, R.layout.area_stat_scroll_layout, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AreaStatScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AreaStatScrollLayoutBinding>inflateInternal(inflater, R.layout.area_stat_scroll_layout, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated area_stat_scroll_layout, because the layout
   * id passed on is fixed.
   */
  public static AreaStatScrollLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AreaStatScrollLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns a plain ViewDataBinding.
    return (AreaStatScrollLayoutBinding)bind(component, view, R.layout.area_stat_scroll_layout);
  }
}
