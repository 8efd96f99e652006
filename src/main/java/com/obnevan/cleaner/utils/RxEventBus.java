/*
 * A process-wide event bus: publish pushes any object into one subject, and listen filters that
 * stream down to a single event class.
 */
package com.obnevan.cleaner.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxEventBus {
    /**
     * A PublishSubject delivers only events emitted after a subscriber attaches.
     */
    private static final PublishSubject<Object> publishSubject = PublishSubject.create();

    public static void publish(Object event) {
        publishSubject.onNext(event);
    }

    public static <T> Observable<T> listen(Class<T> eventClass) {
        return publishSubject.ofType(eventClass);
    }

}
