/*
 * Declares the typed references to the camera screen's views and included layouts, along with a
 * bindable view model slot that a subclass fills in and keeps updated. The static inflate and bind
 * methods create instances from the fragment_camera layout through the data binding library.
 * Overloads that take no component fall back to the library's default component. A caller inflates
 * or binds, then sets the view model. Views backed by LiveData follow later changes only once a
 * lifecycle owner has been set.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final AppCompatImageButton helpBtn;

  /**
   * include3 and joystickLayout are bindings of included layouts, not plain views, and they are
   * reached through their own binding objects.
   */
  @NonNull
  public final MiniHelpLayoutBinding include3;

  @NonNull
  public final OverlayJoystickLayoutBinding joystickLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView qualitySelection;

  @NonNull
  public final AppCompatImageButton settingsBtn;

  @NonNull
  public final AppCompatImageButton settingsBtn1;

  @NonNull
  public final TextView status;

  @NonNull
  public final PreviewView viewFinder;

  @Bindable
  protected GardenEyeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation registers, covering
   * LiveData values and nested bindings.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton captureButton, AppCompatImageButton helpBtn, MiniHelpLayoutBinding include3,
      OverlayJoystickLayoutBinding joystickLayout, View overlay, RecyclerView qualitySelection,
      AppCompatImageButton settingsBtn, AppCompatImageButton settingsBtn1, TextView status,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.helpBtn = helpBtn;
    this.include3 = include3;
    this.joystickLayout = joystickLayout;
    this.overlay = overlay;
    this.qualitySelection = qualitySelection;
    this.settingsBtn = settingsBtn;
    this.settingsBtn1 = settingsBtn1;
    this.status = status;
    this.viewFinder = viewFinder;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setViewModel(@Nullable GardenEyeViewModel viewModel);

  /**
   * Returns the model most recently set, or null before any has been set.
   */
  @Nullable
  public GardenEyeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_camera and returns the binding class mapped to that
    // layout.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params that a parent would supply
    // are not applied.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only when view is the root of
    // fragment_camera.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
