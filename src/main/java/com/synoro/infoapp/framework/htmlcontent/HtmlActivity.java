/*
 * Displays one section's HTML text in a WebView and, when the section has images, offers them as a
 * photo gallery from the options menu. onCreate runs the base setup and then loadContent, which
 * builds an HtmlItem from the detail arguments, fills the title views or the app bar, and loads
 * the text through a string template. Any exception during creation finishes the activity. The
 * parsed item stays in content, which both menu callbacks read: one shows or hides the gallery
 * entry, and the other turns the image URLs into a gallery section JSON and opens
 * ImageGalleryActivity with it.
 */
package com.synoro.infoapp.framework.htmlcontent;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.synoro.infoapp.framework.imagegallery.ImageGalleryActivity;

import androidx.databinding.DataBindingUtil;

import com.infoapp.framework.core.BaseDetailActivity;
import com.infoapp.framework.core.ContentException;
import app.DataLoadException;
import com.infoapp.framework.core.DetailArguments;
import app.SectionType;
import app.gallery.PhotoItem;
import app.richtext.HtmlItem;
import app.json.keys.ContentKey;
import app.json.keys.FieldKey;
import app.json.keys.SectionKey;
import app.binding.LayoutId;
import app.binding.R;
import app.binding.ViewId;
import app.ui.binding.WebActivityBinding;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HtmlActivity extends BaseDetailActivity
{
    /**
     * Null until loadContent has built the item, and it stays null if creation failed; both menu
     * methods check for null before reading it.
     */
    public HtmlItem content;

    /**
     * Called from onCreate after the base class's onCreate, and it replaces the whole content view
     * with the HTML layout.
     */
    public final void loadContent() throws DataLoadException, ContentException
    {
        DetailArguments args = getDetailArguments();

        //  data binding
        final WebActivityBinding binding = DataBindingUtil.setContentView(this, LayoutId.activity_html);
        WebView htmlContent = binding.webView;
        TextView subtitleText = binding.subtitleText;
        TextView titleText = binding.titleText;

        //  unwrap HTML
        content = new HtmlItem(args.sectionId, args.json);
        String title = content.title;
        // The subtitle's length chooses the header layout below: a non-empty subtitle puts both
        // texts in the content header and leaves the app bar blank, while an empty one moves the
        // title into the app bar and hides both header views.
        String subtitle = content.subtitle;

        //  set title and subtitle
        if (subtitle.length() > 0)
        {
            subtitleText.setText(subtitle);
            subtitleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);

            setUpAppBar(binding.appBar,  "");
        }
        else
        {
            setUpAppBar(binding.appBar, title);

            subtitleText.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }

        //  render HTML
        String html = content.text;
        // The HTML text is formatted into the template resource as its argument, so the WebView
        // receives the template's markup wrapped around the section text.
        String data = getString(R.string.html_template, html);
        // Relative links and resources in the HTML resolve against the app's AppResources/html
        // asset folder, and the data is read as UTF-8 HTML.
        htmlContent.loadDataWithBaseURL("file:///android_asset/AppResources/html/", data, "text/html", "utf-8", "");

        // The activity title is always the item's title, even when the app bar shows an empty one.
        this.title = title;
        this.setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Failures from the base setup and from loading, including DataLoadException and
        // ContentException, all end in finish(), so no partly filled screen is shown.
        try
        {
            super.onCreate(savedInstanceState);
            loadContent();
        }
        catch (Exception e)
        {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.html, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == ViewId.imageGallery && content != null)
        {
            //	create JSON gallery
            List<PhotoItem> photos = content.images;
            // Each image becomes an object holding only its medium-URL key, and an image whose put
            // throws is skipped. The array can therefore be shorter than the image list.
            JSONArray photoArray = new JSONArray();
            for (PhotoItem photo : photos)
            {
                try
                {
                    JSONObject photoObject = new JSONObject();
                    photoObject.put(FieldKey.IMAGE_URL_MEDIUM.key, photo.url);
                    photoArray.put(photoObject);
                }
                catch (JSONException ignored)
                {
                }
            }
            //	create JSON section
            try
            {
                JSONObject jsonContent = new JSONObject();
                // The section is built in the gallery section's shape: type, localized title,
                // design id 9 and the photo array.
                jsonContent.put(ContentKey.SECTION_TYPE.key, SectionType.SectionTypeGallery.value);
                jsonContent.put(FieldKey.TITLE.key, getString(R.string.gallery_title));
                jsonContent.put(ContentKey.DESIGN_ID.key, 9);
                jsonContent.put(SectionKey.PHOTO.key, photoArray);

                //	create bundle
                Bundle extras = new Bundle();
                // A Bundle cannot hold a JSONObject, so the section travels as its string form
                // under "jsonContent".
                extras.putString("jsonContent", jsonContent.toString());
                //	load activity
                Intent intent = new Intent(this, ImageGalleryActivity.class);
                intent.putExtras(extras);
                this.startActivity(intent);
            }
            catch (JSONException ignored)
            {
            }

            // The item counts as handled even if building the JSON failed and no gallery was
            // started.
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        if (content != null)
        {
            // Before content exists, the menu stays exactly as it was inflated.
            MenuItem imageItem = menu.findItem(ViewId.imageGallery);
            // With zero images the gallery entry is disabled and hidden; with one or more it is
            // enabled and shown.
            boolean imagesEnabled = (content.images.size() > 0);
            if (imagesEnabled)
            {
                imageItem.setEnabled(true).setVisible(true);
            }
            else
            {
                imageItem.setEnabled(false).setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
