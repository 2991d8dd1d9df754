package c.x.a;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract base with no fields of its own; every operation below is left to subclasses.
 */
public abstract class a {
    public a() {
        // The observable is created but never kept.
        new DataSetObservable();
    }

    public abstract void a(ViewGroup v, int i, Object obj);
    public abstract void b(ViewGroup v);
    public abstract int c();
    public abstract Object d(ViewGroup v, int i);
    public abstract boolean e(View view, Object obj);
    public abstract void f(Parcelable parcelable, ClassLoader classLoader);
    public abstract Parcelable g();
    public abstract void h(ViewGroup v, int i, Object obj);
    public abstract void i(ViewGroup v);
}
