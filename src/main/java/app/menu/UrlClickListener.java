/*
 * Opens a stored URL in a Custom Tab whose toolbar takes the app's unselected color.
 * MenuItemSection creates it for items that have a URL.
 */
package app.menu;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.binding.R;

public class UrlClickListener implements View.OnClickListener {
    public final String url;

    public UrlClickListener(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // With no context, the click is ignored.
        if (context == null) {
            return;
        }
        // The stored string is parsed as is, with no check here.
        Uri uri = Uri.parse(this.url);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // Change the color of the toolbar.
        builder.setToolbarColor(
                ContextCompat.getColor(
                        context, R.color.unselected_color));

        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, uri);
    }
}
