/*
 * Holds the view handles of one tutorial page (animation, center guideline, message and title)
 * plus the bindable tutorial item that supplies their content. Subclasses implement setTutorial to
 * store the item and schedule a rebind, and getTutorial only reads the stored field. The static
 * inflate and bind overloads resolve the team_tutorial_page layout. The shorter overloads add the
 * default data binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.pages.TutorialItem;

public abstract class TeamTutorialPageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Guideline center;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  // variables
  @Bindable
  protected TutorialItem mTutorial;

  protected TeamTutorialPageBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, LottieAnimationView animation, Guideline center,
      TextView message, TextView title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.animation = animation;
    this.center = center;
    this.message = message;
    this.title = title;
  }

  /**
   * Implementations store the item and mark the binding dirty, so the next pass reads the item's
   * animation, title and message.
   */
  public abstract void setTutorial(@Nullable TutorialItem tutorial);

  @Nullable
  public TutorialItem getTutorial() {
    return mTutorial;
  }

  @NonNull
  public static TeamTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (TeamTutorialPageBinding) inflateInternal(inflater, R.layout.team_tutorial_page, root, attachToRoot, component);
  }

  @NonNull
  public static TeamTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (TeamTutorialPageBinding) inflateInternal(inflater, R.layout.team_tutorial_page, null, false, component);
  }

  @NonNull
  public static TeamTutorialPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamTutorialPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (TeamTutorialPageBinding) bind(component, view, R.layout.team_tutorial_page);
  }
}
