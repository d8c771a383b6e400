/*
 * View binding for geofence_home_layout. inflate loads the layout, and bind looks up its ten child
 * views that carry ids, failing at once if any is absent. The result holds the LinearLayout root
 * and one final reference per view, so callers reach views through fields instead of repeated
 * lookups. bind is the only path to an instance, since the constructor is private and both inflate
 * overloads end in it.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public final class GeofenceHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton geofenceBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton notShowAgain;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view7;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private GeofenceHomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton geofenceBtn, @NonNull ImageView image,
      @NonNull MaterialButton notShowAgain, @NonNull TextView slogan, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView title, @NonNull View view7) {
    this.rootView = rootView;
    this.geofenceBtn = geofenceBtn;
    this.image = image;
    this.notShowAgain = notShowAgain;
    this.slogan = slogan;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.title = title;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the root gets layout params from parent without
    // being added; adding happens just below. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.geofence_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup still leaves the view inside parent.
    return bind(root);
  }

  @NonNull
  public static GeofenceHomeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.geofence_btn;
      // findChildViewById searches the views under rootView. Lookups run in field order, so if
      // both the geofence button and the image are missing, the error names the geofence button.
      MaterialButton geofenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (geofenceBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.not_show_again;
      MaterialButton notShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (notShowAgain == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a view
      // inflated from a different layout.
      return new GeofenceHomeLayoutBinding((LinearLayout) rootView, geofenceBtn, image,
          notShowAgain, slogan, textView14, textView15, textView16, textView17, title, view7);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
