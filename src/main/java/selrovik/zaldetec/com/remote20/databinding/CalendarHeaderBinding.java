/*
 * Wraps the calendar_header layout, whose root is itself a single TextView, so binding needs no
 * child lookups. inflate creates the view unattached, adds it to the parent if asked, and bind
 * just casts the root.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import selrovik.zaldetec.com.remote20.R;

public final class CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerText;

  private CalendarHeaderBinding(@NonNull TextView rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for a failed lookup, since there are no child ids to
    // search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // headerText and rootView are the same TextView. A root of any other type throws
    // ClassCastException here.
    TextView headerText = (TextView) rootView;

    return new CalendarHeaderBinding((TextView) rootView, headerText);
  }
}
