/*
 * Declares the typed view fields for the amico_list_item layout, including a map and its
 * container, plus two bindable variables, showDetail and amico. A subclass implements the setters
 * that update the views. The static inflate and bind methods hand the layout id to the library's
 * inflateInternal or bind, and the forms without a component use the default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.model.Amico;

public abstract class AmicoListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView batteryLevel;

  @NonNull
  public final MaterialCardView detailLl;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final MapView map;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final View separator;

  /**
   * A boxed Boolean, so it may be null as well as true or false; the getter returns it exactly as
   * stored.
   */
  @Bindable
  protected Boolean mShowDetail;

  @Bindable
  protected Amico mAmico;

  /**
   * Each view arrives already cast by the subclass. _localFieldCount sets how many observable
   * slots the base class keeps for this binding.
   */
  protected AmicoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, AppCompatImageView batteryLevel, MaterialCardView detailLl,
      AppCompatImageView editBtn, LinearLayout infoLl, MapView map, FrameLayout mapContainer,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.batteryLevel = batteryLevel;
    this.detailLl = detailLl;
    this.editBtn = editBtn;
    this.infoLl = infoLl;
    this.map = map;
    this.mapContainer = mapContainer;
    this.separator = separator;
  }

  public abstract void setShowDetail(@Nullable Boolean showDetail);

  @Nullable
  public Boolean getShowDetail() {
    return mShowDetail;
  }

  public abstract void setAmico(@Nullable Amico amico);

  @Nullable
  public Amico getAmico() {
    return mAmico;
  }

  @NonNull
  public static AmicoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmicoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets layout params from the parent but is not
    // added to it.
    return ViewDataBinding.<AmicoListItemBinding>inflateInternal(inflater, R.layout.amico_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AmicoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmicoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout params are applied and the root is not attached
    // anywhere.
    return ViewDataBinding.<AmicoListItemBinding>inflateInternal(inflater, R.layout.amico_list_item, null, false, component);
  }

  public static AmicoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmicoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an amico_list_item layout. The method returns
    // the binding the library builds for that layout id.
    return (AmicoListItemBinding)bind(component, view, R.layout.amico_list_item);
  }
}
