/*
 * Opens the given activity for a section, passing its ID as the "sectionId" extra and the icon as
 * "PARENT_ICON".
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class SectionClickListener implements View.OnClickListener {
    public final Class<? extends Activity> activityClass;
    /**
     * MenuItemSection passes its contentId here.
     */
    public final int sectionId;
    public final String iconUrl;

    public SectionClickListener(Class<? extends Activity> activityClass,
                                int sectionId, String iconUrl) {

        this.activityClass = activityClass;
        this.sectionId = sectionId;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // With no context, the click does nothing.
        if (context == null) {
            return;
        }
        // Set up the extras we'll pass to the activity.
        Bundle extras = new Bundle();
        extras.putInt("sectionId", this.sectionId);
        // iconUrl must not be null. When the adapters pass "", no PARENT_ICON extra is sent.
        if (this.iconUrl.length() > 0) {
            extras.putString("PARENT_ICON", this.iconUrl);
        }
        // Start the activity.
        Intent intent = new Intent(context, this.activityClass);
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
