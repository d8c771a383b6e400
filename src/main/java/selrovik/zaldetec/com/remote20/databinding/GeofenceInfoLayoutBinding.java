/*
 * View binding for geofence_info_layout, a NestedScrollView holding three description texts and an
 * image. inflate loads the layout and passes the root to bind. bind resolves each of the four ids
 * in turn and builds the binding only when all are present; otherwise it throws with the name of
 * the first missing id. GeofenceFragLayoutBindingImpl wraps the screen's included info section
 * with this bind.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selrovik.zaldetec.com.remote20.R;

public final class GeofenceInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView descr1;

  @NonNull
  public final TextView descr2;

  @NonNull
  public final TextView descr3;

  @NonNull
  public final ImageView descrImg;

  private GeofenceInfoLayoutBinding(@NonNull NestedScrollView rootView, @NonNull TextView descr1,
      @NonNull TextView descr2, @NonNull TextView descr3, @NonNull ImageView descrImg) {
    this.rootView = rootView;
    this.descr1 = descr1;
    this.descr2 = descr2;
    this.descr3 = descr3;
    this.descrImg = descrImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, and a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.geofence_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceInfoLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.descr1;
      // Lookups run in the fixed order descr1, descr2, descr3, descr_img; if both descr2 and
      // descr_img are absent, the error names descr2.
      TextView descr1 = ViewBindings.findChildViewById(rootView, id);
      if (descr1 == null) {
        break missingId;
      }

      id = R.id.descr2;
      TextView descr2 = ViewBindings.findChildViewById(rootView, id);
      if (descr2 == null) {
        break missingId;
      }

      id = R.id.descr3;
      TextView descr3 = ViewBindings.findChildViewById(rootView, id);
      if (descr3 == null) {
        break missingId;
      }

      id = R.id.descr_img;
      ImageView descrImg = ViewBindings.findChildViewById(rootView, id);
      if (descrImg == null) {
        break missingId;
      }

      // rootView must be the NestedScrollView root of this layout, or the cast throws
      // ClassCastException.
      return new GeofenceInfoLayoutBinding((NestedScrollView) rootView, descr1, descr2, descr3,
          descrImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failing lookup, which is what the message
    // reports.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
