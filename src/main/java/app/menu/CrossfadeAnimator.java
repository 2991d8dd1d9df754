package app.menu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.binding.R;

/**
 * Crossfades the content of a view.
 */
public class CrossfadeAnimator {

    public CrossfadeAnimator() {
    }

    /**
     * Fade in content for a new section by taking these steps:
     *
     * - Fade out content from the previous section if such content exists. This is done in
     *   two steps too (see FadeListener class below).
     *
     * - Purge content from the previous section. Add new content for the current section.
     *
     * - Fade in content for the current section. This is the last step.
     *
     * If there's no content from the previous section, add content for the current section.
     * Then fade it in.
     */
    public void crossfadeContent(View view, SectionContent content) {
        // With no view or context nothing runs, including refresh, so pending content is not
        // added.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }

        // Fade-in animation for the content of the current section.
        Animation fadeInAnimation =
                AnimationUtils.loadAnimation(context, R.anim.fade_in);

        // With content showing, the swap waits for the fade-out to end. Without content, new items
        // are added at once and only faded in.
        if (content.hasContent()) {
            // There's content to hide. Kick off the crossfade animation.
            Animation fadeOutAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.fade_out);

            // The fade-in is loaded up front and handed to the listener, which starts it after the
            // swap.
            fadeOutAnimation.setAnimationListener(new FadeListener(
                    content, view, fadeInAnimation));
            // Start the animation and let the listener swap the content when it's done.
            view.startAnimation(fadeOutAnimation);
        } else {
            // There's no content to hide. Load the page content for this section.
            content.refresh();
            // Fade in content for the current section.
            view.startAnimation(fadeInAnimation);
        }
    }

    /**
     * The FadeListener class takes care of two things:
     *
     * - Purge content from the previous section, and add new content for the current section.
     * - Start the fade-in animation for the new content.
     */
    public static class FadeListener implements Animation.AnimationListener {
        public final Animation animation;
        public final View view;
        public final SectionContent content;

        public FadeListener(SectionContent content, View view, Animation animation) {
            this.content = content;
            this.view = view;
            this.animation = animation;
        }

        /**
         * Repeat and start need no action. All the work happens when the fade-out ends.
         */
        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        // Called at the end of the fade-out animation.
        @Override
        public void onAnimationEnd(Animation animation) {
            // Clear all content from the previous section.
            this.content.reset();
            // Add content for the current section.
            this.content.refresh();
            // Fade in content for the current section.
            this.view.startAnimation(this.animation);
        }
    }
}
