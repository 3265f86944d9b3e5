/*
 * Exercises ApiRequest and the kept ServiceApi against a MockWebServer on this machine. The tests
 * cover JSON posts with client headers, and the absence of token and store headers when none are
 * stored. They cover error bodies whose codes clear the session or trigger update prompts, and
 * other error answers that become a system error. They also cover multipart uploads to a given
 * host, form posts, and plain GETs. Each test enqueues its answer, makes the call, waits for the
 * callback, then takes the recorded request to check what was sent. What reaches the account and
 * config services is read from ExampleApplication's told list.
 */
package com.base.library.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.LibApplication;
import com.base.library.R;
import com.base.library.example.ExampleApplication;
import com.base.library.network.bean.RequestError;
import com.base.library.network.retrofit.RetrofitStringCallback;
import com.base.library.network.retrofit.RetrofitUtil;
import com.base.library.utils.SpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;

/**
 * The library's calls against an HTTP server on this machine, at the host given to RetrofitUtil.init.
 * LibApplication keeps its ServiceApi for the whole run, so no other test class makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    /**
     * The server is shared by every test, because RetrofitUtil is pointed at its URL once for the
     * whole class.
     */
    private static MockWebServer server;

    /** Records how a call ended. */
    static class Result extends RetrofitStringCallback {
        /**
         * Either callback counts the latch down once, so await returns however the call ended.
         */
        final CountDownLatch done = new CountDownLatch(1);
        String data;
        RequestError error;
        Throwable failure;

        @Override
        public void OnSuccess(@Nullable String data, @NonNull Call<String> call, @Nullable RequestError requestError) {
            // For error bodies the library can read, this callback runs with null data and the
            // parsed RequestError, so tests check which of the two is set.
            this.data = data;
            this.error = requestError;
            done.countDown();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Answers the library cannot read arrive here, with a RequestError as the throwable.
            failure = t;
            done.countDown();
        }

        Result await() throws InterruptedException {
            // The ten-second bound makes a call that never ends fail this assertion instead of
            // hanging the run.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        server = new MockWebServer();
        server.start();
        // The server's root URL becomes the base URL, so a relative path such as "order/accept"
        // arrives as "/order/accept".
        RetrofitUtil.init(server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    @Before
    public void clearAccount() {
        // Clears the token and the store id that the x-token and x-store headers come from, so no
        // test sees another test's values.
        RetrofitRequestTool.setToken(null);
        SpUtils.instance().putString("store_id", "");
    }

    private static ExampleApplication app() {
        return (ExampleApplication) LibApplication.instance();
    }

    private static RecordedRequest taken() throws InterruptedException {
        // Waits up to ten seconds and gives null if no request arrived.
        return server.takeRequest(10, TimeUnit.SECONDS);
    }

    @Test
    public void postJsonDataSendsTheJsonWithTheClientHeaders() throws Exception {
        RetrofitRequestTool.setToken("token-1");
        SpUtils.instance().putString("store_id", "store-9");
        server.enqueue(new MockResponse().setBody("{\"ok\":true}"));
        HashMap<String, Object> params = new HashMap<>();
        // orderId is an Integer, so it is serialized as the number 7, not as a string.
        params.put("orderId", 7);
        Result result = new Result();

        ApiRequest.postJsonData("order/accept", params, result);

        assertEquals("{\"ok\":true}", result.await().data);
        assertNull(result.error);
        RecordedRequest request = taken();
        assertEquals("/order/accept", request.getPath());
        assertEquals("{\"orderId\":7}", request.getBody().readUtf8());
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
        assertEquals("android", request.getHeader("x-client"));
        assertEquals("merchant", request.getHeader("x-scope"));
        assertEquals("1.0.0", request.getHeader("x-client-version"));
        assertEquals(android.os.Build.MODEL, request.getHeader("x-client-model"));
        assertEquals(android.os.Build.VERSION.RELEASE, request.getHeader("x-client-os"));
        // The timestamp is in milliseconds and must lie within one minute of the test's clock.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(request.getHeader("x-timestamp"))) < 60_000);
        assertEquals("token-1", request.getHeader("x-token"));
        assertEquals("store-9", request.getHeader("x-store"));
    }

    @Test
    public void withNothingStoredNoTokenOrStoreIsSent() throws Exception {
        server.enqueue(new MockResponse().setBody("done"));
        Result result = new Result();

        // A String body is sent as given, not serialized again, so "[1]" arrives unchanged.
        ApiRequest.postJsonData("ping", "[1]", result);

        assertEquals("done", result.await().data);
        RecordedRequest request = taken();
        assertEquals("[1]", request.getBody().readUtf8());
        // With no token and an empty store id, neither header is added at all, not even with an
        // empty value.
        assertNull(request.getHeader("x-token"));
        assertNull(request.getHeader("x-store"));
    }

    private static Result postAnswered(MockResponse response) throws Exception {
        server.enqueue(response);
        Result result = new Result();
        // The cast selects the map overload, since a bare null would match both it and the String
        // overload.
        ApiRequest.postJsonData("order/list", (HashMap<String, Object>) null, result);
        // Taking the request first confirms the call reached the server and removes it from the
        // recorded queue before the next call.
        taken();
        return result.await();
    }

    @Test
    public void anExpiredTokenIsClearedAndTheAccountLoggedOut() throws Exception {
        RetrofitRequestTool.setToken("token-1");
        SpUtils.instance().putString("store_id", "store-9");

        // A 400 whose JSON body carries the token-expiry code still ends in OnSuccess, with null
        // data and the parsed error, including its errorParam fields.
        Result result = postAnswered(new MockResponse().setResponseCode(400)
                .setBody("{\"code\":-10001004,\"note\":\"登录已过期\",\"errorParam\":{\"id\":\"e1\",\"redpack\":\"r1\"}}"));

        assertNull(result.data);
        assertEquals(-10001004, result.error.getCode());
        assertEquals("登录已过期", result.error.getNote());
        assertEquals("e1", result.error.getErrorParam().getId());
        assertEquals("r1", result.error.getErrorParam().getRedpack());
        // Both the token and the store id are emptied.
        assertEquals("", RetrofitRequestTool.getToken());
        assertEquals("", SpUtils.instance().getString("store_id"));
        // The application is told logout before tokenExpires. Robolectric gives each test a fresh
        // application, so told holds only this test's entries.
        assertEquals(Arrays.asList("logout", "tokenExpires"), app().told);
    }

    @Test
    public void updateCodesHandTheNoteToThePrompts() throws Exception {
        // -10000007 leads to the update page and -10000008 to the update dialog, each given the
        // body's note.
        postAnswered(new MockResponse().setResponseCode(400).setBody("{\"code\":-10000007,\"note\":\"请更新\"}"));
        postAnswered(new MockResponse().setResponseCode(400).setBody("{\"code\":-10000008,\"note\":\"有新版本\"}"));

        // told is compared whole, so neither code may also log the account out.
        assertEquals(Arrays.asList("showPageUpdate 请更新", "showDialogUpdate 有新版本"), app().told);
    }

    @Test
    public void otherAnswersFailWithTheSystemError() throws Exception {
        // A 500 with a text body, a 400 without a body and a 400 with HTML all end in onFailure.
        for (MockResponse response : Arrays.asList(new MockResponse().setResponseCode(500).setBody("oops"),
                new MockResponse().setResponseCode(400),
                new MockResponse().setResponseCode(400).setBody("<html>Bad Gateway</html>"))) {
            Throwable failure = postAnswered(response).failure;

            // Each failure carries code -1 and the system_error text.
            assertEquals(-1, ((RequestError) failure).getCode());
            assertEquals(app().getString(R.string.system_error), ((RequestError) failure).getNote());
        }
        // None of these answers reaches the account or config services.
        assertEquals(Collections.emptyList(), app().told);
    }

    @Test
    public void uploadingFileSendsTheFilePartToTheGivenHost() throws Exception {
        File file = new File(app().getCacheDir(), "receipt.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("receipt");
        }
        server.enqueue(new MockResponse().setBody("stored"));
        Result result = new Result();

        // The first argument is the host the upload goes to, so the second server below receives
        // the other upload.
        ApiRequest.uploadingFile(server.url("/").toString(), "upload", "img/a", file, result);

        assertEquals("stored", result.await().data);
        RecordedRequest request = taken();
        // The path argument goes into the query string URL-encoded: "img/a" becomes "img%2Fa".
        assertEquals("/upload?path=img%2Fa", request.getPath());
        String body = request.getBody().readUtf8();
        // The file travels as a multipart part named "file" under its own file name.
        assertTrue(body.contains("name=\"file\"; filename=\"receipt.txt\""));
        assertTrue(body.contains("receipt"));

        MockWebServer other = new MockWebServer();
        other.enqueue(new MockResponse().setBody("stored elsewhere"));
        Result second = new Result();
        ApiRequest.uploadingFile(other.url("/").toString(), "upload", "img/b", file, second);
        assertEquals("stored elsewhere", second.await().data);
        assertEquals("/upload?path=img%2Fb", other.takeRequest(10, TimeUnit.SECONDS).getPath());
        other.shutdown();
    }

    @Test
    public void postFormUrlEncodedSendsTheFields() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        ArrayMap<String, Object> fields = new ArrayMap<>();
        fields.put("name", "A B");
        Result result = new Result();

        ApiRequest.postFormUrlEncoded("form", fields, result);

        assertEquals("ok", result.await().data);
        // The form encoder writes the space in "A B" as %20.
        assertEquals("name=A%20B", taken().getBody().readUtf8());
    }

    @Test
    public void theKeptServiceApiGetsWithQueryAndHeaders() throws Exception {
        ServiceApi api = app().serviceApi();
        // serviceApi returns the same instance on every call.
        assertSame(api, app().serviceApi());
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody("got" + i));
        }

        // execute runs the call on this thread, so the body can be read at once.
        assertEquals("got0", api.apiGet("a").execute().body());
        assertEquals("/a", taken().getPath());
        // The map given here is sent as request headers.
        api.apiGet("b", Collections.singletonMap("x-extra", "1")).execute();
        assertEquals("1", taken().getHeader("x-extra"));
        // apiGetParams puts its map into the query string, so page=2 gives "/c?page=2".
        api.apiGetParams("c", Collections.singletonMap("page", "2")).execute();
        assertEquals("/c?page=2", taken().getPath());
        api.apiGetParams("d", Collections.singletonMap("page", "3"), Collections.singletonMap("x-extra", "2")).execute();
        RecordedRequest request = taken();
        assertEquals("/d?page=3", request.getPath());
        assertEquals("2", request.getHeader("x-extra"));
        // The client headers are still added alongside the extra one.
        assertEquals("android", request.getHeader("x-client"));
    }
}
