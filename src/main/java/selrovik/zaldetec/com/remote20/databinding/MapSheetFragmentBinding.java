/*
 * Exposes the map sheet layout's six views as final fields and holds the two bindable view models,
 * MapViewModel and MainViewModel, that the layout's expressions read. The setters are abstract, so
 * storing a model and scheduling a rebind fall to a subclass such as MapSheetFragmentBindingImpl.
 * The getters only return the stored fields, which are null until set. The static inflate and bind
 * overloads create or attach the binding for R.layout.map_sheet_fragment, and the forms without a
 * component forward to the deprecated ones using DataBindingUtil.getDefaultComponent().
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.maps.MapViewModel;

public abstract class MapSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView errorLl;

  @NonNull
  public final LottieAnimationView mainAnimation;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final MaterialButton showDetail;

  @NonNull
  public final TextView title;

  @Bindable
  protected MapViewModel mMapViewModel;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed values the subclass tracks;
   * MapSheetFragmentBindingImpl passes 6.
   */
  protected MapSheetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView errorLl, LottieAnimationView mainAnimation,
      LinearLayout mapContainer, MaterialButton showDetail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorLl = errorLl;
    this.mainAnimation = mainAnimation;
    this.mapContainer = mapContainer;
    this.showDetail = showDetail;
    this.title = title;
  }

  /**
   * Set models through this method rather than the field, because the implementation also marks
   * the dirty bits that trigger a rebind.
   */
  public abstract void setMapViewModel(@Nullable MapViewModel mapViewModel);

  @Nullable
  public MapViewModel getMapViewModel() {
    return mMapViewModel;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MapSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<MapSheetFragmentBinding>inflateInternal(inflater, R.layout.map_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MapSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes of the layout's root element are not resolved
    // against a container here.
    return ViewDataBinding.<MapSheetFragmentBinding>inflateInternal(inflater, R.layout.map_sheet_fragment, null, false, component);
  }

  public static MapSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapSheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast requires that view to come from
    // map_sheet_fragment.
    return (MapSheetFragmentBinding)bind(component, view, R.layout.map_sheet_fragment);
  }
}
