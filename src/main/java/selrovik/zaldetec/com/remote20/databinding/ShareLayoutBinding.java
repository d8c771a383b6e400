/*
 * Wraps the share layout, whose root LinearLayout holds a Material share button, giving typed
 * access to both. inflate creates the view without attaching, adds it to the parent when asked,
 * and hands it to bind. bind requires share_btn; if it is absent, bind throws with that id's
 * resource name.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final LinearLayout shareLayout;

  private ShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton shareBtn,
      @NonNull LinearLayout shareLayout) {
    this.rootView = rootView;
    this.shareBtn = shareBtn;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_btn;
      MaterialButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // shareLayout is the root view itself, so shareLayout and getRoot return the same object. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout shareLayout = (LinearLayout) rootView;

      return new ShareLayoutBinding((LinearLayout) rootView, shareBtn, shareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
