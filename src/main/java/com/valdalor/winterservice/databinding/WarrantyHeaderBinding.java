package com.valdalor.winterservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.R;

/**
 * Binding for the warranty header page: serial, report time, working time, charge cycles, first charge, revision and notes.
 */
public abstract class WarrantyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView serial;

  @NonNull
  public final android.widget.TextView reportDatetime;

  @NonNull
  public final android.widget.TextView workingTime;

  @NonNull
  public final android.widget.TextView chargeCycles;

  @NonNull
  public final android.widget.TextView firstCharge;

  @NonNull
  public final android.widget.TextView swRevision;

  @NonNull
  public final android.widget.TextView notes;

  @Bindable
  protected com.valdalor.winterservice.model.WarrantyDoc mDoc;

  protected WarrantyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView serial, android.widget.TextView reportDatetime, android.widget.TextView workingTime, android.widget.TextView chargeCycles, android.widget.TextView firstCharge, android.widget.TextView swRevision, android.widget.TextView notes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serial = serial;
    this.reportDatetime = reportDatetime;
    this.workingTime = workingTime;
    this.chargeCycles = chargeCycles;
    this.firstCharge = firstCharge;
    this.swRevision = swRevision;
    this.notes = notes;
  }

  public abstract void setDoc(@Nullable com.valdalor.winterservice.model.WarrantyDoc doc);

  @Nullable
  public com.valdalor.winterservice.model.WarrantyDoc getDoc() {
    return mDoc;
  }

  @NonNull
  public static WarrantyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WarrantyHeaderBinding>inflateInternal(inflater, R.layout.warranty_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WarrantyHeaderBinding bind(@NonNull View view) {
    return (WarrantyHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warranty_header);
  }
}
