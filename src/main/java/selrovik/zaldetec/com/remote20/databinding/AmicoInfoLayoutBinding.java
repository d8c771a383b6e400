/*
 * Holds direct references to the views of the amico_info_layout and checks at bind time that they
 * all exist. inflate creates the layout and delegates to bind, which looks up each required child
 * by id and builds the holder, or throws on the first one missing. The root returned by getRoot
 * must be a LinearLayout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import selrovik.zaldetec.com.remote20.R;

public final class AmicoInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView mainAnimation;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RelativeLayout result;

  @NonNull
  public final TextView title;

  private AmicoInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull LottieAnimationView mainAnimation, @NonNull TextView noResult,
      @NonNull RelativeLayout result, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.mainAnimation = mainAnimation;
    this.noResult = noResult;
    this.result = result;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmicoInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmicoInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. When attachToParent
    // is true, parent is used directly and must be non-null.
    View root = inflater.inflate(R.layout.amico_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmicoInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_animation;
      LottieAnimationView mainAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimation == null) {
        break missingId;
      }

      id = R.id.no_result;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.result;
      RelativeLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here.
      return new AmicoInfoLayoutBinding((LinearLayout) rootView, list, mainAnimation, noResult,
          result, title);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
