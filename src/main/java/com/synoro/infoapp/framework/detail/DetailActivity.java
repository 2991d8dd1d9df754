package com.synoro.infoapp.framework.detail;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Intents;
import android.view.Menu;
import android.view.MenuItem;

import com.infoapp.framework.core.BaseDetailActivity;
import com.infoapp.framework.core.DetailArguments;
import app.SectionType;
import app.contact.ContactDetailsBinder;
import app.contact.DetailSection;
import app.contact.EmailItem;
import app.contact.PhoneItem;
import app.contact.PostalAddress;
import app.contact.TimeFormatter;
import app.contact.WebItem;
import app.gallery.PhotoItem;
import app.imagecache.ImageCache;
import app.json.keys.ContentKey;
import app.json.keys.FieldKey;
import app.json.keys.SectionKey;
import app.binding.LayoutId;
import app.binding.R;
import app.binding.ViewId;
import app.ui.binding.ArticleContentBinding;

import androidx.databinding.DataBindingUtil;

import com.synoro.infoapp.framework.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one detail section. It can save the section's contact data to a device address book or
 * open its images in the image gallery.
 */
public class DetailActivity extends BaseDetailActivity 
{
	// the item being displayed in the detail view
	public DetailSection contact;
	
	// the image cache used for the images shown in the detail view
	public ImageCache imageCache;
	
	/**
	 * Any exception here finishes the activity. contact or imageCache may then still be null, so
	 * the later callbacks check both before use.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			// initialize the underlying view
			super.onCreate(savedInstanceState);

			// get arguments passed in from parent view
			DetailArguments args = this.getDetailArguments();
			
			// inflate the layout file and populate all the fields
			ArticleContentBinding binding = DataBindingUtil.setContentView(this, LayoutId.detail_view); 
			
			// create an image cache for the contact's images
			imageCache = new ImageCache(this);
			
			// parse the config parameters for the view
			this.contact = new DetailSection(args.sectionId, args.json);
	
			// set the title for the activity
		  	this.setTitle(this.title = contact.title);
		  	
		  	// set up the app bar without a title
			this.setUpAppBar(binding.appBar, "");
			
			// create a time formatter
	    	TimeFormatter timeFormatter = new TimeFormatter(this);
	    	
	    	// bind the layout file to the contact's data
	    	new ContactDetailsBinder(this.contact, timeFormatter,
	    			                 binding, this.getLayoutInflater()).bind(imageCache);
		}
		catch(Exception parseError)
		{ this.finish(); }
	}
	
	/**
	 * Both actions return true whether or not their content exists. The tap is consumed even when
	 * nothing opens.
	 */
	@Override 
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if(this.contact != null)
		{
			if(item.getItemId() == ViewId.addContact)
			{
				if(this.contact.hasLinks())
				{
					// create a local contact in any of the device address books
					Intent intent = new Intent(Intent.ACTION_INSERT);
					intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
					// A fixed locale keeps label lowercasing independent of the device language.
					// In a Turkish locale, for example, "I" would otherwise become a dotless "ı".
					Locale lc = Locale.ENGLISH;
					
					// insert name into phone address book
					if(this.contact.displayName.length() > 0)
					{ intent.putExtra(Intents.Insert.NAME, this.contact.displayName); }
					
					int i = 0;
        	    	// The insert intent has only three phone slots. The first three numbers fill
        	    	// PHONE, SECONDARY_PHONE and TERTIARY_PHONE, and the fourth and later ones are
        	    	// dropped.
        	    	for(PhoneItem phoneNumber : this.contact.phones)
        	    	{
        	    		switch (i++)
            			{
            				case 0:
            				{
            					intent.putExtra(Intents.Insert.PHONE, phoneNumber.text);
            					intent.putExtra(Intents.Insert.PHONE_TYPE, phoneNumber.label.toLowerCase(lc));
            				} break;
            							
            				case 1:
            				{
            					intent.putExtra(Intents.Insert.SECONDARY_PHONE, phoneNumber.text);
            					intent.putExtra(Intents.Insert.SECONDARY_PHONE_TYPE, phoneNumber.label.toLowerCase(lc));
            				} break;
            							
            				case 2:
            				{
            					intent.putExtra(Intents.Insert.TERTIARY_PHONE, phoneNumber.text);
            					intent.putExtra(Intents.Insert.TERTIARY_PHONE_TYPE, phoneNumber.label.toLowerCase(lc));
            				} break;
            				
            				default: break;
            			}
        	    	}
        	    	
        	    	// Reset so the emails also start in the primary slot, again with at most
        	    	// three.
        	    	i = 0;
        	    	for(EmailItem emailAddress : this.contact.emails)
        	    	{
        	    		switch (i++)
            			{
            				case 0:
            				{
            					intent.putExtra(Intents.Insert.EMAIL, emailAddress.text);
            					intent.putExtra(Intents.Insert.EMAIL_TYPE, emailAddress.label.toLowerCase(lc));
            				} break;
            							
            				case 1:
            				{
            					intent.putExtra(Intents.Insert.SECONDARY_EMAIL, emailAddress.text);
            					intent.putExtra(Intents.Insert.SECONDARY_EMAIL_TYPE, emailAddress.label.toLowerCase(lc));
            				} break;
            							
            				case 2:
            				{
            					intent.putExtra(Intents.Insert.TERTIARY_EMAIL, emailAddress.text);
            					intent.putExtra(Intents.Insert.TERTIARY_EMAIL_TYPE, emailAddress.label.toLowerCase(lc));
            				} break;
            				
            				default: break;
            			}
        	    	}
        	    	
        	    	// construct a rowset for batch insertion of multiple elements into the address book
                	ArrayList<ContentValues> articleContactData = new ArrayList<ContentValues>();
                	// Websites and postal addresses have no dedicated insert extras. They travel
                	// as raw data rows in the Insert.DATA list.
                	for(final WebItem webpage : this.contact.webSites)
        	    	{
                		ContentValues dataSet = new ContentValues();
                		dataSet.put(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE);
                		dataSet.put(Data.DATA1, webpage.text);
                		// A website with an empty label gets no type. Otherwise it is stored as
                		// TYPE_CUSTOM with the label in DATA3.
                		if(webpage.label.length() > 0)
                		{
                			dataSet.put(Data.DATA2,  Website.TYPE_CUSTOM);
                			dataSet.put(Data.DATA3,  webpage.label);
                		}
                		articleContactData.add(dataSet);
                	}
                	for(final PostalAddress homeAddress : this.contact.addresses)
        	    	{
                		ContentValues dataSet = new ContentValues();
                		dataSet.put(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
                		dataSet.put(StructuredPostal.STREET, homeAddress.street);
                		dataSet.put(StructuredPostal.CITY, homeAddress.city);
                		dataSet.put(StructuredPostal.REGION, homeAddress.state);
                		dataSet.put(StructuredPostal.POSTCODE, homeAddress.zip);
                		// Addresses follow the same rule: the custom type and label are set only
                		// for a non-empty label.
                		if(homeAddress.label.length() > 0)
                		{
                			dataSet.put(StructuredPostal.TYPE,  StructuredPostal.TYPE_CUSTOM);
                			dataSet.put(StructuredPostal.LABEL,  homeAddress.label);
                		}
                		articleContactData.add(dataSet);
                	}
        	    	intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, articleContactData);
        	    	
                	// Starting only when some app resolves the intent avoids
                	// ActivityNotFoundException on devices without a contacts app.
                	if(intent.resolveActivity(this.getPackageManager()) != null) 
        			{ this.startActivity(intent); }
				}

				return true;
			}
			else if(item.getItemId() == ViewId.imageGallery)
			{
				if (this.contact.hasGallery())
				{
					// transform the gallery images into their json counterpart
        	    	JSONObject detailContent;
	    			List<PhotoItem> galleries = this.contact.galleries;
	    			
	    			JSONArray imgJson = new JSONArray();
	        	    for(PhotoItem image : galleries)
	        	    {
	        	    	// A failure here drops only that image. The other images still go to the
	        	    	// gallery.
	        	    	try
	        	    	{
	        	    		JSONObject imgContainer = new JSONObject();
	            			imgContainer.put(FieldKey.IMAGE_URL_MEDIUM.key, image.url);
	            			imgJson.put(imgContainer);
	        	    	}
	        	    	catch (JSONException e){ /* skip images that cannot be serialized */ }
	        	    }
	        	    
	        	    // create bundle args for the gallery activity that we're calling
	    			try
	    			{
	    				detailContent = new JSONObject();
	    				detailContent.put(ContentKey.SECTION_TYPE.key, SectionType.SectionTypeGallery.value);
	    				detailContent.put(FieldKey.TITLE.key, this.getString(R.string.gallery_title));
	    				detailContent.put(ContentKey.DESIGN_ID.key, 9);
	    				detailContent.put(SectionKey.PHOTO.key, imgJson);
	    				
	    				// initialize the bundle with parsed content
	    				Bundle params = new Bundle();
	    				// The gallery receives the whole section as one JSON string in the
	    				// "jsonContent" extra.
	    				params.putString("jsonContent", detailContent.toString());
	    				
	    				// transition to the image gallery with the newly initialized bundle
	    				Intent myIntent = new Intent(this, ImageGalleryActivity.class);
	    				myIntent.putExtras(params);
	    				this.startActivity(myIntent);
	    			}
	    			catch (JSONException e){ /* the gallery is not opened */ } 
				}
				
    			return true;
			}
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Before a contact is parsed, both items keep the state they were inflated with.
		if(this.contact != null)
		{
			// show the image gallery item only if the contact has more than one image
			MenuItem item = menu.findItem(ViewId.imageGallery);
			// The gallery item is offered only for two or more images. A single image does not
			// enable it.
			if(this.contact.galleries.size() > 1)
			{ item.setEnabled(true).setVisible(true); }
			else 
			{ item.setEnabled(false).setVisible(false); }
	    	
			// show the add to address book item only if the contact has links to save
			item = menu.findItem(ViewId.addContact);
			if(this.contact.hasLinks())
	    	{ item.setEnabled(true).setVisible(true); }
	    	else { item.setEnabled(false).setVisible(false); }
		}
	    

		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.detail, menu);
		return true;
	}
	
	/**
	 * On pause only finished downloads are released, and pending ones keep running.
	 */
	@Override
	public void onPause() 
	{ 
		super.onPause();
		
		// clean up finished image downloads
		if(this.imageCache != null)
		{ this.imageCache.removeFinished(); }
	}
	
	/**
	 * On destroy every pending download is cancelled.
	 */
	@Override
	public void onDestroy()
	{ 
		super.onDestroy();
		
		// clean up any pending image downloads
		if(this.imageCache != null)
		{ this.imageCache.cancelAll(); }
	}
}
