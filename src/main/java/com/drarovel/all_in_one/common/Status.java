/*
 * Tracks one backend call: BaseViewModel.load sets FETCHING, then COMPLETED or ERROR.
 */
package com.drarovel.all_in_one.common;

public enum Status {
    IDLE, FETCHING, COMPLETED, ERROR
}
