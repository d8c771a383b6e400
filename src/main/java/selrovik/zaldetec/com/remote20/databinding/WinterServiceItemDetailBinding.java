/*
 * Binds the winter_service_item_detail layout to one WarrantyDoc. It keeps final references to the
 * layout's views and holds the document in mDoc. setDoc is abstract, so a concrete subclass stores
 * the document and pushes its values into the views. The static inflate methods build the view
 * tree from the layout id, and the bind methods wrap a tree that has already been inflated. Each
 * method either takes an explicit binding component or falls back to DataBindingUtil's default
 * one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valdalor.winterservice.model.WarrantyDoc;

import selrovik.zaldetec.com.remote20.R;

public abstract class WinterServiceItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final TextView firstCharge;

  @NonNull
  public final TextView firstChargeLabel;

  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView reportDateAndTime;

  @NonNull
  public final TextView robotDateAndTime;

  @NonNull
  public final TextView robotRevisionLabel;

  @NonNull
  public final TextView serial;

  @NonNull
  public final TextView serialLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView totalCharge;

  @NonNull
  public final TextView totalChargeLabel;

  @NonNull
  public final TextView totalWork;

  @NonNull
  public final TextView totalWorkLabel;

  /**
   * Holds the document last passed to setDoc; it stays null until a document is set. It is
   * protected so the subclass setter can write it.
   */
  @Bindable
  protected WarrantyDoc mDoc;

  /**
   * The subclass has already found every view before calling this constructor. _localFieldCount is
   * the number of observable fields the base class tracks for change callbacks.
   */
  protected WinterServiceItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailLl, TextView firstCharge, TextView firstChargeLabel,
      LottieAnimationView image, TextView notes, TextView notesLabel, TextView reportDateAndTime,
      TextView robotDateAndTime, TextView robotRevisionLabel, TextView serial,
      TextView serialLabel, TextView titleLabel, TextView totalCharge, TextView totalChargeLabel,
      TextView totalWork, TextView totalWorkLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLl = detailLl;
    this.firstCharge = firstCharge;
    this.firstChargeLabel = firstChargeLabel;
    this.image = image;
    this.notes = notes;
    this.notesLabel = notesLabel;
    this.reportDateAndTime = reportDateAndTime;
    this.robotDateAndTime = robotDateAndTime;
    this.robotRevisionLabel = robotRevisionLabel;
    this.serial = serial;
    this.serialLabel = serialLabel;
    this.titleLabel = titleLabel;
    this.totalCharge = totalCharge;
    this.totalChargeLabel = totalChargeLabel;
    this.totalWork = totalWork;
    this.totalWorkLabel = totalWorkLabel;
  }

  /**
   * Implementations are expected to store the document in mDoc and schedule a rebind. A null
   * document empties the bound texts.
   */
  public abstract void setDoc(@Nullable WarrantyDoc doc);

  @Nullable
  public WarrantyDoc getDoc() {
    // Returns the last value given to setDoc, or null if none was set; it does not read back from
    // the views.
    return mDoc;
  }

  @NonNull
  public static WinterServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinterServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id through the base class. When attachToRoot is true, the new view is
    // added to root.
    return ViewDataBinding.<WinterServiceItemDetailBinding>inflateInternal(inflater, R.layout.winter_service_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WinterServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinterServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached tree the caller must add
    // somewhere.
    return ViewDataBinding.<WinterServiceItemDetailBinding>inflateInternal(inflater, R.layout.winter_service_item_detail, null, false, component);
  }

  public static WinterServiceItemDetailBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WinterServiceItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed generically, so its result is cast to this binding type.
    return (WinterServiceItemDetailBinding)bind(component, view, R.layout.winter_service_item_detail);
  }
}
