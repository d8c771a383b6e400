/*
 * Declares the binding for a feature menu item layout with an icon view and a title text view,
 * plus a bindable FeatureItem held in mItem. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.f1_robot_feature_menuitem. The overloads
 * without a component argument pass DataBindingUtil's default component. A subclass must implement
 * setItem and store the item in mItem, because getItem only reads that field.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.features.FeatureItem;

public abstract class F1RobotFeatureMenuitemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Holds the item that setItem stores and getItem returns; it stays null until an item is bound.
   */
  @Bindable
  protected FeatureItem mItem;

  /**
   * Keeps the view references the subclass pulled from the inflated layout; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected F1RobotFeatureMenuitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * The implementation must write mItem and schedule a rebind so the icon and title follow the new
   * item; null is accepted.
   */
  public abstract void setItem(@Nullable FeatureItem item);

  @Nullable
  public FeatureItem getItem() {
    return mItem;
  }

  @NonNull
  public static F1RobotFeatureMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static F1RobotFeatureMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the menu item layout into root, attaching it only when attachToRoot is true, and
    // returns the binding for the new view tree.
    return ViewDataBinding.<F1RobotFeatureMenuitemBinding>inflateInternal(inflater, R.layout.f1_robot_feature_menuitem, root, attachToRoot, component);
  }

  @NonNull
  public static F1RobotFeatureMenuitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static F1RobotFeatureMenuitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is detached, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<F1RobotFeatureMenuitemBinding>inflateInternal(inflater, R.layout.f1_robot_feature_menuitem, null, false, component);
  }

  public static F1RobotFeatureMenuitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static F1RobotFeatureMenuitemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup pick the binding class for a view already inflated from this
    // layout; the cast narrows the result to this type.
    return (F1RobotFeatureMenuitemBinding)bind(component, view, R.layout.f1_robot_feature_menuitem);
  }
}
