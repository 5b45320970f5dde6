/*
 * Sends a start request to RemoteService on every accessibility event it receives, and otherwise
 * passes key events through and keeps the base callbacks.
 */
package com.gyf.cactus.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import com.blankj.utilcode.util.LogUtils

class KeepAliveAccessibilityService : AccessibilityService() {
    private val TAG = KeepAliveAccessibilityService::class.java.simpleName

    override fun onServiceConnected() {
        super.onServiceConnected()
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        // Returning false leaves every key event for other consumers.
        return false
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        LogUtils.d("wl", "-----KeepAliveAccessibilityService------")

        // This runs on every event, but repeated starts of an already running service do not
        // create a second instance.
        startService(Intent(this, RemoteService::class.java))
    }

    override fun onInterrupt() {}

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

}
