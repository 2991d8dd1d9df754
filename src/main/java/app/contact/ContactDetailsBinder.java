/*
 * Fills a contact detail screen from a DetailSection: header texts, a gallery image with a blurred
 * background, phone, email and web buttons, free-text lines, a table of places with a map, and a
 * table of opening hours grouped into runs of days. bind drives the whole screen and calls
 * bindSchedule partway through. Rows are appended to the binding's layouts and existing children
 * are never removed, so each call adds another copy. The header, places and hours layouts are
 * shown only when at least one row was added to them.
 */
package app.contact;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import app.gallery.GalleryLauncher;
import app.imagecache.ImageCache;
import app.places.MapPlace;
import app.places.PlaceMapController;
import app.text.TextViewBinder;
import app.ui.binding.ActivityDetailTextLineBinding;
import app.ui.binding.ArticleContentBinding;
import app.ui.binding.DetailButtonTextBinding;
import app.ui.binding.PhoneButtonBinding;
import app.ui.binding.TableRow1ColumnBinding;
import app.ui.binding.TableRowBinding;
import app.ui.binding.WebButtonBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ContactDetailsBinder {
    public final DetailSection data;
    public final TextViewBinder textBinder = new TextViewBinder();
    public final TimeFormatter timeFormatter;
    public final ArticleContentBinding binding;
    public final LayoutInflater inflater;

    /**
     * imageCache may be null; then no image is loaded and no gallery listener is set, but
     * everything else still binds.
     */
    public void bind(ImageCache imageCache) {
        textBinder.setTextOrHide(binding.titleText, data.headerOne);
        textBinder.setTextOrHide(binding.textView, data.headerTwo);

        if (data.hasGallery()) {
            // The loader blurs the image into the relative layout's background once both views
            // have a size.
            BlurredBackgroundLoader loader = new BlurredBackgroundLoader(binding.imageView, binding.relativeLayout);
            if (data.hasGallery() && imageCache != null) {
                String url;
                if (data.hasGallery()) {
                    // Only the first gallery's URL is shown here; the launcher below gets every
                    // gallery.
                    url = data.galleries.get(0).url;
                } else {
                    url = "";
                }
                // Use the cached image right away, otherwise load it
                Drawable drawable = imageCache.loadDrawable(url);
                // A cached drawable is set and blurred at once; otherwise the loader is the
                // callback that sets and blurs the image when the request completes.
                if (drawable != null) {
                    loader.imageView.setImageDrawable(drawable);
                    loader.blurBackground();
                } else {
                    imageCache.requestImage(url, loader);
                }
                GalleryLauncher galleryLauncher = new GalleryLauncher(data.galleries);
                loader.imageView.setOnClickListener(galleryLauncher);
            }
        }

        int visibility;
        ViewGroup headerView = binding.headerLayout;

        boolean didAddButtons = false;
        // Phone, email and web buttons all go into the same header layout, in that order, and
        // didAddButtons decides whether the header is shown at all.
        for (PhoneItem item : data.phones) {
            PhoneButtonBinding phoneBinding = PhoneButtonBinding.inflate(inflater, headerView, false);
            View phoneLayout = phoneBinding.containerLayout;

            phoneBinding.buttonView.text.setText(item.text);
            phoneBinding.buttonView.type.setText(item.label);

            // Each button gets its own listener holding that item's text, so a tap acts on the
            // value shown on that button.
            phoneLayout.setOnClickListener(new PhoneClickListener(item));
            phoneLayout.setClickable(true);
            phoneLayout.setFocusable(true);

            headerView.addView(phoneLayout);

            didAddButtons = true;
        }
        for (EmailItem item : data.emails) {
            DetailButtonTextBinding emailBinding = DetailButtonTextBinding.inflate(inflater, headerView, false);
            View emailLayout = emailBinding.containerLayout;

            emailBinding.buttonView.text.setText(item.text);
            emailBinding.buttonView.type.setText(item.label);

            emailLayout.setOnClickListener(new EmailClickListener(item));
            emailLayout.setClickable(true);
            emailLayout.setFocusable(true);

            headerView.addView(emailLayout);

            didAddButtons = true;
        }
        for (WebItem item : data.webSites) {
            WebButtonBinding webBinding = WebButtonBinding.inflate(inflater, headerView, false);
            View webLayout = webBinding.rootLayout;

            webBinding.detailButtonText.text.setText(item.text);
            webBinding.detailButtonText.type.setText(item.label);

            webLayout.setOnClickListener(new WebsiteClickListener(item));
            webLayout.setClickable(true);
            webLayout.setFocusable(true);

            headerView.addView(webLayout);

            didAddButtons = true;
        }
        if (didAddButtons) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        headerView.setVisibility(visibility);

        try {
            // bindSchedule runs before content and places are bound; if it throws, those still
            // bind and the hours layout keeps whatever visibility it already had.
            bindSchedule();
        } catch (InvalidHoursException e) {
            // Don't prevent rest of the info from loading if hours has an issue
        }


        ViewGroup contentView = binding.contentLayout;
        for (ContentItem item : data.contents) {
            ActivityDetailTextLineBinding contentBinding =
                    ActivityDetailTextLineBinding.inflate(inflater, contentView, false);

            // The item's text goes to labelText and its label to textContent; an empty value hides
            // that view.
            textBinder.setTextOrHide(contentBinding.labelText, item.text);
            textBinder.setTextOrHide(contentBinding.textContent, item.label);

            contentView.addView(contentBinding.textLayout);
        }


        PlaceMapController mapController = new PlaceMapController(data.locations);
        TableLayout tableLayout = binding.tableLayout;

        // Check for a set of valid label-text pairs instead of just having a label
        boolean hasMultiplePlacesWithLabels = false;
        // Two-column rows are used only with at least two places, one of which has a label
        // different from its text; a single place, or labels that merely repeat the text, get
        // one-column rows.
        if (mapController.places.size() >= 2) {
            for (MapPlace place : mapController.places) {
                if (place.hasLabel() && place.hasText() && !place.label.equals(place.text)) {
                    hasMultiplePlacesWithLabels = true;
                    break;
                }
            }
        }

        boolean didAddRow = false;
        if (hasMultiplePlacesWithLabels) {
            for (MapPlace place : mapController.places) {
                // Places without text get no row in either layout.
                if (!place.hasText()) {
                    continue;
                }

                TableRowBinding tableRowBinding = TableRowBinding.inflate(inflater, tableLayout, false);

                tableRowBinding.text.setText(place.text);

                // A place whose label is missing or equals its text leaves the label cell unset.
                if (place.hasLabel() && !place.label.equals(place.text)) {
                    tableRowBinding.labelText.setText(place.label);
                }

                tableLayout.addView(tableRowBinding.row);

                didAddRow = true;
            }
        } else {
            for (MapPlace place : mapController.places) {
                if (!place.hasText()) {
                    continue;
                }

                TableRow1ColumnBinding tableRowBinding = TableRow1ColumnBinding.inflate(inflater, tableLayout, false);

                tableRowBinding.textView.setText(place.text);

                tableLayout.addView(tableRowBinding.tableRow);

                didAddRow = true;
            }
        }
        if (didAddRow) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        tableLayout.setVisibility(visibility);


        mapController.setupMap(binding.mapBinding);
    }

    /**
     * Groups opening hours by weekday, formats each range as text, merges consecutive days with
     * identical range lists into blocks, and renders each block into the info table. Each DayHours
     * entry gives minutes since midnight, and a day with no entries counts as closed. Example:
     * Mon–Fri each 540–1020, no Saturday entry, Sunday 600–840 gives two blocks, Mon–Fri and Sun.
     */
    public final void bindSchedule() throws InvalidHoursException {
        TimeFormatter formatter = timeFormatter;
        List<DayHours> hours = data.hours;

        ArrayList<StringListBlock> blocks = new ArrayList<>();
        if (hours.size() != 0) {
            // Each day's list keeps the order its ranges appear in data.hours, which matters
            // because blocks compare lists element by element.
            ConcurrentHashMap<Integer, List<String>> days = new ConcurrentHashMap<>(7);
            for (DayHours range : hours) {
                List<String> rows = days.get(range.day);
                if (rows == null) {
                    rows = new ArrayList<>();
                    days.put(range.day, rows);
                }

                String start;
                String end;

                int startMin = range.startMinutes;
                int endMin = range.endMinutes;
                // Minutes since midnight split into hour and minute: 1050 gives hour 17 and minute
                // 30.
                int startHour = startMin / 60;
                String startMinutesString = formatter.formatMinutes(startMin % 60);
                int endHour = endMin / 60;
                String endMinutesString = formatter.formatMinutes(endMin % 60);
                String startAmPm;
                String endAmPm;
                if (formatter.is24Hour) {
                    start = formatter.padTwo(startHour);
                    end = formatter.padTwo(endHour);
                    startAmPm = "";
                    endAmPm = "";
                } else {
                    start = formatter.formatHour(startHour);
                    end = formatter.formatHour(endHour);
                    startAmPm = formatter.amPmSuffix(startHour);
                    endAmPm = formatter.amPmSuffix(endHour);
                    // When both hours give the same suffix and the start is earlier, only the end
                    // carries it; a range whose start is not earlier keeps both suffixes.
                    if (startAmPm.equals(endAmPm)) {
                        if (startMin < endMin) {
                            startAmPm = "";
                        }
                    }
                }

                String time = end + endMinutesString + endAmPm;
                // A range whose start equals its end prints only the end time, with no dash.
                if (startMin != endMin) {
                    time = start + startMinutesString + startAmPm + " \u2013 " + time;
                }
                rows.add(time);
            }

            // Make sure they're processing in day order
            StringListBlock block = new StringListBlock();
            // DAY_ORDER fixes the display order regardless of map order, and each day passes
            // validateDayOfWeek before it indexes the weekday arrays.
            for (int day : TimeFormatter.DAY_ORDER) {
                List<String> times = days.get(day);

                // Check for closed days and commit the last block to the times
                if (times == null) {
                    if (block.hasItems()) {
                        blocks.add(block);
                        block = new StringListBlock();
                    }
                    continue;
                }

                String dayString = formatter.shortWeekdays[formatter.validateDayOfWeek(day)];

                // Start a new block when the times differ from the current one
                boolean timesDiffer = !block.lines.equals(times);
                // Equal lists extend the block instead. The block title is the first day's full
                // weekday name.
                if (timesDiffer) {
                    if (block.hasItems()) {
                        blocks.add(block);
                    }

                    // The new block keeps the map's list itself as its lines and takes the first
                    // day's full weekday name as its title. Days merge only with the block just
                    // before them, so Mon and Wed with equal hours but a different Tue form three
                    // blocks.
                    block = new StringListBlock(formatter.weekdays[formatter.validateDayOfWeek(day)], times);
                }

                // Every open day adds its short name, so items counts the days in the block.
                block.items.add(dayString);
            }

            if (block.hasItems()) {
                // Add the last block
                blocks.add(block);
            }
        }

        // An empty hours list leaves no blocks and hides the whole hours section.
        if (blocks.size() == 0) {
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);

            TableLayout tableLayout = binding.infoTable;
            for (StringListBlock block : blocks) {
                boolean first = true;
                // One row per time range; a block with two ranges a day gives two rows, and only
                // the first is labeled.
                for (String time : block.lines) {
                    TableRowBinding tableRowBinding = TableRowBinding.inflate(inflater, tableLayout, false);

                    if (first) {
                        // Only insert the first label per block
                        TextView labelText = tableRowBinding.labelText;
                        String text;
                        int count = block.items.size();
                        // A run of days is labeled with its first and last short names joined by
                        // an en dash, so a Monday-to-Friday block shows the short names of Monday
                        // and Friday; a single day uses its full name from the block title.
                        if (count > 1) {
                            text = block.items.get(0) + " \u2013 " + block.items.get(count - 1);
                        } else if (count == 1) {
                            text = block.title;
                        } else {
                            text = "";
                        }
                        labelText.setText(text);
                        first = false;
                    }

                    tableRowBinding.text.setText(time);

                    tableLayout.addView(tableRowBinding.row);
                }
            }
        }
    }

    public ContactDetailsBinder(DetailSection data, TimeFormatter timeFormatter, ArticleContentBinding binding, LayoutInflater inflater) {
        this.binding = binding;
        this.timeFormatter = timeFormatter;
        this.inflater = inflater;
        this.data = data;
    }
}
