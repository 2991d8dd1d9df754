package app.contact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;

import app.BaseResponse;
import app.DataLoadException;
import app.SectionType;
import app.gallery.PhotoItem;
import app.json.keys.LocationKey;
import app.json.keys.SectionKey;
import app.places.MapPlace;

import static app.json.keys.FieldKey.FIRST_NAME;
import static app.json.keys.FieldKey.HEADER_ONE;
import static app.json.keys.FieldKey.HEADER_TWO;
import static app.json.keys.FieldKey.LABEL;
import static app.json.keys.FieldKey.LAST_NAME;
import static app.json.keys.FieldKey.MIDDLE_NAME;
import static app.json.keys.FieldKey.ORGANIZATION;
import static app.json.keys.FieldKey.SECTION_TITLE;
import static app.json.keys.FieldKey.TEXT;
import static app.json.keys.ContentKey.BEGIN;
import static app.json.keys.ContentKey.DAY;
import static app.json.keys.ContentKey.END;
import static app.json.keys.ContentKey.SECTION_TYPE;
import static app.json.keys.SectionKey.ADDRESS;
import static app.json.keys.SectionKey.CONTENT;
import static app.json.keys.SectionKey.EMAIL;
import static app.json.keys.SectionKey.GALLERY;
import static app.json.keys.SectionKey.HOURS;
import static app.json.keys.SectionKey.PHONE;
import static app.json.keys.SectionKey.SUBSECTIONS;
import static app.json.keys.SectionKey.WEB;

/**
 * Representation of a Details section.
 */
public class DetailSection extends BaseResponse {

    public final List<PostalAddress> addresses = new ArrayList<>();
    public String displayName = "", headerOne = "", headerTwo = "";
    public final List<EmailItem> emails = new ArrayList<>();
    public final List<DayHours> hours = new ArrayList<>();
    public final List<PhotoItem> galleries = new ArrayList<>();
    public final List<ContentItem> contents = new ArrayList<>();
    public final List<MapPlace> locations = new ArrayList<>();
    public final List<PhoneItem> phones = new ArrayList<>();
    public final List<WebItem> webSites = new ArrayList<>();

    /**
     * Initializes a Details section.  Details sections may contain subsections, some of which are hours, some of
     * which are informational, some of which are galleries.
     *
     * @param contentId this section's content id.
     * @param json the content used to construct this Details section.
     * @throws DataLoadException thrown if there's a problem reading the json.
     */
    public DetailSection(int contentId, JSONObject json) throws DataLoadException {
        // The base class is initialized from the same json before any subsection is read.
        super(contentId, json);
        try {
            // A missing or non-array subsections entry fails the whole section. A subsection that
            // fails to read is skipped, and the ones before and after it are kept.
            final JSONArray array = json.getJSONArray(SUBSECTIONS.key);
            for (int i = 0; i < array.length(); i++) {
                try {
                    addSection(array, i);
                } catch (JSONException e) {
                    // Ignore this sub-section if there's an error reading it.
                }
            }
        } catch (JSONException e) {
            throw new DataLoadException("Error getting DetailSection sections", e);
        }

        // Hours may also be given at the root level of the section.
        if (!json.isNull(HOURS.key)) {
            try {
                addHours(json);
            } catch (InvalidHoursException | JSONException e) {
                hours.clear();  // Ignore the rest of the hours if there's a problem reading them.
            }
        }
    }

    /**
     * Adds all the email addresses in the subsection of emails.
     *
     * @param contact the subsection containing the emails.
     * @throws JSONException thrown if there's a problem reading the json.
     */
    public final void addEmails(final JSONObject contact) throws JSONException {
        // A null or absent email entry means no emails; only a non-array value throws.
        if (contact.isNull(EMAIL.key)) return;
        JSONArray array = contact.getJSONArray(EMAIL.key);
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                // An entry is kept only if its trimmed text is non-empty. The label is read with
                // optString here, while phones and web sites use getString, where a read failure
                // drops that entry.
                String text = TEXT.optString(object).trim();
                String label = LABEL.optString(object);
                if (text.length() > 0) emails.add(new EmailItem(text, label));
            } catch (JSONException e) {
                // Do nothing.
            }
        }
    }

    /**
     * Adds all the open hours entries in the Details subsection.
     *
     * @param json The json containing the hours section.
     * @throws InvalidHoursException thrown if the hours entry to be displayed is flawed and should be left out.
     * @throws JSONException         thrown if there's a problem reading the json.
     */
    public final void addHours(final JSONObject json) throws InvalidHoursException, JSONException {
        // The day must be 1-7; begin and end are passed through unchecked. Any failure throws out
        // of the loop and leaves earlier days in the list for the caller to clear.
        final JSONArray array = json.getJSONArray(HOURS.key);
        for (int i = 0; i < array.length(); i++) {
            final JSONObject object = array.getJSONObject(i);
            final int day = DAY.getInt(object);
            if (day < 1 || day > 7) {
                throw new InvalidHoursException("Invalid day (" + day + ") in hours of day");
            }
            DayHours dayHours = new DayHours(day, BEGIN.getInt(object), END.getInt(object));
            hours.add(dayHours);
        }
    }

    /**
     * Adds all the PhoneItem entries in the details subsection of phone numbers.
     *
     * @param contact the subsection containing the phone numbers.
     * @throws JSONException thrown if there's a problem reading the json.
     */
    public final void addPhones(final JSONObject contact) throws JSONException {
        if (contact.isNull(PHONE.key)) return;
        final JSONArray array = contact.getJSONArray(PHONE.key);
        for (int i = 0; i < array.length(); i++) {
            try {
                final JSONObject object = array.getJSONObject(i);
                // A read failure of either text or label drops only this entry; blank text after
                // trimming is also skipped.
                String text = TEXT.getString(object).trim();
                String label = LABEL.getString(object);
                if (text.length() > 0) {
                    final PhoneItem item = new PhoneItem(text, label);
                    phones.add(item);
                }
            } catch (JSONException e) {
                // Do nothing.
            }
        }
    }

    /**
     * Adds all the ContentItem entries in the details subsection of miscellaneous text information.
     *
     * @param contact the subsection containing the miscellaneous text information.
     * @throws JSONException thrown if there's a problem reading the json.
     */
    public final void addContents(final JSONObject contact) throws JSONException {
        if (contact.isNull(CONTENT.key)) return;
        final JSONArray array = contact.getJSONArray(CONTENT.key);
        for (int i = 0; i < array.length(); i++) {
            try {
                final JSONObject object = array.getJSONObject(i);
                final String label = LABEL.optString(object);
                final String text = TEXT.optString(object);
                // Text is not trimmed here. An entry is kept if either its label or its text is
                // non-empty, so a label with no text is valid.
                if ((label != null && label.length() > 0) || (text != null && text.length() > 0)) {
                    final ContentItem item = new ContentItem(label, text);
                    contents.add(item);
                }
            } catch (JSONException e) {
                // Do nothing.
            }
        }
    }

    /**
     * Adds all the WebItem entries in the details subsection of urls.
     *
     * @param contact the subsection containing the urls.
     * @throws JSONException thrown if there's a problem reading the json.
     */
    public final void addWebSites(final JSONObject contact) throws JSONException {
        if (contact.isNull(WEB.key)) return;
        final JSONArray array = contact.getJSONArray(WEB.key);
        for (int i = 0; i < array.length(); i++) {
            try {
                final JSONObject object = array.getJSONObject(i);
                // A read failure of either text or label drops only this entry; blank text after
                // trimming is also skipped.
                String text = TEXT.getString(object).trim();
                String label = LABEL.getString(object);
                if (text.length() > 0) {
                    final WebItem item = new WebItem(text, label);
                    webSites.add(item);
                }
            } catch (JSONException e) {
                // Do nothing.
            }
        }
    }

    /**
     * Adds the subsection at the given index according to its type.
     *
     * @param array The array containing the subsection.
     * @param index The index in the array containing the subsection.
     * @throws JSONException thrown if there's a problem reading the json.
     */
    public final void addSection(@NonNull final JSONArray array, final int index) throws JSONException {
        final JSONObject json = array.getJSONObject(index);
        // Case labels are SectionType constants, not the SectionKey or ContentKey imports of the
        // same name. Types with no case are ignored.
        switch (SectionType.fromCode(SECTION_TYPE.getInt(json))) {
            case GALLERY:
                addGalleries(json);
                break;
            case CONTENT:
                try {
                    addContents(json);
                } catch (JSONException e) {
                    // Do nothing.
                }
                break;
            case LABEL:
                // Headers come from the first label subsection with a non-empty header one. Header
                // two is always replaced together with it.
                if (headerOne.length() == 0) {
                    headerOne = json.optString(HEADER_ONE.key);
                    headerTwo = json.optString(HEADER_TWO.key);
                }
                String title = json.optString(SECTION_TITLE.key);
                if (title.length() > 0) {
                    // The title becomes a content item with empty text, so it keeps its position
                    // among the other content items.
                    contents.add(new ContentItem(title, ""));
                }
                break;
            case MAP:
                try {
                    addLocations(json);
                } catch (JSONException e) {
                    // Do nothing.
                }
                break;
            // Emergency subsections are stored as plain content items.
            case EMERGENCY:
                try {
                    addContents(json);
                } catch (JSONException e) {
                    // Do nothing.
                }
                break;
            case CONTACT:
                // Galleries are added before the contact card, so a card that fails to read still
                // leaves its photos.
                addGalleries(json);
                if (!json.isNull(LocationKey.ADD_TO_CONTACTS.key)) {
                    try {
                        addContact(json.getJSONObject(LocationKey.ADD_TO_CONTACTS.key));
                    } catch (JSONException ignored) {
                    }
                }
        }
    }

    /**
     * A missing values object throws before anything is set. After that, each category is read on
     * its own, so one failing category does not stop the others.
     */
    public final void addContact(final JSONObject json) throws JSONException {
        //Add primary data
        final JSONObject values = json.getJSONObject(LocationKey.VALUES.key);
        String displayName = "";
        // Blank name parts are skipped, e.g. "Ann", "", "Lee" gives "Ann Lee". The organization is
        // used only when all three are blank.
        displayName = join(displayName, FIRST_NAME.optString(values));
        displayName = join(displayName, MIDDLE_NAME.optString(values));
        displayName = join(displayName, LAST_NAME.optString(values));
        if (displayName.length() == 0) {
            displayName = ORGANIZATION.optString(values);
        }
        // A later contact subsection replaces this name, but its emails, phones, sites and
        // addresses are appended.
        this.displayName = displayName;
        try {
            addEmails(values);
        } catch (JSONException e) {
            // Do nothing.
        }
        try {
            addPhones(values);
        } catch (JSONException e) {
            // Do nothing.
        }
        try {
            addWebSites(values);
        } catch (JSONException e) {
            // Do nothing.
        }
        try {
            // An address that fails to parse is dropped; the rest are still added.
            if (!values.isNull(ADDRESS.key)) {
                final JSONArray array = values.getJSONArray(ADDRESS.key);
                for (int i = 0; i < array.length(); i++) {
                    try {
                        final JSONObject object = array.getJSONObject(i);
                        PostalAddress address = new PostalAddress(object);
                        addresses.add(address);

                    } catch (JSONException e) {
                        // Do nothing.
                    }
                }
            }
        } catch (JSONException e) {
            // Do nothing.
        }

    }

    /**
     * Adds every location in the map subsection.
     *
     * @param json the JSON containing the location data.
     * @throws JSONException thrown if there's a problem reading the json.
     */
    private void addLocations(final JSONObject json) throws JSONException {
        // Add all content locations in this subsection.
        if (json.isNull(SectionKey.LOCATIONS.key)) return;
        final JSONArray array = json.getJSONArray(SectionKey.LOCATIONS.key);
        for (int i = 0; i < array.length(); i++) {
            try {
                final JSONObject object = array.getJSONObject(i);
                MapPlace location = new MapPlace(object);
                locations.add(location);
            } catch (JSONException e) {
                // Do nothing.
            }
        }
    }

    /**
     * Adds every photo in the gallery subsection.
     *
     * @param json the JSON containing the photo gallery.
     */
    public final void addGalleries(final JSONObject json) {
        // Add all galleries in this subsection.
        try {
            if (!json.isNull(GALLERY.key)) {
                final JSONArray array = json.getJSONArray(GALLERY.key);
                for (int i = 0; i < array.length(); i++) {
                    try {
                        final JSONObject object = array.getJSONObject(i);
                        PhotoItem photo = new PhotoItem(object);
                        galleries.add(photo);
                    } catch (JSONException e) {
                        // Do nothing.
                    }
                }
            }
        } catch (JSONException e) {
            // Do nothing.
        }
    }

    /**
     * Joins with one space and never adds a leading or trailing space: ("", "Ann") gives "Ann",
     * and ("Ann", "Lee") gives "Ann Lee".
     */
    public final String join(@NonNull final String joined, @NonNull final String appended) {
        if (joined.length() == 0) return appended;
        if (appended.length() == 0) return joined;
        return joined + " " + appended;
    }

    /**
     * Returns {@code true} if at least one address, email address, phone number or web site exists.
     *
     * @return {@code true} if at least one address, email address, phone number or web site exists.
     */
    public boolean hasLinks() {
        // Contents, hours, locations and galleries do not count as links.
        return addresses.size() > 0 || emails.size() > 0 || phones.size() > 0 || webSites.size() > 0;
    }

    public boolean hasGallery() {
        return galleries.size() > 0;
    }
}
