package app.contact;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class PhoneClickListener implements View.OnClickListener {
    public final String phone;

    public PhoneClickListener(PhoneItem item) {
        this.phone = item.text;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // Open the dialer with the number
        Intent dial = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
        // permission is needed.
        dial.setData(Uri.parse("tel:" + phone));
        try {
            context.startActivity(dial);
        } catch (ActivityNotFoundException ignored) {
            // No dialer, as on a tablet without telephony: the tap does nothing.
        }
    }
}
