/*
 * Decides which RxJava errors are swallowed. accept unwraps an UndeliverableException and treats
 * as handled a missing cause, an ignored class, or a CompositeException holding an ignored class
 * or only nulls. Anything else is rethrown wrapped in a RuntimeException.
 */
package com.lw.commonsdk

import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

class FcRxJavaPluginsErrorHandler(private val ignores: Set<Class<out Throwable>>) :
    Consumer<Throwable?> {

    @Throws(Exception::class)
    override fun accept(t: Throwable?) {
        if (t != null && !handle(t)) {
            throw RuntimeException(t)
        }
    }

    private fun handle(throwable: Throwable): Boolean {

        // Only UndeliverableException is unwrapped, and only one level deep; other throwables are
        // matched as they are.
        val cause: Throwable? =
            if (throwable is UndeliverableException) throwable.cause else throwable

        if (cause == null) {
            return true
        }

        if (cause is CompositeException) {
            var nullCount = 0
            for (e in cause.exceptions) {
                if (e == null) {
                    nullCount++
                } else if (isIgnore(e)) {
                    return true
                }
            }
            // Reached only when no element was ignored; an empty exception list also counts as
            // handled, since 0 == 0.
            if (nullCount == cause.exceptions.size) {
                return true
            }
        } else if (isIgnore(cause)) {
            return true
        }

        return false
    }

    private fun isIgnore(throwable: Throwable): Boolean {
        val clazz: Class<*> = throwable.javaClass
        for (ignore in ignores) {
            if (ignore.isAssignableFrom(clazz)) return true
        }
        return false
    }
}
