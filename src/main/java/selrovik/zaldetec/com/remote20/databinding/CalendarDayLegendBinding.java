/*
 * Binds the calendar_day_legend layout, a LinearLayout holding seven TextViews, into one object
 * with a field per text view. Both inflate overloads inflate the layout unattached, add it to the
 * parent if asked, and hand the root to bind. bind resolves each view by id in order and returns a
 * binding only when all seven are found.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import selrovik.zaldetec.com.remote20.R;

public final class CalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final TextView legendText1;

  @NonNull
  public final TextView legendText2;

  @NonNull
  public final TextView legendText3;

  @NonNull
  public final TextView legendText4;

  @NonNull
  public final TextView legendText5;

  @NonNull
  public final TextView legendText6;

  @NonNull
  public final TextView legendText7;

  private CalendarDayLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout, @NonNull TextView legendText1,
      @NonNull TextView legendText2, @NonNull TextView legendText3, @NonNull TextView legendText4,
      @NonNull TextView legendText5, @NonNull TextView legendText6, @NonNull TextView legendText7) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.legendText3 = legendText3;
    this.legendText4 = legendText4;
    this.legendText5 = legendText5;
    this.legendText6 = legendText6;
    this.legendText7 = legendText7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the add is done explicitly below. attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.calendar_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      LinearLayout legendLayout = (LinearLayout) rootView;

      // Lookups run from legendText1 to legendText7. Each failure breaks out with id still holding
      // the id just tried, so only the first missing view is reported even when several are
      // absent.
      id = R.id.legendText1;
      TextView legendText1 = rootView.findViewById(id);
      if (legendText1 == null) {
        break missingId;
      }

      id = R.id.legendText2;
      TextView legendText2 = rootView.findViewById(id);
      if (legendText2 == null) {
        break missingId;
      }

      id = R.id.legendText3;
      TextView legendText3 = rootView.findViewById(id);
      if (legendText3 == null) {
        break missingId;
      }

      id = R.id.legendText4;
      TextView legendText4 = rootView.findViewById(id);
      if (legendText4 == null) {
        break missingId;
      }

      id = R.id.legendText5;
      TextView legendText5 = rootView.findViewById(id);
      if (legendText5 == null) {
        break missingId;
      }

      id = R.id.legendText6;
      TextView legendText6 = rootView.findViewById(id);
      if (legendText6 == null) {
        break missingId;
      }

      id = R.id.legendText7;
      TextView legendText7 = rootView.findViewById(id);
      if (legendText7 == null) {
        break missingId;
      }

      return new CalendarDayLegendBinding((LinearLayout) rootView, legendLayout, legendText1,
          legendText2, legendText3, legendText4, legendText5, legendText6, legendText7);
    }
    // Reached only through a break. For example, if legendText3 is missing, id still holds
    // R.id.legendText3 and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
