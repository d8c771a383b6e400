/*
 * Holds direct references to the four child views of the geofence dialog layout, each looked up
 * once by id, and exposes the root RelativeLayout through getRoot. inflate builds the view tree
 * and passes it to bind. bind looks up each required child in a fixed order and throws if any is
 * absent.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selrovik.zaldetec.com.remote20.R;

public final class GeofenceDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckBox notShowAgain;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView title;

  private GeofenceDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CheckBox notShowAgain, @NonNull TextView slogan, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.notShowAgain = notShowAgain;
    this.slogan = slogan;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind works on the layout's own root; attaching is done by hand
    // afterwards. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.geofence_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order image, not_show_again, slogan, title, so when several views are
    // absent only the first one in that order is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.not_show_again;
      CheckBox notShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (notShowAgain == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new GeofenceDialogLayoutBinding((RelativeLayout) rootView, image, notShowAgain, slogan,
          title);
    }
    // The message carries the full resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
