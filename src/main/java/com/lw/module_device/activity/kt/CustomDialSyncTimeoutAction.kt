/*
 * On timeout, ignores the received time and posts one ProgressEvent carrying the dial-sync failure
 * string to the default EventBus.
 */
package com.lw.module_device.activity.kt

import com.lw.commonsdk.R
import com.lw.commonsdk.event.ProgressEvent

import org.greenrobot.eventbus.EventBus

internal object CustomDialSyncTimeoutAction : (Long) -> Unit {
    override fun invoke(time: Long) {
        EventBus.getDefault()
            .post(ProgressEvent(1, 201, R.string.public_sync_dial_fail))
    }
}
