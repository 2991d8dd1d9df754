package c.x.a;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class b_2 implements OnApplyWindowInsetsListener {
    /**
     * Reused across calls; each call sets all four sides before reading them.
     */
    public final Rect a;
    public final ViewPager b;

    public b_2(ViewPager pager) {
        this.b = pager;
        this.a = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat source) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, source);
        // When isConsumed() holds, the insets are returned as they are and no child receives them.
        if(applied.isConsumed()) {
            return applied;
        }
        // Starting from the parent's values means children can only lower a side, never raise it.
        this.a.left = applied.getSystemWindowInsetLeft();
        this.a.top = applied.getSystemWindowInsetTop();
        this.a.right = applied.getSystemWindowInsetRight();
        this.a.bottom = applied.getSystemWindowInsetBottom();
        int count = this.b.getChildCount();
        // Every child gets its own copy of the insets; the smallest remaining values are kept.
        for(int index = 0; index < count; ++index) {
            View child = this.b.getChildAt(index);
            WindowInsetsCompat childInsets;
            if(Build.VERSION.SDK_INT >= 21) {
                WindowInsets platformInsets = applied.toWindowInsets();
                WindowInsets dispatched = child.dispatchApplyWindowInsets(platformInsets);
                // A new WindowInsets is built only when the child's result differs from what it
                // was given.
                if(!dispatched.equals(platformInsets)) {
                    platformInsets = new WindowInsets(dispatched);
                }
                childInsets = WindowInsetsCompat.toWindowInsetsCompat(platformInsets);
            }
            else {
                // Below API 21 nothing is dispatched, so each side keeps the parent's value.
                childInsets = applied;
            }
            this.a.left = Math.min(childInsets.getSystemWindowInsetLeft(), this.a.left);
            this.a.top = Math.min(childInsets.getSystemWindowInsetTop(), this.a.top);
            this.a.right = Math.min(childInsets.getSystemWindowInsetRight(), this.a.right);
            this.a.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), this.a.bottom);
        }
        // Example: parent top 24, children returning top 0 and 24, result top 0.
        return applied.replaceSystemWindowInsets(this.a.left, this.a.top, this.a.right, this.a.bottom);
    }
}
