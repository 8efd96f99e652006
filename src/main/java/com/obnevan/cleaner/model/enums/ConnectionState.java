/*
 * Two states that describe network reachability inside the install status published at startup.
 */
package com.obnevan.cleaner.model.enums;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTED
}
