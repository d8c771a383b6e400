package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selrovik.zaldetec.com.remote20.R;

/**
 * <p>View binding for the layout "res/layout/loading_layout.xml".</p>
 */
public final class LoadingLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to it, so the layout's root must be
   * a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextView messageText;

  public final ProgressBar progress;

  private LoadingLayoutBinding(final RelativeLayout rootView, final TextView messageText,
      final ProgressBar progress) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progress = progress;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of this binding without a parent.
   *
   * @param inflater Inflater used to inflate the layout
   * @return A new binding
   */
  public static LoadingLayoutBinding inflate(final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new instance of this binding using the given inflater.
   *
   * @param inflater   Inflater used to inflate the layout
   * @param parent     Optional view to be the parent of the generated hierarchy (if attachToParent
   *                   is true)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent. If false,
   *                   parent is only used to create the correct subclass of LayoutParams for the
   *                   root view in the XML.
   * @return A new binding
   */
  public static LoadingLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Parent is passed even when not attaching, so the root's LayoutParams come from it; attaching
    // is done separately below. If attachToParent is true, parent must not be null or addView
    // throws.
    final View view = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Finds the child views of the given root and creates a new instance of this binding.
   */
  public static LoadingLayoutBinding bind(final View rootView) {
    int id;
    // When the block is left by break, id still holds the ID of the failed lookup, so the
    // exception names the first missing view.
    missingId: {
      id = R.id.message_text;
      final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress;
      final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, only after both
      // children were found.
      return new LoadingLayoutBinding((RelativeLayout) rootView, messageText, progress);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
