package app.contact;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.imagecache.DrawableCallback;

/**
 * Shows a drawable in imageView and paints a blurred, half-transparent copy of it, scaled to
 * targetView, as targetView's background. While sizes are still zero, it waits for a layout pass
 * through a global layout listener.
 */
public class BlurredBackgroundLoader implements ViewTreeObserver.OnGlobalLayoutListener, DrawableCallback {
    public final ImageView imageView;
    public final View targetView;

    public BlurredBackgroundLoader(ImageView imageView, View targetView) {
        this.imageView = imageView;
        this.targetView = targetView;
    }

    @Override
    public void onDrawableReady(Drawable drawable) {
        imageView.setImageDrawable(drawable);

        blurBackground();
    }

    /**
     * A dead ViewTreeObserver throws on removal, hence the isAlive check.
     */
    public final void removeLayoutListener() {
        if (targetView.getViewTreeObserver().isAlive()) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so one layout pass triggers one attempt. blurBackground
        // registers it again if sizes are still zero.
        removeLayoutListener();
        blurBackground();
    }

    public final void blurBackground() {
        // A width of 0 means targetView has not been laid out yet; the listener retries after
        // layout.
        if (targetView.getWidth() == 0) {
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            if (targetView.getWidth() == 0) {
                return;
            }
        } else {
            // Set max height for the background to the primay ImageView after we have the View's width
            if (imageView.getVisibility() != View.VISIBLE) {
                // Caps the image height at 3/4 of the target width, so a width of 1080 gives 810.
                // This runs only while the image is not yet visible.
                int maxHeight = (int) (targetView.getWidth() * 3f / 4f);
                imageView.setMaxHeight(maxHeight);
                imageView.setVisibility(View.VISIBLE);
            }

            if (imageView.getHeight() != 0) {
                Drawable drawable = imageView.getDrawable();
                // Only bitmaps are blurred, and only when the image is more than 1px narrower than
                // the target. Otherwise the image covers the full width and no backdrop would
                // show.
                if (!(drawable instanceof BitmapDrawable) || imageView.getWidth() + 1 >= targetView.getWidth()) {
                    // No background. Don't waste time blurring it.
                    return;
                }

                try {
                    // Scale the image to the target view and create the bitmap for the blurred result.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), targetView.getWidth(), targetView.getHeight(), true);
                    // output matches scaledBitmap's size, so both allocations have the same shape
                    // for the blur.
                    Bitmap output = Bitmap.createBitmap(scaledBitmap);

                    RenderScript rs = RenderScript.create(targetView.getContext());

                    // Load a blur effect.
                    Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
                    Allocation tmpOut = Allocation.createFromBitmap(rs, output);
                    ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                    // 25 is the largest radius ScriptIntrinsicBlur accepts.
                    theIntrinsic.setRadius(25f);

                    // Blur image and apply the blurry effect.
                    theIntrinsic.setInput(tmpIn);
                    theIntrinsic.forEach(tmpOut);

                    // Store result in 'output' and draw a new background using it.
                    tmpOut.copyTo(output);
                    // The native RenderScript objects are freed once the result is in output.
                    tmpIn.destroy();
                    tmpOut.destroy();
                    theIntrinsic.destroy();
                    rs.destroy();

                    BitmapDrawable background = new BitmapDrawable(targetView.getResources(), output);
                    // 127 out of 255 is about half opacity.
                    background.setAlpha(127);
                    background.setGravity(Gravity.FILL);

                    targetView.setBackground(background);
                    return;
                } catch (OutOfMemoryError e) {
                    // Skip the background if we can't create it
                    return;
                }
            }

            // The image has no height yet, so the blur is retried after the next layout pass.
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            if (imageView.getHeight() == 0) {
                return;
            }
        }
        removeLayoutListener();
    }
}
