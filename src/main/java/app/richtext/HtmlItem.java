/*
 * Reads the JSON HTML field, turning each image tag's double-quoted src into a PhotoItem and
 * deleting those tags from the text; a missing field becomes a DataLoadException.
 */
package app.richtext;

import app.BaseResponse;
import app.DataLoadException;
import app.gallery.PhotoItem;
import app.json.keys.FieldKey;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlItem extends BaseResponse {
	public static final Pattern imagePattern = Pattern.compile(
		"<\\s*img[^>]*src\\s*=\\s*\"([^\"]*)\"[^>]*>", Pattern.CASE_INSENSITIVE);

	public String text = "";
	public final ArrayList<PhotoItem> images = new ArrayList<>();

	public HtmlItem(int contentId, JSONObject data) throws DataLoadException {
		super(contentId, data);
		try {
			parse(data);
		} catch (JSONException ex) {
			throw new DataLoadException("Missing HTML", ex);
		}
	}

	public final void parse(JSONObject data) throws JSONException {
		String text = data.getString(FieldKey.HTML.key);
		Matcher matcher = imagePattern.matcher(text);
		while (matcher.find()) {
			String src = matcher.group(1);
			if (src != null && src.length() > 0)
				images.add(new PhotoItem(src));
			// The matcher still scans the original string, so a repeated tag adds another
			// PhotoItem, while the replace, having removed every copy already, does nothing.
			text = text.replace(matcher.group(), "");
		}
		this.text = text;
	}
}
