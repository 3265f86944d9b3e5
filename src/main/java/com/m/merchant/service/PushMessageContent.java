/*
 * Gson target for the JSON body of a push: message text, type, display flag and nested PushParams.
 * getOrderId reads the order id from the params' skipParameter JSON. isTakeoutOrderType decides
 * from type and skipType whether the push reports a takeout order change. PushType lists the known
 * type strings.
 */
package com.m.merchant.service;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageContent {
    private String message;
    public String type;//消息类型
    private PushParams params;
    /**
     * The true default holds when the JSON has no display field. It also holds for the empty
     * instance PushMessage creates when parsing gives null.
     */
    private boolean display = true;//消息是否展示

    public String getMessage() {
        return message;
    }

    /**
     * skipParameter holds JSON, and the order id is its tradeId. For example, {"tradeId":"42"}
     * gives "42". No params or skipParameter, a missing key or a parse error gives "".
     */
    public String getOrderId() {
        String orderId = "";
        try {
            if (params == null || params.getSkipParameter() == null) {
                return orderId;
            }
            // A non-JSON skipParameter throws JSONException, which is caught below, so orderId
            // stays "".
            JSONObject jsonObject = new JSONObject(params.getSkipParameter());
            orderId = jsonObject.optString("tradeId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderId;
    }

    public PushParams getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * 判断是否为外卖订单状态改变的消息
     *
     * @return true:外卖订单状态发生变化的消息 false:不为上述消息
     */
    public boolean isTakeoutOrderType() {
        // A null or empty type never counts, which also keeps the string switch below from seeing
        // null.
        if (TextUtils.isEmpty(type))
            return false;
        // skipType 1 overrides the type. For example, type FINISH with skipType 1 gives false.
        if (params != null && params.skipType == 1)
            return false;
        boolean result = false;
        // The listed cases all fall through to result = true. Any other type, such as
        // MASSAGE_GLOBAL or MEMBER_EXPIRE, leaves false.
        switch (type) {
            case PushType.MERCHANT_ACCEPT:
            case PushType.RIDER_ACCEPT:
            case PushType.RIDER_PICK:
            case PushType.MEAL_OUT:
            case PushType.DELIVERY:
            case PushType.FINISH:
            case PushType.BUSINESS_TYPE_CHANGE_ORDER:
            case PushType.MERCHANT_OUT:
            case PushType.MERCHANT_ACCEPT_TIMEOUT:
            case PushType.MERCHANT_REFUSE_REFUND:
            case PushType.MERCHANT_SURE_REFUND:
                result = true;
            default:
                break;
        }
        return result;
    }
    @Override
    public String toString() {
        return "PushMessageContent{" +
                "message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", params=" + params +
                ", display=" + display +
                '}';
    }
    /**
     * Known values of type. Eleven of them count as order changes in isTakeoutOrderType, and the
     * other five do not.
     */
    public @interface PushType {
        String BUSINESS_TYPE_CHANGE_ORDER = "BUSINESS_TYPE_CHANGE_ORDER"; //商家服务变更
        String MERCHANT_REFUSE_REFUND = "MERCHANT_REFUSE_REFUND"; //商家拒绝退款
        String MERCHANT_SURE_REFUND = "MERCHANT_SURE_REFUND"; //商家同意退款
        String MERCHANT_ACCEPT = "MERCHANT_ACCEPT"; //商家接单
        String RIDER_ACCEPT = "RIDER_ACCEPT"; //配送员接单
        String RIDER_PICK = "RIDER_PICK"; //配送员取单
        String MEAL_OUT = "MEAL_OUT"; //出餐
        String DELIVERY = "DELIVERY"; //配送员离店
        String FINISH = "FINISH"; //订单完成
        String MERCHANT_OUT = "MERCHANT_OUT"; //商家退单
        String MERCHANT_ACCEPT_TIMEOUT = "MERCHANT_ACCEPT_TIMEOUT"; //商家接单超时
        String MASSAGE_GLOBAL = "MASSAGE_GLOBAL"; //全局消息
        String MEMBER_EXPIRE = "MEMBER_EXPIRE"; //策略到期
        String PARTAKE_REWARD = "PARTAKE_REWARD"; //分享的策略有满赠
        String REDPACK_EXPIRE = "REDPACK_EXPIRE"; //到期的满减赠券
        String MEMBER_EXPIRED = "MEMBER_EXPIRED"; //到期的活动
    }
}
