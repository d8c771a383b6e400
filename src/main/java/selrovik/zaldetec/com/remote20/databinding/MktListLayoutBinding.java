/*
 * Abstract binding for the marketing list screen: it exposes the header, the news and promotions
 * RecyclerViews, the news container and its label, the no-news text, the promotions label and one
 * bindable MktViewModel. Instances come from inflate, which inflates R.layout.mkt_list_layout, or
 * from bind on an existing view; the overloads without a component use DataBindingUtil's default
 * component. setViewModel is abstract and left to the concrete subclass, which stores the model
 * and schedules the refresh that fills both lists and toggles visibility.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.promotions.MktViewModel;

public abstract class MktListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final LinearLayout newsLl;

  @NonNull
  public final TextView newsTxt;

  @NonNull
  public final TextView noNewsTxt;

  @NonNull
  public final RecyclerView promotionsList;

  @NonNull
  public final TextView promotionsTxt;

  @Bindable
  protected MktViewModel mViewModel;

  /**
   * Stores views that the subclass has already located; _localFieldCount is the number of observed
   * slots, and the subclass passes 4 for its LiveData values.
   */
  protected MktListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, RecyclerView newsList, LinearLayout newsLl, TextView newsTxt,
      TextView noNewsTxt, RecyclerView promotionsList, TextView promotionsTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.newsList = newsList;
    this.newsLl = newsLl;
    this.newsTxt = newsTxt;
    this.noNewsTxt = noNewsTxt;
    this.promotionsList = promotionsList;
    this.promotionsTxt = promotionsTxt;
  }

  /**
   * Abstract so the implementation can mark the binding dirty; the getter below returns whatever
   * was last stored, possibly null.
   */
  public abstract void setViewModel(@Nullable MktViewModel viewModel);

  @Nullable
  public MktViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MktListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MktListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the screen is returned
    // unattached.
    return ViewDataBinding.<MktListLayoutBinding>inflateInternal(inflater, R.layout.mkt_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MktListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MktListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<MktListLayoutBinding>inflateInternal(inflater, R.layout.mkt_list_layout, null, false, component);
  }

  public static MktListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MktListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from mkt_list_layout.
    return (MktListLayoutBinding)bind(component, view, R.layout.mkt_list_layout);
  }
}
