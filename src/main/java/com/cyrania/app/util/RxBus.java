/*
 * Lazily creates one shared Bus on the first get() and returns that instance afterwards.
 */
package com.cyrania.app.util;

import com.hwangjr.rxbus.Bus;

public class RxBus {

    private static Bus sBus;

    public static Bus get() {
        if (sBus == null) {
            sBus = new Bus();
        }
        return sBus;
    }

}
