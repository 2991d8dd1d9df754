package c.x.a;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import c.i.l.j;
import c.i.l.m;
import c.i.l.v;

public class b_2 implements j {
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
    public v a(View view, v source) {
        v applied = m.J(view, source);
        // When e() holds, the insets are returned as they are and no child receives them.
        if(applied.e()) {
            return applied;
        }
        // Starting from the parent's values means children can only lower a side, never raise it.
        this.a.left = applied.b();
        this.a.top = applied.d();
        this.a.right = applied.c();
        this.a.bottom = applied.a();
        int count = this.b.getChildCount();
        // Every child gets its own copy of the insets; the smallest remaining values are kept.
        for(int index = 0; index < count; ++index) {
            View child = this.b.getChildAt(index);
            v childInsets;
            if(Build.VERSION.SDK_INT >= 21) {
                WindowInsets platformInsets = (WindowInsets)v.g(applied);
                WindowInsets dispatched = child.dispatchApplyWindowInsets(platformInsets);
                // A new WindowInsets is built only when the child's result differs from what it
                // was given.
                if(!dispatched.equals(platformInsets)) {
                    platformInsets = new WindowInsets(dispatched);
                }
                childInsets = v.h(platformInsets);
            }
            else {
                // Below API 21 nothing is dispatched, so each side keeps the parent's value.
                childInsets = applied;
            }
            this.a.left = Math.min(childInsets.b(), this.a.left);
            this.a.top = Math.min(childInsets.d(), this.a.top);
            this.a.right = Math.min(childInsets.c(), this.a.right);
            this.a.bottom = Math.min(childInsets.a(), this.a.bottom);
        }
        // Example: parent top 24, children returning top 0 and 24, result top 0.
        return applied.f(this.a.left, this.a.top, this.a.right, this.a.bottom);
    }
}
