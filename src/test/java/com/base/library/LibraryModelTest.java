/*
 * Checks library models under Robolectric. It covers the screen size the application reports and
 * BaseModel's string lookup and random draw. It also covers what a push message built from JSON
 * content yields: its order id, whether it is a takeout order, and its defaults when the content
 * is not JSON.
 */
package com.base.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.base.library.base.BaseModel;
import com.base.library.bean.DisplayUtil;
import com.base.library.service.push.PushMessage;
import com.base.library.service.push.PushMessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LibraryModelTest {

    private static PushMessageContent content(String json) {
        // Every message is built with the same first argument, "ALi"; only the content string
        // varies.
        return new PushMessage.Builder("ALi").content(json).build().getPushContent();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenResolutionIsThatOfTheDisplay() {
        DisplayUtil screen = LibApplication.instance().getScreenResolution();
        assertEquals(Resources.getSystem().getDisplayMetrics().widthPixels, screen.getWidth());
        assertEquals(720, screen.getWidth());
        assertEquals(1280, screen.getHeight());
    }

    @Test
    public void baseModelReadsStringsAndDrawsFromOneTo99999() {
        BaseModel model = new BaseModel();
        assertEquals(LibApplication.instance().getString(R.string.system_error), model.getString(R.string.system_error));
        // Each of the thousand draws is checked against both bounds of 1 to 99999.
        for (int i = 0; i < 1000; i++) {
            int random = model.getRandom();
            assertTrue(random >= 1 && random <= 99999);
        }
    }

    @Test
    public void pushContentGivesTheOrderAndItsKind() {
        // The escaped skipParameter holds a second JSON text, and its tradeId, 7, comes back as
        // the order id.
        PushMessageContent order = content("{\"type\":\"DELIVERY\",\"params\":{\"skipParameter\":\"{\\\"tradeId\\\":\\\"7\\\"}\"}}");
        assertEquals("7", order.getOrderId());
        assertTrue(order.isTakeoutOrderType());
        // A skipParameter that is an array, a missing skipParameter and missing params all give an
        // empty order id rather than null or an exception.
        assertEquals("", content("{\"params\":{\"skipParameter\":\"[]\"}}").getOrderId());
        assertEquals("", content("{\"params\":{}}").getOrderId());
        assertEquals("", content("{}").getOrderId());
        // Neither of these types counts as a takeout order, while DELIVERY above does.
        assertFalse(content("{\"type\":\"MERCHANT_ACCEPT_TIMEOUT\"}").isTakeoutOrderType());
        assertFalse(content("{\"type\":\"MASSAGE_GLOBAL\"}").isTakeoutOrderType());
        // Content that is not JSON still builds a message: its title is "", its type is null and
        // it counts as displayed.
        PushMessage message = new PushMessage.Builder("ALi").content("oops").build();
        assertEquals("", message.getTitle());
        assertNull(message.getPushContent().getType());
        assertTrue(message.getPushContent().isDisplay());
    }
}
