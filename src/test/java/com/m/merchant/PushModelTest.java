/*
 * Checks ServicesManager's keyed registry and how PushMessage.Builder for the ALi channel parses
 * its content JSON: the order id, the takeout-order test and the defaults for unreadable input.
 */
package com.m.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.m.merchant.service.PushChannel;
import com.m.merchant.service.PushMessage;
import com.m.merchant.service.PushMessageContent;
import com.m.merchant.service.Service;
import com.m.merchant.service.ServicesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushModelTest {

    private static PushMessageContent content(String json) {
        // Builds a message with only content set and returns its parsed content, so each check
        // below varies only the JSON.
        return new PushMessage.Builder(PushChannel.ALi).content(json).build().getPushContent();
    }

    @Test
    public void servicesManagerRegistersReplacesAndUnregisters() {
        Service first = new Service() {
        };
        Service second = new Service() {
        };
        ServicesManager manager = ServicesManager.instance();
        manager.register("config", first);
        manager.register("config", second);
        // Registering a second service under the same key replaces the first.
        assertSame(second, manager.getService("config"));
        manager.unRegister("config");
        assertNull(manager.getService("config"));
    }

    @Test
    public void orderIdIsTheTradeIdOfSkipParameter() {
        // skipParameter is itself a JSON string. After the Java and JSON escapes it reads
        // {"tradeId":"42"}, and tradeId becomes the order id.
        assertEquals("42", content("{\"params\":{\"skipParameter\":\"{\\\"tradeId\\\":\\\"42\\\"}\"}}").getOrderId());
        // Each missing or unreadable level, from the inner object to the whole content, gives an
        // empty id instead of null.
        assertEquals("", content("{\"params\":{\"skipParameter\":\"{}\"}}").getOrderId());
        assertEquals("", content("{\"params\":{\"skipParameter\":\"not json\"}}").getOrderId());
        assertEquals("", content("{\"params\":{}}").getOrderId());
        assertEquals("", content("not json").getOrderId());
    }

    @Test
    public void onlyOrderTypesOutsideAppPagesAreTakeoutOrders() {
        // MERCHANT_ACCEPT_TIMEOUT with skipType 0 is true and MERCHANT_ACCEPT with skipType 1 is
        // false. MASSAGE_GLOBAL or no type is false. MERCHANT_ACCEPT with no params is true, so a
        // missing skipType acts like 0.
        assertTrue(content("{\"type\":\"MERCHANT_ACCEPT_TIMEOUT\",\"params\":{\"skipType\":0}}").isTakeoutOrderType());
        assertFalse(content("{\"type\":\"MERCHANT_ACCEPT\",\"params\":{\"skipType\":1}}").isTakeoutOrderType());
        assertFalse(content("{\"type\":\"MASSAGE_GLOBAL\",\"params\":{\"skipType\":0}}").isTakeoutOrderType());
        assertFalse(content("{\"params\":{\"skipType\":0}}").isTakeoutOrderType());
        assertTrue(content("{\"type\":\"MERCHANT_ACCEPT\"}").isTakeoutOrderType());
    }

    @Test
    public void unreadableContentGivesADefaultThatIsShown() {
        PushMessage message = new PushMessage.Builder(PushChannel.ALi).title(null).content("not json").build();
        // A null title becomes empty, and unreadable content still parses to content with a null
        // type that is shown.
        assertEquals("", message.getTitle());
        assertNull(message.getPushContent().getType());
        assertTrue(message.getPushContent().isDisplay());
    }
}
