/*
 * Gives each slideshow page a fade-in animation whose duration is the slideshow's configured
 * transition duration.
 */
package app.slideshow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.binding.R;

public class FadePageTransformer implements ViewPager.PageTransformer {

    public final int duration;

    public FadePageTransformer(BackgroundSlideshow slideshow) {
        this.duration = slideshow.transitionDuration;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        final Context context = page.getContext();
        if (context != null) {
            // A new animation is loaded on every call whatever the position, so each page view
            // gets a fresh fade whenever ViewPager transforms it.
            Animation fade = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            fade.setDuration(duration);
            page.setAnimation(fade);
        }
    }
}
