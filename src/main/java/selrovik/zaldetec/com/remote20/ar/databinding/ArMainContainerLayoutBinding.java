package selrovik.zaldetec.com.remote20.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import selrovik.zaldetec.com.remote20.ar.ArViewModel;
import selrovik.zaldetec.com.remote20.ar.R;

/**
 * Binding for ar_main_container_layout: the AR view, the help sheet shown while loading and the
 * three position sliders.
 */
public abstract class ArMainContainerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView help;

  @NonNull
  public final Slider xValue;

  @NonNull
  public final Slider yValue;

  @NonNull
  public final Slider zValue;

  @Nullable
  protected ArViewModel mViewModel;

  protected ArMainContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView help, Slider xValue, Slider yValue, Slider zValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.help = help;
    this.xValue = xValue;
    this.yValue = yValue;
    this.zValue = zValue;
  }

  public abstract void setViewModel(@Nullable ArViewModel viewModel);

  @Nullable
  public ArViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ArMainContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ArMainContainerLayoutBinding>inflateInternal(inflater, R.layout.ar_main_container_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
