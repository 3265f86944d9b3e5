/*
 * Checks the network layer's rules under Robolectric: how RequestError turns exceptions into
 * user-facing text, how a Retrofit call behaves with no active network, and how
 * RetrofitRequestTool and RetrofitUtil persist request values. Expected messages are read through
 * LibApplication.instance(), so they come from the same string resources as the code under test.
 * Several tests write values through SpUtils, so each test sets the values it later reads instead
 * of depending on the order tests run in.
 */
package com.base.library.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.base.library.LibApplication;
import com.base.library.R;
import com.base.library.network.bean.RequestError;
import com.base.library.network.retrofit.RetrofitUtil;
import com.base.library.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * Resolves a string resource through the application, so expected texts follow the resources
     * rather than hard-coded words.
     */
    private static String text(int id) {
        return LibApplication.instance().getString(id);
    }

    @Test
    public void errorMessagesTellNetworkProblemsFromOthers() {
        String offline = text(R.string.network_disconnection);
        String system = text(R.string.system_error);

        assertEquals(offline, RequestError.getErrorMsg(new SocketTimeoutException()));
        assertEquals(offline, RequestError.getErrorMsg(new ConnectException()));
        // A plain IOException counts as a network problem only by its message: the test expects
        // "Read timeout" to map to the offline text, while the "closed" case below falls to the
        // system text.
        assertEquals(offline, RequestError.getErrorMsg(new IOException("Read timeout")));
        // The timeout is found through the cause, so an IOException wrapped in a RuntimeException
        // still yields the offline text.
        assertEquals(offline, RequestError.getErrorMsg(new RuntimeException(new IOException("connect timeout"))));
        assertEquals(system, RequestError.getErrorMsg(new IOException("closed")));
        // A null error yields the system text rather than throwing.
        assertEquals(system, RequestError.getErrorMsg(null));
        // systemError builds an error with code -1, here from a connect failure.
        assertEquals(-1, RequestError.systemError(new ConnectException()).getCode());
        assertNull(new RequestError(1, "x").getErrorParam());
    }

    @Test
    public void withoutANetworkTheCallFailsWithTheDisconnectionText() throws Exception {
        Context app = LibApplication.instance();
        // Clearing the active network in the shadow ConnectivityManager makes the device look
        // offline before the service is built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ServiceApi api = RetrofitUtil.instance().getService(app, ServiceApi.class);

        try {
            // execute() must throw instead of returning a response; reaching fail() means the call
            // went ahead without the offline check.
            api.apiGet("a").execute();
            fail();
        } catch (ConnectException e) {
            assertEquals(text(R.string.network_disconnection), e.getMessage());
            // The thrown exception carries the disconnection text, and getErrorMsg maps that
            // exception back to the same text.
            assertEquals(e.getMessage(), RequestError.getErrorMsg(e));
        }
    }

    @Test
    public void requestValuesAreKeptInSpUtils() {
        RetrofitRequestTool.setToken("t1");
        RetrofitRequestTool.setCookie("c1");
        RetrofitRequestTool.setPrivetKey("k1");
        RetrofitRequestTool.setRefreshToken("r1");

        assertEquals("t1", SpUtils.instance().getString("TOKEN"));
        assertEquals("c1", SpUtils.instance().getString("REQUEST_COOkIE"));
        assertEquals("k1", SpUtils.instance().getString("PRIVET_KEY"));
        assertEquals("r1", SpUtils.instance().getString("REFRESH_TOKEN"));
        assertEquals("t1", RetrofitRequestTool.getToken());
        assertEquals("c1", RetrofitRequestTool.getCookie());
        assertEquals("k1", RetrofitRequestTool.getPrivetKey());
        assertEquals("r1", RetrofitRequestTool.getRefreshToken());
    }

    @Test
    public void theSessionIsKeptUntilCleared() {
        RetrofitRequestTool.clearSession();
        // After a clear, getSession creates a new value of 32 lowercase hex characters and returns
        // it unchanged on later calls until the next clear.
        String session = RetrofitRequestTool.getSession();

        assertTrue(session.matches("[0-9a-f]{32}"));
        assertEquals(session, RetrofitRequestTool.getSession());
        RetrofitRequestTool.clearSession();
        assertNotEquals(session, RetrofitRequestTool.getSession());
    }

    @Test
    public void connectTimeIs20UntilAPositiveOneIsSaved() {
        // Saving 0 leaves the default of 20 in effect; a positive value such as 35 replaces it.
        RetrofitUtil.savedConnectTime(0);
        assertEquals(20, RetrofitUtil.getConnectTime());
        RetrofitUtil.savedConnectTime(35);
        assertEquals(35, RetrofitUtil.getConnectTime());
    }
}
