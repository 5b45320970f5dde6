// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.utils;

import android.content.Context;

import com.yc.pedometer.sdk.SimulatedBand;

public final class GetFunctionList {
    private GetFunctionList() {
    }

    /** Whether the connected band has the function with this flag. */
    public static boolean isSupportFunction(Context context, int function) {
        return (SimulatedBand.get().getFunctions() & function) != 0;
    }
}
