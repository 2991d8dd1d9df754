package com.synoro.infoapp.framework.calendar;

import android.os.Bundle;

import com.infoapp.framework.core.BaseDetailActivity;
import com.infoapp.framework.core.ContentException;
import app.DataLoadException;
import com.infoapp.framework.core.DetailArguments;
import app.calendar.CalendarAdapter;
import app.calendar.CalendarEvent;
import app.calendar.CalendarItem;
import app.calendar.CalendarSection;
import app.calendar.DateFormatter;
import app.menu.DividerDecoration;
import app.binding.LayoutId;
import app.ui.binding.RecyclerContentBinding;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

// Calendar page where the user can look through a list of events

public class CalendarActivity
extends BaseDetailActivity
{
	// populate the calendar related fields of the list view
	public final void populateCalendar()
	throws DataLoadException, ContentException
	{
		// get arguments passed in from parent view
		DetailArguments args = this.getDetailArguments();
			
		// get the base view -- we reuse the list view layout for a calendar
		RecyclerContentBinding binding = DataBindingUtil.setContentView(this, LayoutId.list_view);
			
		// parse the config parameters for the calendar view
	    CalendarSection section = new CalendarSection(args.sectionId, args.json);
	
	    // set the title for the calendar
	  	this.setTitle(this.title = section.title);
	  	this.setUpAppBar(binding.appBar, section.title);
	    
	    // create a list of calendar items and attach it to the event view
		ArrayList<CalendarItem> itemList = new ArrayList<CalendarItem>();
		// One CalendarItem per event, in the order section.events yields them. An empty event list
		// still gets an adapter, with no rows.
		for(CalendarEvent event : section.events)
		{	itemList.add(new CalendarItem(event, new DateFormatter(), this)); }
		// The adapter inflates rows with this activity's inflater.
		CalendarAdapter adapter = new CalendarAdapter(itemList, this.getLayoutInflater());
		
		// attach the item decorators and the adapter to the recycler view
		binding.recyclerView.addItemDecoration(new DividerDecoration(this));
		binding.recyclerView.setAdapter(adapter);
	}

	/**
	 * Any exception, including one from super.onCreate or from parsing the arguments, closes the
	 * page with finish(), so a bad configuration never leaves a half-built list on screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			// initialize the underlying view
			super.onCreate(savedInstanceState);

			// inflate the layout file and populate all the fields
			this.populateCalendar();
		}
		catch(Exception parseError)
		{ this.finish(); }
	}
}
