/*
 * Draws a divider between the rows of a vertical list using the app's horizontal divider drawable;
 * SectionListPresenter adds it to its section list.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.binding.R;

public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(
                context, R.drawable.horizontal_divider);

        // If the drawable can't be loaded, the divider that the base class sets up is kept.
        if (divider != null) {
            this.setDrawable(divider);
        }
    }
}
