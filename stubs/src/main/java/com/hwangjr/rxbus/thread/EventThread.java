// Stand-in for the RxBus library (com.hwangjr.rxbus): own code written from the app's callers.
package com.hwangjr.rxbus.thread;

/**
 * Where a subscriber is called.
 */
public enum EventThread {
    /** On the main looper: directly when posted from the main thread, else through its Handler. */
    MAIN_THREAD,
    /** On the posting thread, at once. */
    IMMEDIATE,
    /** On a new thread for each event. */
    NEW_THREAD,
    /** On a shared pool of background threads. */
    IO
}
