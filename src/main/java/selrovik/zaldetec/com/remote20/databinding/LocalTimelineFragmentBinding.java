/*
 * Declares the typed view fields of the local_timeline_fragment layout and the static entry points
 * that build them through the data binding runtime. Inflation and binding go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and a concrete
 * subclass such as LocalTimelineFragmentBindingImpl fills the fields. The protected constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each view.
 * Overloads without a component use DataBindingUtil's default one, while the deprecated overloads
 * take it explicitly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kizitonwose.calendarview.CalendarView;

import selrovik.zaldetec.com.remote20.R;

public abstract class LocalTimelineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView datePeriod;

  @NonNull
  public final TextView datePeriodLabel;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final LinearLayout expandableLl;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LottieAnimationView mainAnimation;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final Barrier optionsGrp;

  @NonNull
  public final MaterialButton results;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final RecyclerView timeline;

  /**
   * Subclasses must pass the views in exactly this order. _localFieldCount is the number of
   * observable fields the subclass tracks, and LocalTimelineFragmentBindingImpl passes zero.
   */
  protected LocalTimelineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, MaterialCardView card, ImageButton closeBtn, TextView datePeriod,
      TextView datePeriodLabel, TextView dateRange, LinearLayout expandableLl,
      FloatingActionButton fab, LottieAnimationView mainAnimation, ConstraintLayout mainContent,
      Barrier optionsGrp, MaterialButton results, TextView textView32, RecyclerView timeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.card = card;
    this.closeBtn = closeBtn;
    this.datePeriod = datePeriod;
    this.datePeriodLabel = datePeriodLabel;
    this.dateRange = dateRange;
    this.expandableLl = expandableLl;
    this.fab = fab;
    this.mainAnimation = mainAnimation;
    this.mainContent = mainContent;
    this.optionsGrp = optionsGrp;
    this.results = results;
    this.textView32 = textView32;
    this.timeline = timeline;
  }

  @NonNull
  public static LocalTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the runtime which binding class to create. With a null root,
    // attachToRoot has no effect and no parent layout params are applied.
    return ViewDataBinding.<LocalTimelineFragmentBinding>inflateInternal(inflater, R.layout.local_timeline_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocalTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<LocalTimelineFragmentBinding>inflateInternal(inflater, R.layout.local_timeline_fragment, null, false, component);
  }

  public static LocalTimelineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalTimelineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // local_timeline_fragment.
    return (LocalTimelineFragmentBinding)bind(component, view, R.layout.local_timeline_fragment);
  }
}
