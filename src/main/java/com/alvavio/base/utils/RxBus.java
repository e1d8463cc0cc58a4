package com.alvavio.base.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Event bus on RxJava 1. Each register call gets its own subject; post delivers the content, on
 * the posting thread, to every subject registered under the tag.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Map<Object, List<Subject<Object, Object>>> subjects = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * The events posted under tag from now on, until unregister. Content of another type than
     * type fails in the subscriber with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag, Class<T> type) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        Subject<Object, Object> subject = PublishSubject.create();
        list.add(subject);
        return (Observable<T>) (Observable<?>) subject;
    }

    /**
     * Completes and drops the subject that register returned; the tag goes when its last one does.
     */
    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        if (list.remove(observable)) {
            ((Subject<?, ?>) observable).onCompleted();
        }
        if (list.isEmpty()) {
            subjects.remove(tag);
        }
    }

    public void post(Object tag, Object content) {
        List<Subject<Object, Object>> targets;
        synchronized (this) {
            List<Subject<Object, Object>> list = subjects.get(tag);
            if (list == null) {
                return;
            }
            // A copy, so a subscriber may register or unregister while the event is delivered.
            targets = new ArrayList<>(list);
        }
        for (Subject<Object, Object> subject : targets) {
            subject.onNext(content);
        }
    }
}
