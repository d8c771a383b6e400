/*
 * Declares the abstract binding for the R.layout.scedule_item_slider_layout row: nine view fields
 * and four bindable variables (area count, icon, click handler and a TimeCycleViewModel). The
 * subclass supplies the setters and keeps the views in step with these variables. The static
 * inflate and bind methods build or attach an instance through ViewDataBinding and
 * DataBindingUtil, so callers never construct it directly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;
import selrovik.zaldetec.com.remote20.authenticated.usermenu.pages.DayScheduleSettingsFragment;

/**
 * The view fields are final and set once in the constructor. The m-prefixed variables change only
 * through the abstract setters, which the subclass must override so that each change also
 * schedules a rebind.
 */
public abstract class SceduleItemSliderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaLabel;

  @NonNull
  public final LinearLayout areas;

  @NonNull
  public final TextView borderCutLabel;

  @NonNull
  public final MaterialButtonToggleGroup bordercutGrp;

  @NonNull
  public final AppCompatImageView cycleIndex;

  @NonNull
  public final TextView cycleTimeText;

  @NonNull
  public final AppCompatImageButton deleteBtn;

  @NonNull
  public final MaterialButton disabled;

  @NonNull
  public final MaterialButton enabled;

  /**
   * Bound integer that the subclass compares with 4 to decide whether the upper area buttons are
   * visible.
   */
  @Bindable
  protected int mAreaCount;

  @Bindable
  protected Drawable mIcon;

  /**
   * Nullable listener. It is read at click time, so clicks made while it is null do nothing.
   */
  @Bindable
  protected DayScheduleSettingsFragment.OnDayScheduleClickListener mHandler;

  /**
   * Nullable cycle model. The subclass registers it for change notifications, so edits to it
   * trigger a rebind.
   */
  @Bindable
  protected TimeCycleViewModel mCycle;

  /**
   * Callers pass the views already found in the inflated tree. The local field count tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected SceduleItemSliderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaLabel, LinearLayout areas, TextView borderCutLabel,
      MaterialButtonToggleGroup bordercutGrp, AppCompatImageView cycleIndex, TextView cycleTimeText,
      AppCompatImageButton deleteBtn, MaterialButton disabled, MaterialButton enabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaLabel = areaLabel;
    this.areas = areas;
    this.borderCutLabel = borderCutLabel;
    this.bordercutGrp = bordercutGrp;
    this.cycleIndex = cycleIndex;
    this.cycleTimeText = cycleTimeText;
    this.deleteBtn = deleteBtn;
    this.disabled = disabled;
    this.enabled = enabled;
  }

  /**
   * Each setter must store the value in its m-field, mark it dirty and request a rebind. The
   * getters below only return the stored field.
   */
  public abstract void setAreaCount(int areaCount);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setHandler(@Nullable DayScheduleSettingsFragment.OnDayScheduleClickListener handler);

  public abstract void setCycle(@Nullable TimeCycleViewModel cycle);

  public int getAreaCount() {
    return mAreaCount;
  }

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @Nullable
  public DayScheduleSettingsFragment.OnDayScheduleClickListener getHandler() {
    return mHandler;
  }

  @Nullable
  public TimeCycleViewModel getCycle() {
    return mCycle;
  }

  /**
   * Uses the default binding component. Passing attachToRoot true adds the row to root during
   * inflation.
   */
  @NonNull
  public static SceduleItemSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceduleItemSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the concrete binding for it, cast to this
    // type.
    return ViewDataBinding.<SceduleItemSliderLayoutBinding>inflateInternal(inflater, R.layout.scedule_item_slider_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SceduleItemSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceduleItemSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<SceduleItemSliderLayoutBinding>inflateInternal(inflater, R.layout.scedule_item_slider_layout, null, false, component);
  }

  public static SceduleItemSliderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceduleItemSliderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from scedule_item_slider_layout.
    return (SceduleItemSliderLayoutBinding)bind(component, view, R.layout.scedule_item_slider_layout);
  }
}
