/*
 * Gives typed access to the views of preference_custom_material by finding each one by id under a
 * LinearLayout root. bind looks up the icon, icon frame, summary, title and widget frame in that
 * order. It stops at the first one that is missing and throws with that view's resource name.
 * inflate builds the view tree and then hands it to bind.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.internal.PreferenceImageView;
import androidx.viewbinding.ViewBinding;

import selrovik.zaldetec.com.remote20.R;

public final class PreferenceCustomMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceImageView icon;

  @NonNull
  public final LinearLayout iconFrame;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private PreferenceCustomMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceImageView icon, @NonNull LinearLayout iconFrame,
      @NonNull TextView summary, @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCustomMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCustomMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but without attaching, so the parent still supplies layout params.
    // Attachment, when asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_custom_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCustomMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being looked up, so a break out of this block reports
    // exactly that view.
    missingId: {
      id = android.R.id.icon;
      // The icon, summary, title and widget frame use platform ids. Only the icon frame uses an
      // app id.
      PreferenceImageView icon = rootView.findViewById(android.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      LinearLayout iconFrame = rootView.findViewById(R.id.icon_frame);
      if (iconFrame == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = rootView.findViewById(android.R.id.summary);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = rootView.findViewById(android.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = rootView.findViewById(android.R.id.widget_frame);
      if (widgetFrame == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout.
      return new PreferenceCustomMaterialBinding((LinearLayout) rootView, icon, iconFrame, summary,
          title, widgetFrame);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
