/*
 * Holds typed references to a password prompt layout's views: a RelativeLayout root, an image, an
 * OK button, a password field with its TextInputLayout, a progress bar and a title. inflate builds
 * the view tree and passes it to bind. bind finds each child by id and creates the holder only
 * when all six are present; otherwise it throws.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selrovik.zaldetec.com.remote20.R;

/**
 * Instances come only from bind, so every public view field is non-null once an instance exists.
 */
public final class OffRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView off;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextInputEditText passwd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TextView title;

  private OffRequestLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView off,
      @NonNull Button okBtn, @NonNull TextInputEditText passwd, @NonNull ProgressBar progress,
      @NonNull TextInputLayout textInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.off = off;
    this.okBtn = okBtn;
    this.passwd = passwd;
    this.progress = progress;
    this.textInput = textInput;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself only when asked. The value handed
    // to bind is therefore always the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.off_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffRequestLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a view is absent the break leaves id naming the
    // first missing view. That id is turned into its resource name for the NullPointerException
    // message.
    int id;
    missingId: {
      id = R.id.off;
      ImageView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.passwd;
      TextInputEditText passwd = ViewBindings.findChildViewById(rootView, id);
      if (passwd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the given root to be a RelativeLayout; any other view type throws
      // ClassCastException.
      return new OffRequestLayoutBinding((RelativeLayout) rootView, off, okBtn, passwd, progress,
          textInput, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
