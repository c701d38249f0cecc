package com.nordetix.nocrop.listener;

/**
 * Handed along with request results; the callers pass null and call no member.
 */
public interface RequestErrorHandler {
}
