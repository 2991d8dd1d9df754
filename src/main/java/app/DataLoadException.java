/*
 * Checked exception for unreadable model JSON, thrown for example by SectionType.fromValue on an
 * unknown value and by HtmlItem when the html key is missing.
 */
package app;

/**
 * Content JSON that cannot be read into a model; keeps the underlying failure as the cause.
 */
public class DataLoadException extends Exception {
    public DataLoadException(String message) {
        super(message);
    }

    public DataLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
