/*
 * Abstract binding for the geofence_frag_layout screen. It holds final references to the screen's
 * views, to the app bar binding and to three nested layout bindings, and it offers static
 * factories that inflate or attach that layout through ViewDataBinding. Every inflate overload
 * ends in inflateInternal with R.layout.geofence_frag_layout, and bind goes through
 * ViewDataBinding.bind. A subclass fills the fields once through the protected constructor, and
 * they do not change afterwards.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class GeofenceFragLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final GeofenceInfoLayoutBinding fenceInfo;

  @NonNull
  public final GeofenceRadiusSetupLayoutBinding fenceSetup;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final FloatingActionButton myLocBtn;

  @NonNull
  public final RouteListLayoutBinding route;

  @NonNull
  public final FloatingActionButton turnByTurnBtn;

  /**
   * Subclasses pass views they have already resolved. Only the first three arguments go to
   * ViewDataBinding; the rest are stored unchanged in the matching fields.
   */
  protected GeofenceFragLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding appBar, BottomNavigationView bottomNavigationView,
      CoordinatorLayout coordinatorLayout, GeofenceInfoLayoutBinding fenceInfo,
      GeofenceRadiusSetupLayoutBinding fenceSetup, FrameLayout frame, FragmentContainerView map,
      LinearLayout mapContainer, FloatingActionButton myLocBtn, RouteListLayoutBinding route,
      FloatingActionButton turnByTurnBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNavigationView = bottomNavigationView;
    this.coordinatorLayout = coordinatorLayout;
    this.fenceInfo = fenceInfo;
    this.fenceSetup = fenceSetup;
    this.frame = frame;
    this.map = map;
    this.mapContainer = mapContainer;
    this.myLocBtn = myLocBtn;
    this.route = route;
    this.turnByTurnBtn = turnByTurnBtn;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which is null unless one has been
   * set.
   */
  @NonNull
  public static GeofenceFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeofenceFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this screen's layout id, which inflates through the given
    // inflater and returns the binding for the inflated views.
    return ViewDataBinding.<GeofenceFragLayoutBinding>inflateInternal(inflater, R.layout.geofence_frag_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GeofenceFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must add it to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeofenceFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are the values the no-parent overloads rely on.
    return ViewDataBinding.<GeofenceFragLayoutBinding>inflateInternal(inflater, R.layout.geofence_frag_layout, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; uses the default component as the inflate
   * overloads do.
   */
  public static GeofenceFragLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeofenceFragLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from geofence_frag_layout, because bind selects
    // the binding class by that layout id.
    return (GeofenceFragLayoutBinding)bind(component, view, R.layout.geofence_frag_layout);
  }
}
