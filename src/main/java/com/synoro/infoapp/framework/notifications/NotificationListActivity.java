/*
 * Builds the notification page during onCreate. It reads the section, sets list_view as the
 * content view, parses the notifications into an EventListResponse and hands its events to an
 * EventAdapter, with a divider between rows. Any exception, including a ContentException from a
 * missing or malformed section, finishes the activity instead of leaving a half-built page.
 */
package com.synoro.infoapp.framework.notifications;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.infoapp.framework.core.BaseDetailActivity;
import com.infoapp.framework.core.ContentException;
import com.infoapp.framework.core.DetailArguments;
import app.binding.LayoutId;
import app.calendar.DateFormatter;
import app.events.EventAdapter;
import app.events.EventListResponse;
import app.menu.DividerDecoration;
import app.ui.binding.RecyclerContentBinding;

// Page that lists the notification texts of a section with their relative times

public class NotificationListActivity
extends BaseDetailActivity
{
	public final void populateNotifications()
	throws ContentException
	{
		// This throws ContentException when the section cannot be read, and onCreate catches it.
		DetailArguments args = this.getDetailArguments();

		// we reuse the list view layout, as the calendar does
		RecyclerContentBinding binding = DataBindingUtil.setContentView(this, LayoutId.list_view);

		// items without text or date are left out by the response
		EventListResponse response = new EventListResponse(args.sectionId, args.json);

		// The response title is stored in the field and used for both the window title and the
		// toolbar.
		this.setTitle(this.title = response.title);
		this.setUpAppBar(binding.appBar, response.title);

		binding.recyclerView.addItemDecoration(new DividerDecoration(this));
		binding.recyclerView.setAdapter(new EventAdapter(response.events, new DateFormatter(), this.getLayoutInflater()));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			this.populateNotifications();
		}
		catch(Exception parseError)
		{ this.finish(); }
	}
}
