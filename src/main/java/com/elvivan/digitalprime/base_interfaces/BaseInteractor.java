package com.elvivan.digitalprime.base_interfaces;

/**
 * An interactor does a presenter's work with the backend and reports through a BaseFinishedListener.
 */
public interface BaseInteractor {
}
