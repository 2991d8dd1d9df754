/*
 * Shows one calendar event built from the JSON passed in through DetailArguments, filling the
 * title, location, date, time and description views and a map of the location. It also offers a
 * menu action that hands the event to the device calendar's insert screen. onCreate calls
 * populateDetails, which sets the event field that onOptionsItemSelected later reads. Any
 * exception during creation finishes the activity, so event can stay null.
 */
package com.synoro.infoapp.framework.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.infoapp.framework.core.BaseDetailActivity;
import com.infoapp.framework.core.ContentException;
import com.infoapp.framework.core.DetailArguments;
import app.calendar.CalendarEvent;
import app.calendar.DateFormatter;
import app.json.keys.FieldKey;
import app.json.keys.JsonKeyException;
import app.places.MapPlace;
import app.places.PlaceMapController;
import app.binding.LayoutId;
import app.binding.R;
import app.binding.ViewId;
import app.ui.binding.ArticleDetailBinding;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarDetailActivity
extends BaseDetailActivity 
{
	/**
	 * Stays null until populateDetails has parsed the JSON, which is why the menu handler checks
	 * it before use.
	 */
	public CalendarEvent event;
	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if(item.getItemId() == ViewId.addEvent && this.event != null)
		{
			// insert an event into the device calendar
			Intent intent = new Intent(Intent.ACTION_INSERT);
			intent.setData(Events.CONTENT_URI);
			intent.putExtra(Events.TITLE, this.event.title);
			intent.putExtra(Events.EVENT_LOCATION, this.event.location);
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, this.event.startMillis); 
			intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, this.event.endMillis);
			// When no installed app handles the insert intent, nothing is started, but true is
			// still returned so the tap counts as handled.
			if(intent.resolveActivity(getPackageManager()) != null) 
			{ this.startActivity(intent); }
			
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	public final void populateDetails()
	throws ContentException, JsonKeyException, JSONException
	{
		DetailArguments args = this.getDetailArguments();
		ArticleDetailBinding binding = DataBindingUtil.setContentView(this, LayoutId.calendar_detail_view);
		
	    // parse the config parameters for the calendar view
	    JSONObject content = args.json;
	    // getString throws JSONException when the calendar title key is missing; onCreate catches
	    // it and finishes the activity.
	    String calTitle = content.getString(FieldKey.CALENDAR_TITLE.key);
	    this.event = new CalendarEvent(content, calTitle);
	    
	    // set the title for the calendar
	  	this.setTitle(this.title = this.event.calendarName);
	  	this.setUpAppBar(binding.appBar, this.event.calendarName);
	  	
	  	// setup all text fields in the layout
	  	final DateFormatter formatter = new DateFormatter();
	  	CalendarEvent item = this.event;
	  	
	  	// populate the event title
	  	TextView tv = binding.title;
	  	String str = item.title;
	  	// Each text field follows the same rule: a null or empty value hides the view with GONE so
	  	// it takes no layout space, and text is set only when the view is visible.
	  	tv.setVisibility((str != null && str.length() > 0) ? View.VISIBLE : View.GONE);
		if(tv.getVisibility() == View.VISIBLE)
	  	{ tv.setText(str); }
		
		// populate the location subtitle
	  	tv = binding.location;
	  	str = item.location;
	  	tv.setVisibility((str != null && str.length() > 0) ? View.VISIBLE : View.GONE);
		if(tv.getVisibility() == View.VISIBLE)
	  	{ tv.setText(str); }
		
		// populate the date subtitle
	  	tv = binding.date;
	  	str = formatter.formatDate(item, this);
	  	tv.setVisibility((str != null && str.length() > 0) ? View.VISIBLE : View.GONE);
		if(tv.getVisibility() == View.VISIBLE)
	  	{ tv.setText(str); }
		
		// populate the time subtitle
	  	tv = binding.time;
	  	long startMillis = item.startMillis;
	  	long endMillis = item.endMillis;
	  	// When start equals end, only a single time is shown. A real span that is not all-day is
	  	// shown as a time range with abbreviated times. An all-day event shows the all_day string
	  	// resource instead of times.
	  	if(startMillis == endMillis)
	  	{ str = formatter.formatTime(startMillis, this); }
	  	else if(!formatter.isAllDay(item))
	  	{ str = DateUtils.formatDateRange(this, item.startMillis, item.endMillis, 
					    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_TIME);}
		else { str = this.getString(R.string.all_day); }
	  	tv.setVisibility((str != null && str.length() > 0) ? View.VISIBLE : View.GONE);
		if(tv.getVisibility() == View.VISIBLE)
	  	{ tv.setText(str); }
		
	  	// populate the description field
	  	tv = binding.description;
	  	str = item.body;
	  	tv.setVisibility((str != null && str.length() > 0) ? View.VISIBLE : View.GONE);
		if(tv.getVisibility() == View.VISIBLE)
	  	{ tv.setText(str); }
		
		// display the event location on the map
	  	ArrayList<MapPlace> placeItem = new ArrayList<MapPlace>();
		// The list holds at most one place. An empty location leaves it empty, and it is still
		// passed to the map controller.
		if(item.location.length() > 0)
		{ placeItem.add(new MapPlace(item.location)); }
		new PlaceMapController(placeItem).setupMap(binding.mapBinding);
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			// initialize the underlying view
			super.onCreate(savedInstanceState);

			// inflate the layout file and populate all the fields
			this.populateDetails();
		}
		catch(Exception parseError)
		{ this.finish(); }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.calendar_detail, menu);
		// Returning true makes the inflated calendar_detail menu, with its add-event item, appear.
		return true;
	}
}
