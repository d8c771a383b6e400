/*
 * Binding adapters that run view animations from layout attributes, each moving a view to a
 * hardware layer while it animates and back to no layer when the animation ends. Most adapters
 * start an animation only on a view whose plain tag is null and set that tag to true once started,
 * so later binds cancel any view Animation instead of starting another. The colour and alpha loops
 * leave the plain tag alone and instead keep their animator under a keyed tag through startLoop,
 * which swaps in the new animator and pauses or resumes it as the view detaches from or attaches
 * to its window.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import selrovik.zaldetec.com.remote20.R;

import timber.log.Timber;

@SuppressWarnings("unused")
public class AnimationBindingAdapter {

  /**
   * With requireAll false, any attribute missing from the layout arrives as 0, so an unset
   * duration gives an instant move and an unset animationParam ends at offset 0.
   */
  @BindingAdapter(value = {"animation", "animationParam", "duration"}, requireAll = false)
  public static void setAnimation(final TextView view,
                                  int animation,
                                  float animationParam,
                                  int duration) {

    Animation anim = view.getAnimation();
    Animation animation1;
    // A bind that finds an animation already attached cancels and clears it rather than restarting
    // it, so binds alternate between starting and stopping the move.
    if (anim == null) {
      if (animation == R.id.move_up) {
        // Y runs from 1.0 of the view's own height below its place to animationParam heights; with
        // animationParam 0 the text slides up from one line-height down into its laid-out
        // position.
        animation1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, animationParam);
        animation1.setDuration(duration);
        // Fill-after keeps the view at the end offset when the animation finishes instead of
        // jumping back.
        animation1.setFillAfter(true);
        animation1.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);

          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        view.startAnimation(animation1);
      }
    }
    else {
      anim.cancel();
      view.setAnimation(null);
    }
  }

  @BindingAdapter(value = "animator")
  public static void setAnimator(final View view,
                                 Animator animator) {

    // the view tag marks an animator that has already been started
    if (view.getTag() == null) {
      animator.setTarget(view);
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      animator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
          view.setLayerType(View.LAYER_TYPE_NONE, null);

        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
      });
      view.setTag(true);
      animator.start();
    }
    else {
      // The started Animator is not touched here; only a legacy view Animation, if one is
      // attached, is cancelled.
      if (view.getAnimation() != null ) {
        view.getAnimation().cancel();
      }
      view.setAnimation(null);
    }
  }

  @BindingAdapter(value = {"animator", "visible"})
  public static void setAnimator(final View view,
                                 Animator animator,
                                 boolean visible) {

    // Both conditions must hold: a hidden view never starts the animator, and a view already
    // tagged falls through to the cancel branch even while visible.
    if (view.getTag() == null && visible ) {
      animator.setTarget(view);
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      animator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
          view.setLayerType(View.LAYER_TYPE_NONE, null);

        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
      });
      view.setTag(true);
      animator.start();
    }
    else {
      if (view.getAnimation() != null ) {
        view.getAnimation().cancel();
      }
      view.setAnimation(null);
    }
  }

  @BindingAdapter(value = "animator2")
  public static void setAnimator(final View view,
                                 int visualAnimation) {

    if (view.getTag() == null) {


      if (visualAnimation == R.id.rotate_in_place) {
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.addUpdateListener(updatedAnimation -> {
          // move the view along a circle of radius 40 around its pivot
          float angle = 2 * (float) Math.PI * anim.getAnimatedFraction();

          double dx = 40 * Math.cos(angle);
          double dy = 40 * Math.sin(angle);

          float tx = (float) dx;
          float ty = -(float) dy;

          Timber.tag("ANIM").d("%f, %f, %f", angle, tx, ty);
          // The offset is added to the pivot coordinates, so the circle is centred at a
          // translation equal to the pivot, not at the view's laid-out position.
          view.setTranslationX(view.getPivotX() + tx);
          view.setTranslationY(view.getPivotY() + ty);

        });

        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // One full circle takes 3000 ms and repeats without end until the animator is cancelled.
        anim.setDuration(3000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setTarget(view);
        anim.addListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animator) {

          }

          @Override
          public void onAnimationEnd(Animator animator) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);

          }

          @Override
          public void onAnimationCancel(Animator animator) {
          }

          @Override
          public void onAnimationRepeat(Animator animator) {
          }
        });
        view.setTag(true);
        anim.start();
      }
    }
    else {
      if (view.getAnimation() != null ) {
        view.getAnimation().cancel();
      }
      view.setAnimation(null);
    }
  }

  @BindingAdapter(value = {"animation", "visibility"})
  public static void setAnimation(final View view,
                                  int animation,
                                  boolean visibility) {

    Animation anim = view.getAnimation();
    if (visibility) {
      // A visible view that already holds an animation keeps it, so rebinding while visible never
      // restarts the fade or move.
      if (anim != null) {
        return;
      }

      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      if (animation == R.id.fade_in) {
        anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in);
      }
      if (animation == R.id.move_up) {
        anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.move_up);
      }

      // Only R.id.fade_in and R.id.move_up load an animation; any other id leaves anim null and
      // nothing is started.
      if (anim != null) {
        anim.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });
        view.setAnimation(anim);
        view.startAnimation(anim);
      }
    } else {
      if (view.getAnimation() != null) {
        view.getAnimation().cancel();
      }

      view.setAnimation(null);
    }
  }


  /**
   * Loops the background colour forever, starting after offset ms, and only for
   * R.id.color_animator. This method never sets the tag, so every bind with no tag starts a new
   * animator in place of the previous one.
   */
  @BindingAdapter(value = {"colorAnimation", "color", "offset"})
  public static void setColorAnimation(final View view,
                                  int animation,
                                  int color,
                                  int offset) {

    if (view.getTag() == null) {
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      if (animation == R.id.color_animator) {
        // from transparent white to the given color
        ObjectAnimator animator = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(),
                0x00FFFFFF, color);
        animator.setRepeatCount(Animation.INFINITE);
        // The start delay applies only before the first cycle, so several views given different
        // offsets stay staggered by those offsets as they loop.
        animator.setStartDelay(offset);
        startLoop(view, R.id.color_animator, animator);
      }
    }
    else {
      if (view.getAnimation() != null) {
        view.getAnimation().cancel();
      }

      view.setAnimation(null);
    }
  }

  @BindingAdapter(value = {"alphaAnimation", "alpha", "offset"})
  public static void setAlphaAnimation(final View view,
                                       int animation,
                                       float alpha,
                                       int offset) {

    if (view.getTag() == null) {
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      if (animation == R.id.alpha_animator) {
        // Each 500 ms cycle fades from fully opaque to the given alpha and, with RESTART, snaps
        // back to opaque; for alpha 0.3 the view dims to 30% and jumps back twice a second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, alpha);
        animator.setDuration(500);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setStartDelay(offset);
        startLoop(view, R.id.alpha_animator, animator);
      }
    }
    else {
      if (view.getAnimation() != null) {
        view.getAnimation().cancel();
      }

      view.setAnimation(null);
    }
  }

  // Replaces the looping animator kept under key, and pauses it while the view is detached.
  private static void startLoop(final View view, final int key, final Animator animator) {
    // The key is a resource id, so each loop type has its own slot and a colour loop and an alpha
    // loop can run on the same view.
    Object previous = view.getTag(key);
    view.setTag(key, animator);
    // An Animator in the slot means this view already has its attach listener, so the old loop is
    // only cancelled, leaving at most one running animator per key.
    if (previous instanceof Animator) {
      ((Animator) previous).cancel();
    } else {
      // Added once per view and key: it acts on whichever animator the tag holds at the time.
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          Animator loop = (Animator) view.getTag(key);
          // The isStarted check stops a second start when the view attaches while the loop is
          // still running or waiting out its start delay.
          if (!loop.isStarted()) {
            loop.start();
          }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          ((Animator) view.getTag(key)).cancel();
        }
      });
    }
    // The new animator is stored before it starts, so the attach listener always acts on the
    // animator that is running.
    animator.start();
  }
}
