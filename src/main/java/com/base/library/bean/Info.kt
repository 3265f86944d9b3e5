package com.base.library.bean

/**
 * token and refreshToken start null and can be assigned after construction.
 */
data class Info(
    val confirmPass: Boolean,//是否需要确认密码
    val merchantId: String,//商户id
    val merchantName: String,//商户名
    val userCode: String,//用户编号
    val userId: String,//用户id
    val userName: String,//用户名
    var token: String? = null,
    var refreshToken: String? = null
) {
}
