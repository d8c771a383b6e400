/*
 * Gives typed access to a bottom-sheet layout whose root is a ConstraintLayout containing a
 * NavigationView. inflate builds the view tree and passes its root to bind. bind looks up the
 * navigation view by id, throws if it is absent, and otherwise stores both references.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import selrovik.zaldetec.com.remote20.R;

public final class FragmentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  private FragmentBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, then added by hand, so bind always gets this
    // layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the error path while id still names the view
    // that was not found.
    missingId: {
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout.
      return new FragmentBottomsheetBinding((ConstraintLayout) rootView, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
