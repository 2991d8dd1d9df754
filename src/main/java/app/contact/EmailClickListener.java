/*
 * Opens an app chooser to compose an email to the address taken from the item's text when the
 * listener is built.
 */
package app.contact;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.binding.R;

public class EmailClickListener implements View.OnClickListener {
    public final String email;

    public EmailClickListener(EmailItem item) {
        this.email = item.text;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        // The message/rfc822 type limits handlers to email apps; the chooser title comes from a
        // string resource.
        emailIntent.setType("message/rfc822");
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.choose_email_provider)));
    }
}
