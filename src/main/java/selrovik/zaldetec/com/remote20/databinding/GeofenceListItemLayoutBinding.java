/*
 * View binding for geofence_list_item_layout, a CardView root with an icon and text views for
 * address, address detail, latitude, longitude and timestamp. inflate returns either a detached
 * card or one added to parent, and in both cases hands the root to bind. bind resolves the six ids
 * in order and throws on the first one that is absent. Each successful call yields a new binding
 * whose fields stay fixed for its lifetime, so one binding belongs to one inflated card.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selrovik.zaldetec.com.remote20.R;

public final class GeofenceListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView timestamp;

  private GeofenceListItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull TextView addressDetail, @NonNull ImageView icon, @NonNull TextView latitude,
      @NonNull TextView longitude, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetail = addressDetail;
    this.icon = icon;
    this.latitude = latitude;
    this.longitude = longitude;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the card takes layout params from parent without being added. If
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.geofence_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure throws while the card is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static GeofenceListItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.address;
      // Order decides the reported id: with both latitude and timestamp missing, the exception
      // names latitude, because its check runs first.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_detail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException if rootView is some other type.
      return new GeofenceListItemLayoutBinding((CardView) rootView, address, addressDetail, icon,
          latitude, longitude, timestamp);
    }
    // Reached only through a break, with id holding the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
