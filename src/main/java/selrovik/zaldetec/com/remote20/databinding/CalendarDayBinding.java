/*
 * Holds typed references to the calendar_day layout: a FrameLayout root with a day TextView and a
 * round background view. Each inflate overload ends in bind, and bind can also be given a root
 * that is already inflated; it looks up both children and throws if either is absent.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import selrovik.zaldetec.com.remote20.R;

public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final View roundBgView;

  private CalendarDayBinding(@NonNull FrameLayout rootView, @NonNull TextView dayText,
      @NonNull View roundBgView) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.roundBgView = roundBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding the view stays an explicit step. attachToParent
    // true with a null parent would throw on addView.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the exception names the first child that was
    // not found. The FrameLayout cast runs only once both children are found.
    missingId: {
      id = R.id.dayText;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.roundBgView;
      View roundBgView = rootView.findViewById(id);
      if (roundBgView == null) {
        break missingId;
      }

      return new CalendarDayBinding((FrameLayout) rootView, dayText, roundBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
