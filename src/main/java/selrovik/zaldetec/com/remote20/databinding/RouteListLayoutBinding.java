/*
 * View binding for route_list_layout. bind finds five required children, among them a RecyclerView
 * list, a no-result text and a ShimmerFrameLayout container, and keeps typed references next to
 * the ConstraintLayout root. Both inflate overloads end in bind. A missing child stops the lookup
 * and raises an exception that names it.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import selrovik.zaldetec.com.remote20.R;

public final class RouteListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView grabImg;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView titleTxt;

  private RouteListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView grabImg,
      @NonNull RecyclerView list, @NonNull TextView noResult,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.grabImg = grabImg;
    this.list = list;
    this.noResult = noResult;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterward, so the returned binding always wraps this layout's
    // root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.route_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order grab_img, list, no_result, shimmer_view_container, title_txt; the
    // first null one breaks out with id still holding its resource id.
    missingId: {
      id = R.id.grab_img;
      ImageView grabImg = ViewBindings.findChildViewById(rootView, id);
      if (grabImg == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_result;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all five views are found; the root must be a ConstraintLayout or the
      // cast fails.
      return new RouteListLayoutBinding((ConstraintLayout) rootView, grabImg, list, noResult,
          shimmerViewContainer, titleTxt);
    }
    // For example, a layout without no_result would give a message ending in id/no_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
