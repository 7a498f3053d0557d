/*
 * Fades views in or out with alpha animations and shrinks a view's height to nothing, setting the
 * view's final visibility once each animation ends. The shorter fade overloads pass down to the
 * three-argument versions with the default duration and no listener. In the fades, the caller's
 * listener is wrapped so its callbacks run before the visibility change. The collapse animation
 * instead gets the caller's listener directly.
 */
package com.bellano.dorvono.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimationUtils {
    /**
     * Duration in milliseconds. The short fade overloads use it, and collapse always uses it.
     */
    public static final long DEFAULT_ANIMATION_DURATION = 200;


    public static void fadeIn(final View v) {
        AnimationUtils.fadeIn(v, DEFAULT_ANIMATION_DURATION);
    }

    public static void fadeIn(final View v, long duration) {
        AnimationUtils.fadeIn(v, duration, null);
    }

    public static void fadeIn(final View v, long duration, final Animation.AnimationListener animationListener) {
        // Skips views that are already VISIBLE. The fade starts from the view's current alpha, so
        // a partly transparent view still ends fully opaque.
        if (v != null && v.getVisibility() != View.VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation (v.getAlpha(), 1f);
            alphaAnimation.setDuration(duration);

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The caller's end callback runs before the view is marked VISIBLE.
                    if (animationListener != null) {
                        animationListener.onAnimationEnd(animation);
                    }
                    v.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationRepeat(animation);
                    }
                }
            });

            v.startAnimation(alphaAnimation);
        }
    }



    public static void fadeOut(final View v) {
        AnimationUtils.fadeOut(v, DEFAULT_ANIMATION_DURATION);
    }

    public static void fadeOut(final View v, long duration) {
        AnimationUtils.fadeOut(v, duration, null);
    }

    public static void fadeOut(final View v, long duration, final Animation.AnimationListener animationListener) {
        // Only GONE views are skipped, so an INVISIBLE view still runs the fade and ends up GONE.
        if (v != null && v.getVisibility() != View.GONE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation (v.getAlpha(), 0f);
            alphaAnimation.setDuration(duration);

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The caller's end callback runs before the view is set to GONE.
                    if (animationListener != null) {
                        animationListener.onAnimationEnd(animation);
                    }
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (animationListener != null) {
                        animationListener.onAnimationRepeat(animation);
                    }
                }
            });

            v.startAnimation(alphaAnimation);
        }
    }


    public static void collapse(final View v, final Animation.AnimationListener animationListener) {
        // The height is read once, before the animation starts. The view must already have been
        // measured, or it collapses from 0.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden instead of being given height 0. Its layout
                // height keeps the last value it was set to.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // Example: with initialHeight 300 and interpolatedTime 0.5, the height becomes
                    // 300 - 150 = 150.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Here the listener is attached directly, with no wrapping.
        if (animationListener != null) {
            a.setAnimationListener(animationListener);
        }

        a.setDuration(DEFAULT_ANIMATION_DURATION);
        v.startAnimation(a);
    }
}
