/*
 * Binds a ConstraintLayout-rooted tree and exposes seven children as final fields: one ImageView
 * and six TextViews, which appear in value and label pairs. Either inflate overload creates the
 * tree and hands it to bind. bind looks up the children in a fixed order and builds the binding
 * only if none is missing. Otherwise it throws, naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selrovik.zaldetec.com.remote20.R;

/**
 * Holds no state except the view references; a new instance is needed for each inflated or bound
 * tree.
 */
public final class Robot4000StatsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastWorkingTime;

  @NonNull
  public final TextView lastWorkingTimeLabel;

  @NonNull
  public final TextView totalWorkingCycle;

  @NonNull
  public final TextView totalWorkingCycleLabel;

  @NonNull
  public final TextView totalWorkingTime;

  @NonNull
  public final TextView totalWorkingTimeLabel;

  /**
   * Only bind calls this constructor, after confirming that each view was found.
   */
  private Robot4000StatsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView lastWorkingTime, @NonNull TextView lastWorkingTimeLabel,
      @NonNull TextView totalWorkingCycle, @NonNull TextView totalWorkingCycleLabel,
      @NonNull TextView totalWorkingTime, @NonNull TextView totalWorkingTimeLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.lastWorkingTime = lastWorkingTime;
    this.lastWorkingTimeLabel = lastWorkingTimeLabel;
    this.totalWorkingCycle = totalWorkingCycle;
    this.totalWorkingCycleLabel = totalWorkingCycleLabel;
    this.totalWorkingTime = totalWorkingTime;
    this.totalWorkingTimeLabel = totalWorkingTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Robot4000StatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached and the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Robot4000StatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root. Keeping attach false
    // makes the call return the root itself, which bind requires.
    View root = inflater.inflate(R.layout.robot4000_stats_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Robot4000StatsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each null lookup jumps out of this block; id then names the view that was not found.
    missingId: {
      // Checks run top to bottom. If icon and last_working_time exist but last_working_time_label
      // does not, the message names last_working_time_label and the remaining views are never
      // searched.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.last_working_time;
      TextView lastWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (lastWorkingTime == null) {
        break missingId;
      }

      id = R.id.last_working_time_label;
      TextView lastWorkingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastWorkingTimeLabel == null) {
        break missingId;
      }

      id = R.id.total_working_cycle;
      TextView totalWorkingCycle = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkingCycle == null) {
        break missingId;
      }

      id = R.id.total_working_cycle_label;
      TextView totalWorkingCycleLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkingCycleLabel == null) {
        break missingId;
      }

      id = R.id.total_working_time;
      TextView totalWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkingTime == null) {
        break missingId;
      }

      id = R.id.total_working_time_label;
      TextView totalWorkingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkingTimeLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new Robot4000StatsLayoutBinding((ConstraintLayout) rootView, icon, lastWorkingTime,
          lastWorkingTimeLabel, totalWorkingCycle, totalWorkingCycleLabel, totalWorkingTime,
          totalWorkingTimeLabel);
    }
    // Converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
