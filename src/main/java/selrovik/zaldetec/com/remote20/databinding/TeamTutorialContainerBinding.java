/*
 * Declares the view handles of the tutorial container layout (a button group, a done button, a
 * pager and a tab strip) and the static entry points that inflate that layout or bind to an
 * existing view. The overloads without a component argument pass the default data binding
 * component to the deprecated overloads. Those overloads do the work through the shared
 * inflateInternal and bind helpers with the team_tutorial_container layout id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import selrovik.zaldetec.com.remote20.R;

public abstract class TeamTutorialContainerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Group buttonsGroup;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tab;

  /**
   * Takes views the subclass has already resolved; localFieldCount is the number of observable
   * slots the subclass reserves.
   */
  protected TeamTutorialContainerBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, Group buttonsGroup, MaterialButton doneBtn,
      ViewPager2 pager, TabLayout tab
  ) {
    super(bindingComponent, root, localFieldCount);
    this.buttonsGroup = buttonsGroup;
    this.doneBtn = doneBtn;
    this.pager = pager;
    this.tab = tab;
  }

  @NonNull
  public static TeamTutorialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamTutorialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true; the result is
    // cast to this binding type.
    return (TeamTutorialContainerBinding) inflateInternal(inflater, R.layout.team_tutorial_container, root, attachToRoot, component);
  }

  @NonNull
  public static TeamTutorialContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamTutorialContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and no parent layout
    // params are applied.
    return (TeamTutorialContainerBinding) inflateInternal(inflater, R.layout.team_tutorial_container, null, false, component);
  }

  @NonNull
  public static TeamTutorialContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamTutorialContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a root view that was already inflated from this layout instead of inflating a new one.
    return (TeamTutorialContainerBinding) bind(component, view, R.layout.team_tutorial_container);
  }
}
