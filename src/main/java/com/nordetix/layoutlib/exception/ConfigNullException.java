package com.nordetix.layoutlib.exception;

/**
 * Thrown when the library is given no LayoutConfig.
 */
public class ConfigNullException extends RuntimeException {
    public ConfigNullException(String message) {
        super(message);
    }
}
