/*
 * Wraps the please_wait_framgnet layout, a ConstraintLayout holding an abort button, a message
 * text and a progress bar, through the plain view binding API with no observable variables.
 * inflate always inflates without attaching and adds the root to the parent by hand when asked,
 * then hands off to bind. bind looks up the three required children by id and builds the binding
 * only when all are present. Otherwise it throws with the resource name of the first missing one.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public final class PleaseWaitFramgnetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton abortBtn;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final ProgressBar progressBar;

  private PleaseWaitFramgnetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton abortBtn, @NonNull TextView messageTxt,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.abortBtn = abortBtn;
    this.messageTxt = messageTxt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PleaseWaitFramgnetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PleaseWaitFramgnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the root the parent's layout parameters; the view is
    // attached separately below.
    View root = inflater.inflate(R.layout.please_wait_framgnet, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PleaseWaitFramgnetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id being checked, so breaking out of the block leaves the first missing
    // view's id for the error message.
    missingId: {
      id = R.id.abort_btn;
      MaterialButton abortBtn = ViewBindings.findChildViewById(rootView, id);
      if (abortBtn == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new PleaseWaitFramgnetBinding((ConstraintLayout) rootView, abortBtn, messageTxt,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order abort_btn, messageTxt, progressBar decides which id is reported when more
    // than one view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
