/*
 * View binding for geofence_radius_setup_layout, a ConstraintLayout with a seek bar and its label,
 * a help text, and close, disable and OK buttons. bind resolves the six ids in order and throws on
 * the first absent one. inflate loads the layout, adds it to parent if asked, and then calls bind.
 * GeofenceFragLayoutBindingImpl uses bind to wrap the included setup section when that view is
 * present.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public final class GeofenceRadiusSetupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialButton disableBtn;

  @NonNull
  public final TextView help;

  @NonNull
  public final MaterialButton okBtn;

  /**
   * Typed as AppCompatSeekBar, a SeekBar subclass, so progress and change-listener methods are
   * available without a cast.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView seekbarLabel;

  private GeofenceRadiusSetupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeBtn, @NonNull MaterialButton disableBtn, @NonNull TextView help,
      @NonNull MaterialButton okBtn, @NonNull AppCompatSeekBar seekbar,
      @NonNull TextView seekbarLabel) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.disableBtn = disableBtn;
    this.help = help;
    this.okBtn = okBtn;
    this.seekbar = seekbar;
    this.seekbarLabel = seekbarLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceRadiusSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceRadiusSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.geofence_radius_setup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceRadiusSetupLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.close_btn;
      // The order is close, disable, help, OK, seek bar, label; if only seekbar_label is missing,
      // the five earlier lookups succeed before the block exits with that id.
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.disable_btn;
      MaterialButton disableBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableBtn == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_label;
      TextView seekbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLabel == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so rootView must be the root of this layout, or
      // ClassCastException is thrown.
      return new GeofenceRadiusSetupLayoutBinding((ConstraintLayout) rootView, closeBtn, disableBtn,
          help, okBtn, seekbar, seekbarLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved id name, so the stack trace shows which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
