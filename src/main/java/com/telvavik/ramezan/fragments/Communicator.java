/*
 * Callback a host activity implements to receive a chosen answer number.
 */
package com.telvavik.ramezan.fragments;

public interface Communicator {
    public void respond(int answerId);
}
