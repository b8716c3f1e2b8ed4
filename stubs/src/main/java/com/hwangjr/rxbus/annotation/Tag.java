// Stand-in for the RxBus library (com.hwangjr.rxbus): own code written from the app's callers.
package com.hwangjr.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names one bus tag inside {@link Subscribe#tags()}. It is only used as a member of that
 * annotation, never on its own.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Tag {
    /** The tag used by subscribers that name none and by posts that give none. */
    String DEFAULT = "rxbus_default_tag";

    String value() default DEFAULT;
}
