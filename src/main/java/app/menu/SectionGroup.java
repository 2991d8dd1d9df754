package app.menu;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.keys.ContentKey;
import app.json.keys.SectionKey;
import app.update.JsonStore;
import app.update.StoreException;

import app.BaseResponse;
import app.DataLoadException;

/**
 * Stores a list of MenuItemSections that can be loaded together. When we loads a list
 * of sections from a JSON object, we mostly care about the list of section IDs. Here we
 * load the individual MenuItemSections, which are loaded when needed from their own JSON
 * object files.
 */
public class SectionGroup extends BaseResponse {
    public final JsonStore sectionsLoader;
    public final ArrayList<Integer> sectionIds = new ArrayList<>();

    public SectionGroup(int sectionId, JSONObject json, JsonStore sectionsLoader) {
        super(sectionId, json);
        this.sectionsLoader = sectionsLoader;
        this.loadSectionIds(json);
    }

    public void updateData(JSONObject json) {
        super.applyData(json);
        this.loadSectionIds(json);
    }

    private void loadSectionIds(JSONObject json) {
        // Collect the section ID of each subsection.
        try {
            // Cleared first so that updateData replaces the IDs instead of adding to them. If the
            // subsections array is missing, the list is left empty when the exception is thrown.
            this.sectionIds.clear();
            JSONArray sections = json.getJSONArray(SectionKey.SUBSECTIONS.key);
            for (int i = 0; i < sections.length(); i += 1) {
                // A malformed entry or one without an ID is skipped, and the rest are kept.
                try {
                    JSONObject sectionJson = sections.getJSONObject(i);
                    int id = ContentKey.SECTION_ID.getInt(sectionJson);
                    this.sectionIds.add(id);
                } catch (JSONException ex) {
                    // Failed to parse one JSON response. Skip this one.
                }
            }
        } catch (JSONException ex) {
            // Thrown without being declared, so constructors can call this method.
            throw sneakyThrow(new DataLoadException("addSectionIds failed", ex));
        }
    }

    /**
     * Reads each section file on every call, in sectionIds order. A missing or unreadable file or
     * a malformed section is skipped, so the result can be shorter than sectionIds.
     */
    public ArrayList<MenuItemSection> getSections() {
        ArrayList<MenuItemSection> resultList = new ArrayList<>();
        for (int id : this.sectionIds) {
            try {
                File file = this.sectionsLoader.fileFor(id);
                JSONObject json = file.exists() ? this.sectionsLoader.readJson(file) : null;
                if (json != null) {
                    MenuItemSection loadedSection = new MenuItemSection(id, json);
                    resultList.add(loadedSection);
                }
            } catch (StoreException | DataLoadException ex) {
                // Failed to load one section. Skip this one and continue loading the others.
            }
        }
        return resultList;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
