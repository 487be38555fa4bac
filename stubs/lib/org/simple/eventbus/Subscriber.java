// Stand-in for AndroidEventBus (org.simple.eventbus), which no Maven repository serves.
// Written from the app's calls: @Subscriber(tag = "...") on one-parameter methods.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that receives the events posted under {@link #tag()}. The method takes one
 * parameter, whose type must fit the posted value; it is called on the main thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /**
     * Unlike AndroidEventBus, this tag has no default and there is no mode element.
     */
    String tag();
}
