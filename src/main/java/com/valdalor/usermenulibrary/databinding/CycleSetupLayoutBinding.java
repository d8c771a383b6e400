package com.valdalor.usermenulibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.R;
import com.valdalor.usermenulibrary.definitions.am4000.defs.TimeCycleViewModel;

/**
 * Base type for cycle_setup_layout. It exposes the included header and cycle time bindings and
 * holds the bound TimeCycleViewModel. Subclasses implement setCycle.
 */
public abstract class CycleSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CycleTimeLayoutBinding cycleSetup;

  @NonNull
  public final SheetHeaderLayoutBinding header;

  /**
   * Changed only through setCycle. It is null until setCycle is called.
   */
  @Bindable
  protected TimeCycleViewModel mCycle;

  protected CycleSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleTimeLayoutBinding cycleSetup, SheetHeaderLayoutBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleSetup = cycleSetup;
    this.header = header;
  }

  public abstract void setCycle(@Nullable TimeCycleViewModel Cycle);

  @Nullable
  public TimeCycleViewModel getCycle() {
    return mCycle;
  }

  @NonNull
  public static CycleSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CycleSetupLayoutBinding)ViewDataBinding.<CycleSetupLayoutBinding>inflateInternal(inflater, R.layout.cycle_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CycleSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached.
    return (CycleSetupLayoutBinding)ViewDataBinding.<CycleSetupLayoutBinding>inflateInternal(inflater, R.layout.cycle_setup_layout, null, false, component);
  }

  public static CycleSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CycleSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CycleSetupLayoutBinding)bind(component, view, R.layout.cycle_setup_layout);
  }
}
