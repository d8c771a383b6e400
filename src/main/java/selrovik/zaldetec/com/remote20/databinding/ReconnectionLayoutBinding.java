/*
 * Holds typed references to a reconnection layout whose LinearLayout root contains a connect
 * MaterialButton and a close image button. Both inflate overloads hand the inflated tree to bind,
 * which resolves the two buttons by id in that order and throws NullPointerException naming the
 * first one missing, so a returned binding never holds a null view.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public final class ReconnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton connectBtn;

  @NonNull
  public final AppCompatImageButton connectionCloseBtn;

  @NonNull
  public final LinearLayout connectionLayout;

  private ReconnectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton connectBtn, @NonNull AppCompatImageButton connectionCloseBtn,
      @NonNull LinearLayout connectionLayout) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.connectionCloseBtn = connectionCloseBtn;
    // connectionLayout is the same object as rootView, since bind passes the root cast to
    // LinearLayout for both.
    this.connectionLayout = connectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReconnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reconnection_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReconnectionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.connect_btn;
      MaterialButton connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connection_close_btn;
      AppCompatImageButton connectionCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectionCloseBtn == null) {
        break missingId;
      }

      // No lookup is done for connectionLayout; the root itself fills it, so the root must be a
      // LinearLayout or this cast fails with ClassCastException.
      LinearLayout connectionLayout = (LinearLayout) rootView;

      return new ReconnectionLayoutBinding((LinearLayout) rootView, connectBtn, connectionCloseBtn,
          connectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
