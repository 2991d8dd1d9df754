// Stand-in for the ReadMoreTextView library widget (not served by any registry): a plain TextView.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the whole text, unlike the library widget, which trims long text behind a read-more link.
 */
public class ReadMoreTextView extends TextView {
    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
