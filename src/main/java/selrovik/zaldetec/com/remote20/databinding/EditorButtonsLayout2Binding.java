/*
 * Declares the typed holder for the editor_buttons_layout2 layout: 18 final view references, each
 * set once by the constructor, plus one bindable TrackerViewModel. Callers obtain it through
 * inflate or bind, all of which resolve against that one layout. What a TrackerViewModel change
 * does to these views is left to the subclass that implements setViewModel.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.maps.TrackerViewModel;

public abstract class EditorButtonsLayout2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * barrier4 is a ConstraintLayout helper that positions neighbouring views from the edge of a
   * group of views and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView help;

  @NonNull
  public final LinearLayout helpLl;

  @NonNull
  public final ConstraintLayout keepOutLl;

  /**
   * keepOutSlider is a Material Slider, while seekbar below is an AppCompatSeekBar. Slider works
   * in float values with its own change listeners, and SeekBar in int progress, so code for one
   * does not carry over to the other.
   */
  @NonNull
  public final Slider keepOutSlider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView newPoint;

  @NonNull
  public final ImageView save;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView send;

  @NonNull
  public final ConstraintLayout setup;

  @NonNull
  public final MaterialCardView setupCard;

  @NonNull
  public final LinearLayout setupLl;

  @NonNull
  public final TextView time;

  @NonNull
  public final MaterialButton undoBtn;

  /**
   * Holds the last value passed to the subclass setter. getViewModel returns it, or null before
   * any set.
   */
  @Bindable
  protected TrackerViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, and each is stored as given.
   * _localFieldCount is the number of observable variables the subclass may register.
   */
  protected EditorButtonsLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Barrier barrier4, LinearLayout buttons, ConstraintLayout content,
      TextView help, LinearLayout helpLl, ConstraintLayout keepOutLl, Slider keepOutSlider,
      TextView label, TextView newPoint, ImageView save, AppCompatSeekBar seekbar, TextView send,
      ConstraintLayout setup, MaterialCardView setupCard, LinearLayout setupLl, TextView time,
      MaterialButton undoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.barrier4 = barrier4;
    this.buttons = buttons;
    this.content = content;
    this.help = help;
    this.helpLl = helpLl;
    this.keepOutLl = keepOutLl;
    this.keepOutSlider = keepOutSlider;
    this.label = label;
    this.newPoint = newPoint;
    this.save = save;
    this.seekbar = seekbar;
    this.send = send;
    this.setup = setup;
    this.setupCard = setupCard;
    this.setupLl = setupLl;
    this.time = time;
    this.undoBtn = undoBtn;
  }

  /**
   * This is abstract: storing the model and refreshing the views is the subclass's job, as
   * setModel does in EditTextDialogBindingImpl.
   */
  public abstract void setViewModel(@Nullable TrackerViewModel ViewModel);

  @Nullable
  public TrackerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditorButtonsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the new view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorButtonsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorButtonsLayout2Binding>inflateInternal(inflater, R.layout.editor_buttons_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static EditorButtonsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorButtonsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so the root element's layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<EditorButtonsLayout2Binding>inflateInternal(inflater, R.layout.editor_buttons_layout2, null, false, component);
  }

  public static EditorButtonsLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorButtonsLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from editor_buttons_layout2.
    return (EditorButtonsLayout2Binding)bind(component, view, R.layout.editor_buttons_layout2);
  }
}
