/*
 * Wraps the security-alert layout, a RelativeLayout with three images, three text views and a
 * Material checkbox, so callers get typed references instead of repeated lookups. Both inflate
 * overloads end in bind. bind checks each required child by id in a fixed order. It either returns
 * a fully populated instance or throws, naming the first absent id. The fields are final and set
 * once by the private constructor.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import selrovik.zaldetec.com.remote20.R;

public final class SecurityAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final ImageView childrenImg;

  @NonNull
  public final TextView keepChildren;

  @NonNull
  public final TextView manualAlert;

  @NonNull
  public final ImageView manualImg;

  @NonNull
  public final TextView notAToy;

  @NonNull
  public final MaterialCheckBox notShowAgain;

  private SecurityAlertLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertImg,
      @NonNull ImageView childrenImg, @NonNull TextView keepChildren,
      @NonNull TextView manualAlert, @NonNull ImageView manualImg, @NonNull TextView notAToy,
      @NonNull MaterialCheckBox notShowAgain) {
    this.rootView = rootView;
    this.alertImg = alertImg;
    this.childrenImg = childrenImg;
    this.keepChildren = keepChildren;
    this.manualAlert = manualAlert;
    this.manualImg = manualImg;
    this.notAToy = notAToy;
    this.notShowAgain = notShowAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater take layout params from the
    // parent without attaching. Attaching is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.security_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names exactly the view that was missing. For example, a layout without manual_alert passes
    // the first three checks, stops at the fourth, and the exception message carries the
    // manual_alert resource name.
    missingId: {
      id = R.id.alert_img;
      ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.children_img;
      ImageView childrenImg = ViewBindings.findChildViewById(rootView, id);
      if (childrenImg == null) {
        break missingId;
      }

      id = R.id.keep_children;
      TextView keepChildren = ViewBindings.findChildViewById(rootView, id);
      if (keepChildren == null) {
        break missingId;
      }

      id = R.id.manual_alert;
      TextView manualAlert = ViewBindings.findChildViewById(rootView, id);
      if (manualAlert == null) {
        break missingId;
      }

      id = R.id.manual_img;
      ImageView manualImg = ViewBindings.findChildViewById(rootView, id);
      if (manualImg == null) {
        break missingId;
      }

      id = R.id.not_a_toy;
      TextView notAToy = ViewBindings.findChildViewById(rootView, id);
      if (notAToy == null) {
        break missingId;
      }

      id = R.id.not_show_again;
      MaterialCheckBox notShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (notShowAgain == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a RelativeLayout
      // fails with ClassCastException rather than with the missing-id error.
      return new SecurityAlertLayoutBinding((RelativeLayout) rootView, alertImg, childrenImg,
          keepChildren, manualAlert, manualImg, notAToy, notShowAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
