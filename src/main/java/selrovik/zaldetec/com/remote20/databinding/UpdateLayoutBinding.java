/*
 * Declares typed view and variable holders for the update_layout screen, leaving the rebind logic
 * to a subclass. Every inflate and bind overload resolves to that one layout resource and returns
 * this type; overloads without a component pass the data binding default component. Callers read
 * views through the public final fields and set the mower and board variables through the abstract
 * setters.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public abstract class UpdateLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the subclass's bindings array and is
   * not reassigned afterwards.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView robotImage;

  @NonNull
  public final RecyclerView rview;

  @NonNull
  public final TextView stepsCounter;

  @NonNull
  public final TextView title;

  /**
   * Bindable variables are written only by the subclass setters and read back through the getters
   * below.
   */
  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected BaseBoard mBoard;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners.
   */
  protected UpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityMain, AppCompatImageView bg, AppCompatImageView robotImage,
      RecyclerView rview, TextView stepsCounter, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.bg = bg;
    this.robotImage = robotImage;
    this.rview = rview;
    this.stepsCounter = stepsCounter;
    this.title = title;
  }

  /**
   * Implementations decide whether setting the mower registers a listener and schedules a rebind.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  @Nullable
  public MowerBindingModel getMower() {
    return mMower;
  }

  public abstract void setBoard(@Nullable BaseBoard board);

  @Nullable
  public BaseBoard getBoard() {
    return mBoard;
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root may be null when attaching
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource named here must stay the same one used by bind below.
    return ViewDataBinding.<UpdateLayoutBinding>inflateInternal(inflater, R.layout.update_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false attach, so the view is inflated without a parent's layout
    // parameters.
    return ViewDataBinding.<UpdateLayoutBinding>inflateInternal(inflater, R.layout.update_layout, null, false, component);
  }

  @NonNull
  public static UpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by update_layout, which is why the result can be cast to this type.
    return (UpdateLayoutBinding)bind(component, view, R.layout.update_layout);
  }
}
