/*
 * Opens the item's text as a URI with ACTION_VIEW when the view is tapped, letting the system pick
 * the app, and does nothing if the view has no context.
 */
package app.contact;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class WebsiteClickListener implements View.OnClickListener {
    public final String url;

    public WebsiteClickListener(WebItem item) {
        this.url = item.text;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app handles the link, for example one without a scheme: the tap does nothing.
        }
    }
}
