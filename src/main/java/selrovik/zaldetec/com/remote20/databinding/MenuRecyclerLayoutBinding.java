/*
 * Binds the menu list layout by id lookup, keeping its close button, recycler list and title text
 * under a LinearLayout root. Both inflate paths end in bind, which throws with the name of the
 * first required id it cannot find.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public final class MenuRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView menuTitle;

  private MenuRecyclerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton closeBtn, @NonNull RecyclerView list, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.list = list;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id names the missing view. The
    // checks run in the order close button, list, title and stop at the first miss.
    missingId: {
      id = R.id.close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new MenuRecyclerLayoutBinding((LinearLayout) rootView, closeBtn, list, menuTitle);
    }
    // This is reached only through a break; getResourceName turns the missing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
