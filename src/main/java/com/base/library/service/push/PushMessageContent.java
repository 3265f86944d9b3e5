/*
 * The parsed body of a push: message text, a type string from PushType, a display flag and
 * navigation params. getOrderId reads the order id out of the JSON string in params.skipParameter.
 * isTakeoutOrderType tells whether the type is one of the eight order-progress types.
 * MASSAGE_GLOBAL is the one PushType value it leaves out.
 */
package com.base.library.service.push;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息内容
 */
public class PushMessageContent {

    /**
     * 标题
     */
    private String message;

    /**
     * 类型
     */
    private String type;

    /**
     * The initializer makes display true by default, so a content object built with the
     * no-argument constructor, such as the fallback in getPushContent, counts as displayable.
     */
    private boolean display = true;

    /**
     * 参数
     */
    private PushParams params;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public PushParams getParams() {
        return params;
    }


    /**
     * 获取订单id
     *
     * @return 订单id
     */
    public String getOrderId() {

        String orderId = "";

        try {
            // skipParameter is itself a JSON string; its "tradeId" is the order id. No params or
            // skipParameter, a missing key or a parse failure leaves "".
            if (params == null || params.getSkipParameter() == null) {
                return orderId;
            }
            JSONObject jsonObject = new JSONObject(params.getSkipParameter());

            orderId = jsonObject.optString("tradeId");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderId;
    }

    /**
     * 是否是外卖订单类型的类型
     *
     * @return 是/否
     */
    public boolean isTakeoutOrderType(){

        // Null or empty type returns false here, which also keeps the switch from being reached
        // with a null string.
        if (TextUtils.isEmpty(type)){
            return false;
        }

        // Example: "RIDER_PICK" falls through to return true, while "MASSAGE_GLOBAL" or any
        // unknown string goes to default and returns false.
        switch (type){

            case PushType.MERCHANT_ACCEPT:
            case PushType.MERCHANT_OUT:
            case PushType.RIDER_PICK:
            case PushType.MEAL_OUT:
            case PushType.RIDER_ACCEPT:
            case PushType.MERCHANT_REFUSE_REFUND:
            case PushType.DELIVERY:
            case PushType.FINISH:

                return true;

            default:

                return false;
        }
    }

    public boolean isDisplay() {
        return display;
    }



    /**
     * StringDef lets lint check that values annotated with PushType are one of these nine
     * constants. The constants themselves are plain Strings compared in the switch above.
     */
    @StringDef(value = {
            PushType.MERCHANT_ACCEPT
            , PushType.MERCHANT_OUT
            , PushType.RIDER_PICK
            , PushType.MEAL_OUT
            , PushType.RIDER_ACCEPT
            , PushType.MERCHANT_REFUSE_REFUND
            , PushType.DELIVERY
            , PushType.FINISH
            , PushType.MASSAGE_GLOBAL
    })

    public @interface PushType {

        /**
         * 商家接单
         */
        String MERCHANT_ACCEPT = "MERCHANT_ACCEPT";
        /**
         * 商家出餐
         */
        String MERCHANT_OUT = "MERCHANT_OUT";
        /**
         * 骑手取单
         */
        String RIDER_PICK = "RIDER_PICK";
        /**
         * 商家出餐
         */
        String MEAL_OUT = "MEAL_OUT";
        /**
         * 骑手接单
         */
        String RIDER_ACCEPT = "RIDER_ACCEPT";

        /**
         * 商家拒绝退款
         */
        String MERCHANT_REFUSE_REFUND = "MERCHANT_REFUSE_REFUND";

        /**
         * 确认收货
         */
        String DELIVERY = "DELIVERY";
        /**
         * 服务已完成
         */
        String FINISH = "FINISH";

        /**
         * 消息推送
         */
        String MASSAGE_GLOBAL = "MASSAGE_GLOBAL";
    }
}
