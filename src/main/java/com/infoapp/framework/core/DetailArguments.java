/*
 * Resolves a screen's section from its extras in three steps. Null extras fall back to the root
 * section; an inline jsonContent string is parsed directly; otherwise the numbered file is loaded
 * from the JsonStore. A JSON failure and a store failure both become one ContentException naming
 * the id.
 */
package com.infoapp.framework.core;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.keys.ContentKey;
import app.update.JsonStore;
import app.update.StoreException;

/**
 * The section a screen shows: its id, its JSON and the icon of the screen that opened it. The
 * extras carry either a "sectionId" whose file is read from the JsonStore, or the whole section
 * as a string in "jsonContent".
 */
public class DetailArguments {
    /**
     * The root content, shown by the main menu, is stored as json/1.json.
     */
    public static final int ROOT_CONTENT_ID = 1;

    public final int sectionId;
    public final JSONObject json;
    public final String parentIcon;

    /**
     * The root content.
     */
    public DetailArguments(Context context) throws ContentException {
        this(context, ROOT_CONTENT_ID, null, "");
    }

    public DetailArguments(Context context, Bundle extras) throws ContentException {
        // Missing keys also fall back: no sectionId means 1, and no PARENT_ICON means an empty
        // string.
        this(context, extras == null ? ROOT_CONTENT_ID : extras.getInt("sectionId", ROOT_CONTENT_ID),
                extras == null ? null : extras.getString("jsonContent"),
                extras == null ? "" : extras.getString("PARENT_ICON", ""));
    }

    private DetailArguments(Context context, int sectionId, String jsonContent, String parentIcon)
            throws ContentException {
        this.parentIcon = parentIcon;
        try {
            // Inline JSON takes precedence, so extras carrying both jsonContent and sectionId 4
            // never load file 4.
            this.json = jsonContent != null ? new JSONObject(jsonContent)
                    : new JsonStore(context).loadJson(sectionId);
        } catch (JSONException | StoreException e) {
            throw new ContentException("Unable to read section " + sectionId, e);
        }
        // With inline JSON, the id is read from the JSON's own section id key and falls back to
        // the extra or to 1; for example, the test's {sections:[]} gets id 1.
        this.sectionId = jsonContent != null ? this.json.optInt(ContentKey.SECTION_ID.key, sectionId) : sectionId;
    }
}
