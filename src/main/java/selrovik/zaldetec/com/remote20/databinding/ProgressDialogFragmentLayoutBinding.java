/*
 * Wraps a progress-dialog layout whose root is a ConstraintLayout, holding typed references to the
 * root and its one message TextView. Both inflate overloads end in bind, which looks up the child
 * by id and builds the holder, so a returned instance always has both views resolved.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selrovik.zaldetec.com.remote20.R;

public final class ProgressDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTxt;

  private ProgressDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTxt) {
    this.rootView = rootView;
    this.messageTxt = messageTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, which the next lines do. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.progress_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProgressDialogFragmentLayoutBinding((ConstraintLayout) rootView, messageTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
