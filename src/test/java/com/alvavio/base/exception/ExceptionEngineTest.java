/*
 * Checks two layers of failure handling. First, ExceptionEngine.handleException turns each
 * throwable into a code and display message. Second, NormalObserver decides which callbacks a live
 * request triggers. The second test sends real requests through the app's Retrofit, once without a
 * token and once to a port with nothing listening, and records the callbacks in order as one
 * string.
 */
package com.alvavio.base.exception;

import static org.junit.Assert.assertEquals;

import com.alvavio.base.app.BaseApplication;
import com.alvavio.base.net.NormalObserver;
import com.alvavio.dew.AppTest;
import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;
import com.google.gson.JsonParseException;

import org.junit.Test;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.HttpException;

/** How failures reach the screens: ExceptionEngine's codes and messages, and the login codes NormalObserver routes. */
public class ExceptionEngineTest extends AppTest {

    @Test
    public void eachKindOfFailureGetsItsCodeAndMessage() {
        // 403 is singled out as a login error, while the other statuses, here 500 and 404, share
        // the general network message.
        check(HttpError.LOGIN_ERROR, ApiException.MESSAGE_LOGIN_NO, http(403));
        check(HttpError.HTTP_ERROR, ApiException.MESSAGE_NETWORK_ERROR, http(500));
        check(HttpError.HTTP_ERROR, ApiException.MESSAGE_NETWORK_ERROR, http(404));
        // A ServerException keeps the server's own code and text instead of a mapped one.
        check(7001, "余额不足", new ServerException(7001, "余额不足"));
        check(HttpError.PARSE_ERROR, ApiException.MESSAGE_PARSE_ERROR, new JsonParseException("bad"));
        // A refused connection gets the same message as a failed HTTP status.
        check(HttpError.NETWORD_ERROR, ApiException.MESSAGE_NETWORK_ERROR, new ConnectException("refused"));
        // Any throwable not matched above ends up as UNKNOWN.
        check(HttpError.UNKNOWN, ApiException.MESSAGE_UNKNOWN, new IllegalStateException());
    }

    @Test
    public void serverLoginCodesAndRefusedConnectionsReachTheObserver() throws Exception {
        Retrofit retrofit = ((BaseApplication) app()).getAppComponent().getRetrofit();
        NetworkAPI api = new NetworkAPI(retrofit.create(RetrofitAPI.class));
        // Without a token the backend answers "A0030|…" for the user's own info and "A0032|…" elsewhere.
        assertEquals("40010 A0030|登录已过期 hint", call(api.getMineInfo(new HashMap<String, Object>())));
        // A0032 yields code 4001 followed by onGoLogin, whereas A0030 above yields 40010 followed
        // by onHintLogin.
        assertEquals("4001 A0032|请先登录 login", call(api.WalletList(new HashMap<String, Object>())));

        int closedPort;
        // Binding port 0 takes a free port from the system, and closing the socket at once leaves
        // a port where nothing listens, so the request below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // newBuilder keeps the rest of the app's Retrofit setup and replaces only the base URL.
        NetworkAPI nowhere = new NetworkAPI(retrofit.newBuilder().baseUrl("http://127.0.0.1:" + closedPort + "/").build()
                .create(RetrofitAPI.class));
        assertEquals(HttpError.NETWORD_ERROR + " " + ApiException.MESSAGE_NETWORK_ERROR,
                call(nowhere.getBanner(new HashMap<String, Object>())));
    }

    private static void check(int code, String message, Throwable failure) {
        ApiException e = ExceptionEngine.handleException(failure);
        // Code and message are joined into one string, so a failed assertion shows both values.
        assertEquals(code + " " + message, e.getCode() + " " + e.getDisplayMessage());
    }

    private static HttpException http(int code) {
        // An error Response with an empty body, since only the status code decides the mapping.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    /** The callbacks a NormalObserver got for the request: "code message" and then the login callback, if any. */
    private static String call(Observable<Object> request) {
        final List<String> got = new ArrayList<>();
        request.subscribe(new NormalObserver<Object>() {
            @Override
            protected void onError(ApiException e) {
                got.add(e.getCode() + " " + e.getDisplayMessage());
            }

            @Override
            protected void onHintLogin() {
                got.add("hint");
            }

            @Override
            protected void onGoLogin() {
                got.add("login");
            }

            @Override
            protected void onSuccess(Object o) {
                got.add("success");
            }
        });
        // Waits for the first callback; idle() then runs so that a login callback arriving after
        // onError, as the assertions expect, is also in the list.
        waitFor("an answer", () -> !got.isEmpty());
        idle();
        // For example, "4001 A0032|…" followed by "login" becomes "4001 A0032|… login".
        return String.join(" ", got);
    }
}
