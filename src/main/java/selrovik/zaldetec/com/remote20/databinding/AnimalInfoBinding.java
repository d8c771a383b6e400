/*
 * Holds direct references to the views of the animal_info layout, whose root must be a CardView.
 * inflate creates the layout and hands it to bind, which looks up the three child views by id and
 * throws as soon as one is absent.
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

public final class AnimalInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private AnimalInfoBinding(@NonNull CardView rootView, @NonNull ImageView batteryLevel,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.batteryLevel = batteryLevel;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view itself, so attachToParent true with
    // a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.animal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent view and the later
    // lookups are skipped.
    missingId: {
      id = R.id.battery_level;
      ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new AnimalInfoBinding((CardView) rootView, batteryLevel, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without the name view produces a message that ends with that id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
