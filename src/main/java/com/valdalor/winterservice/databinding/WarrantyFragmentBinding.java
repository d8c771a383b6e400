/*
 * Declares the view handles and the view-model variable for the warranty_fragment layout, plus
 * static factories that inflate that layout or attach to it. Each public factory without a
 * component argument passes DataBindingUtil's default component to its deprecated Object-typed
 * twin. That twin then calls ViewDataBinding's inflateInternal or bind with the layout id. The
 * concrete subclass supplies setViewModel and all the rebind logic.
 */
package com.valdalor.winterservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valdalor.winterservice.R;
import com.valdalor.winterservice.ui.list.WarrantyLiteViewModel;

/**
 * The class is abstract: the factories return a subclass, which fills these final fields from
 * views found in the inflated layout.
 */
public abstract class WarrantyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView docsList;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RelativeLayout loadingLl;

  @NonNull
  public final MaterialButton nextPageBtn;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final LinearLayout noResultLl;

  @NonNull
  public final TextView pageIndex;

  @NonNull
  public final MaterialButton prevPageBtn;

  @Bindable
  protected WarrantyLiteViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register,
   * and each view argument must already be the matching view found in the layout.
   */
  protected WarrantyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView docsList, ConstraintLayout header, RelativeLayout loadingLl,
      MaterialButton nextPageBtn, TextView noResult, LinearLayout noResultLl, TextView pageIndex,
      MaterialButton prevPageBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docsList = docsList;
    this.header = header;
    this.loadingLl = loadingLl;
    this.nextPageBtn = nextPageBtn;
    this.noResult = noResult;
    this.noResultLl = noResultLl;
    this.pageIndex = pageIndex;
    this.prevPageBtn = prevPageBtn;
  }

  public abstract void setViewModel(@Nullable WarrantyLiteViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public WarrantyLiteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WarrantyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static WarrantyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, whatever root is passed.
    return ViewDataBinding.<WarrantyFragmentBinding>inflateInternal(inflater, R.layout.warranty_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WarrantyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static WarrantyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach are what the one-argument overload relies on.
    return ViewDataBinding.<WarrantyFragmentBinding>inflateInternal(inflater, R.layout.warranty_fragment, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from warranty_fragment instead of inflating a new
   * one.
   */
  public static WarrantyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static WarrantyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being of this type.
    return (WarrantyFragmentBinding)bind(component, view, R.layout.warranty_fragment);
  }
}
