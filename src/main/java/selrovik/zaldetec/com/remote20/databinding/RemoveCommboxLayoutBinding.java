/*
 * Binds the remove_commbox_layout view tree to typed fields. inflate builds the views and passes
 * the root to bind, which looks up the button, the image and the two text views by id and throws
 * if any is absent. No data or listeners are attached; callers use the public fields and getRoot.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public final class RemoveCommboxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private RemoveCommboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acButton, @NonNull AppCompatImageView image,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.acButton = acButton;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveCommboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveCommboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.remove_commbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveCommboxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // missing view in the order ac_button, image, message, title. Example: if image is absent, the
    // exception names R.id.image and the later lookups never run.
    missingId: {
      id = R.id.ac_button;
      MaterialButton acButton = ViewBindings.findChildViewById(rootView, id);
      if (acButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RemoveCommboxLayoutBinding((ConstraintLayout) rootView, acButton, image, message,
          title);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
