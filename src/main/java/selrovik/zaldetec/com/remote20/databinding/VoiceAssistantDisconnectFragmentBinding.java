/*
 * Binds the four required children of the disconnect screen's LinearLayout root to typed fields,
 * either by inflating the layout or by wrapping a view that is already inflated. Every inflate
 * path ends in bind. bind looks the children up by ID and throws on the first one it cannot find,
 * so a returned binding never holds a null view field.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public final class VoiceAssistantDisconnectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton disconnectBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private VoiceAssistantDisconnectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton disconnectBtn, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.disconnectBtn = disconnectBtn;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAssistantDisconnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceAssistantDisconnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so parent
    // can still supply layout params without being attached. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.voice_assistant_disconnect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAssistantDisconnectFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.disconnect_btn;
      MaterialButton disconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Reached only when all four lookups succeed. The cast requires the root view to be a
      // LinearLayout.
      return new VoiceAssistantDisconnectFragmentBinding((LinearLayout) rootView, disconnectBtn,
          icon, message, title);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // searching. getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
