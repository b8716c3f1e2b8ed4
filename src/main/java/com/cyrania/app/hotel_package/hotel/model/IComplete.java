/*
 * CompletePresenter's callbacks: success with no data, or failure with a message.
 */
package com.cyrania.app.hotel_package.hotel.model;

public interface IComplete {

    void completeSuccess();

    void completeFailed(String error);

}
