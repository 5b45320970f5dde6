/*
 * Error callback that swallows every Throwable, with no log, event or rethrow.
 */
package com.lw.module_device.activity.kt

internal object CustomDialSyncErrorIgnore : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are ignored
    }
}
