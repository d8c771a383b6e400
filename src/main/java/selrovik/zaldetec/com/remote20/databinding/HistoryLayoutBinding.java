/*
 * Declares the binding for history_layout: ten view fields plus two observable variables,
 * viewModel and stats. The constructor only stores the views it is given, and a subclass
 * implements the setters. The static inflate and bind methods create or attach an instance for
 * that layout. The overloads without a component use DataBindingUtil's default component; the
 * deprecated ones take it explicitly.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.ConnectHistoryViewModel;
import selrovik.zaldetec.com.remote20.authenticated.connect.stats.WorkingStatistics;

public abstract class HistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateRange;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView km;

  @NonNull
  public final TextView kmLabel;

  @NonNull
  public final LottieAnimationView mainAnimation;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final HorizontalBarChart piechart;

  @NonNull
  public final LinearLayout timeLl;

  /**
   * Plain View field, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout workTimeLl;

  /**
   * Set through setViewModel and read back through getViewModel; may be null.
   */
  @Bindable
  protected ConnectHistoryViewModel mViewModel;

  /**
   * Set through setStats and read back through getStats; may be null.
   */
  @Bindable
  protected WorkingStatistics mStats;

  /**
   * Each argument is stored in the final field of the same name; the count of observed local
   * fields passes straight to ViewDataBinding.
   */
  protected HistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateRange, FloatingActionButton fab, TextView km, TextView kmLabel,
      LottieAnimationView mainAnimation, ConstraintLayout mainContent, HorizontalBarChart piechart,
      LinearLayout timeLl, View view, LinearLayout workTimeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateRange = dateRange;
    this.fab = fab;
    this.km = km;
    this.kmLabel = kmLabel;
    this.mainAnimation = mainAnimation;
    this.mainContent = mainContent;
    this.piechart = piechart;
    this.timeLl = timeLl;
    this.view = view;
    this.workTimeLl = workTimeLl;
  }

  /**
   * Implemented by a subclass, which decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable ConnectHistoryViewModel viewModel);

  @Nullable
  public ConnectHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setStats(@Nullable WorkingStatistics stats);

  @Nullable
  public WorkingStatistics getStats() {
    return mStats;
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout; attachToRoot decides whether the view is added to root or root
    // only supplies layout parameters.
    return ViewDataBinding.<HistoryLayoutBinding>inflateInternal(inflater, R.layout.history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<HistoryLayoutBinding>inflateInternal(inflater, R.layout.history_layout, null, false, component);
  }

  public static HistoryLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from history_layout.
    return (HistoryLayoutBinding)bind(component, view, R.layout.history_layout);
  }
}
