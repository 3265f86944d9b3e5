/*
 * On startup, stores itself and a main-thread Handler in companion fields, and registers push only
 * once the saved agreement flag is true. registerPush puts an AliPushService under "push" in
 * ServicesManager and sets it up; pushService reads that entry back.
 */
package com.m.merchant

import android.os.Handler
import app.push.ali.AliPushService
import com.m.merchant.service.PushService
import com.m.merchant.service.ServicesManager
import com.m.merchant.service.ServicesManager.ServiceInterface
import io.flutter.app.FlutterApplication
import common.SettingKeys
import common.Settings
import log.Logger

open class MyApplication: FlutterApplication(), ServiceInterface {

    companion object   {
        lateinit var instance : MyApplication
        lateinit var mainHandler: Handler
    }

    lateinit var tag: String

    override fun onCreate() {
        super.onCreate()
        // Must be set before registerPush, which passes instance to AliPushService.
        instance = this
        mainHandler = Handler(mainLooper)
        val acceptAgreement = Settings.getInstance().getBoolean(SettingKeys.ACCEPT_AGREEMENT)
        // When false, push stays unregistered until registerPush is called.
        if (acceptAgreement) {
            Logger.log("AliPushService", "initSdk啦啦啦啦")
            registerPush()
        }
    }

    fun registerPush() {
        ServicesManager.instance().register("push", AliPushService(instance))
        initPush()
    }

    override fun pushService(): PushService {
        // The cast throws if nothing of type PushService is registered under "push".
        return ServicesManager.instance().getService("push") as PushService
    }

    fun initPush() {
        (pushService() as AliPushService).setup(this)
    }

}
