/*
 * Sets a TextView's text and shows it, or hides the view when the text is null or empty.
 */
package app.text;

import android.view.View;
import android.widget.TextView;

public class TextViewBinder {
    public void setTextOrHide(TextView view, String text) {
        int visibility;
        if (text != null && text.length() > 0) {
            view.setText(text);
            visibility = View.VISIBLE;
        } else {
            // A hidden view keeps whatever text it had before.
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }
}
