/*
 * Declares the typed view fields and the two bindable variables, viewmodel and amico, for the
 * amico_garage layout; a subclass implements the setters and drives the bindings. The static
 * inflate and bind methods hand the layout id to the library's inflateInternal or bind. The forms
 * without a component argument fill in the default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.model.Amico;
import selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel;

public abstract class AmicoGarageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView amicoRv;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout noTeamLl;

  @NonNull
  public final MaterialButton pairButton2;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView title;

  /**
   * Kept here so the getters can return them. Only the subclass setters assign them, and those
   * setters decide whether a rebind follows.
   */
  @Bindable
  protected AmicoGarageViewModel mViewmodel;

  @Bindable
  protected Amico mAmico;

  /**
   * _localFieldCount is the number of observable slots the subclass may register. The view
   * arguments arrive already cast from its bindings array.
   */
  protected AmicoGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView amicoRv, LinearLayout header, LinearLayout noTeamLl,
      MaterialButton pairButton2, TextView slogan, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amicoRv = amicoRv;
    this.header = header;
    this.noTeamLl = noTeamLl;
    this.pairButton2 = pairButton2;
    this.slogan = slogan;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable AmicoGarageViewModel viewmodel);

  @Nullable
  public AmicoGarageViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setAmico(@Nullable Amico amico);

  @Nullable
  public Amico getAmico() {
    return mAmico;
  }

  @NonNull
  public static AmicoGarageBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so with false the caller must add the returned
    // root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmicoGarageBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmicoGarageBinding>inflateInternal(inflater, R.layout.amico_garage, root, attachToRoot, component);
  }

  @NonNull
  public static AmicoGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmicoGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout params are applied and the root is not attached
    // anywhere.
    return ViewDataBinding.<AmicoGarageBinding>inflateInternal(inflater, R.layout.amico_garage, null, false, component);
  }

  public static AmicoGarageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmicoGarageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an amico_garage layout.
    return (AmicoGarageBinding)bind(component, view, R.layout.amico_garage);
  }
}
