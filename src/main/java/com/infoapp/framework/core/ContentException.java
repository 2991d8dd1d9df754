/*
 * Thrown by DetailArguments when parsing the extra or loading the stored file fails.
 */
package com.infoapp.framework.core;

/**
 * The section a screen was opened for cannot be read; keeps the underlying failure as the cause.
 */
public class ContentException extends Exception {
    public ContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
