/*
 * When the boot-completed broadcast arrives and an account exists, builds the HTTP client from
 * ApiModule by hand. It then requests the events on the IO scheduler and hands each returned event
 * to AlarmManagerUtil.update.
 */
package com.he.lichdungsu.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.he.lichdungsu.common.ApiExceptionInterceptor
import com.he.lichdungsu.common.MyServiceInterceptor
import com.he.lichdungsu.common.di.module.ApiModule
import com.he.lichdungsu.common.utils.AlarmManagerUtil
import com.he.lichdungsu.common.utils.AppUtil

import io.reactivex.schedulers.Schedulers

/**
 * Alarms do not survive a reboot: after boot, the signed-in user's events are fetched again and
 * their alarms set anew.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED || !AppUtil.hasAccount()) return
        val module = ApiModule(context)
        val retrofit = module.provideRetrofit(module.providesGson(), module.provideHttpLoggingInterceptor(),
                MyServiceInterceptor(), ApiExceptionInterceptor())
        // goAsync keeps the broadcast alive after onReceive returns. doFinally finishes it whether
        // the request succeeds or fails, and the empty error handler drops any failure.
        val pendingResult = goAsync()
        module.provideEventApi(retrofit).events()
                .subscribeOn(Schedulers.io())
                .doFinally { pendingResult.finish() }
                .subscribe({ response ->
                    response.data?.data?.forEach { AlarmManagerUtil.update(context, it) }
                }, {})
    }
}
