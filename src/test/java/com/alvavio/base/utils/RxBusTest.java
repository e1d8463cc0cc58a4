/*
 * Checks that RxBus delivers a post to each observable registered under the post's tag, in
 * registration order, and passes over other tags. Once an observable is unregistered, it gets
 * nothing more.
 */
package com.alvavio.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/** RxBus as the screens use it: a tag such as "ref_mine" has several registrations at once. */
public class RxBusTest {

    @Test
    public void postReachesEveryRegistrationOfItsTagUntilUnregistered() {
        final List<String> got = new ArrayList<>();
        Observable<Integer> mine = listen("ref_mine_test", "mine", got);
        Observable<Integer> main = listen("ref_mine_test", "main", got);
        listen("other_test", "other", got);

        RxBus.get().post("ref_mine_test", 1);
        // other never sees the post, and mine comes before main, the order they registered in.
        assertEquals("[mine:1, main:1]", got.toString());

        got.clear();
        RxBus.get().unregister("ref_mine_test", mine);
        RxBus.get().post("ref_mine_test", 2);
        assertEquals("[main:2]", got.toString());
        // Unregistering main leaves this tag with no listeners; other_test stays registered.
        RxBus.get().unregister("ref_mine_test", main);
    }

    private static Observable<Integer> listen(String tag, final String who, final List<String> got) {
        Observable<Integer> observable = RxBus.get().register(tag, Integer.class);
        observable.subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer value) {
                got.add(who + ":" + value);
            }
        });
        return observable;
    }
}
