package com.nordetix.nocrop.manager;

/**
 * Where a gallery manager's list request stands.
 */
public enum RequestStatus {
    NONE, REQUESTING, SUCCESS, FAIL, EXPIRED
}
