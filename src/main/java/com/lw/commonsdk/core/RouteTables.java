package com.lw.commonsdk.core;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers ARouter's generated route tables the way the arouter-register Gradle plugin did: that
 * plugin wrote {@code register("com.alibaba.android.arouter.routes.ARouter$$Root$$<module>")} calls
 * (and the same for Providers and Interceptors) into {@code LogisticsCenter.loadRouterMap()}. Without
 * them ARouter.init looks for the tables by scanning the APK's dex files, and there are none on a
 * plain JVM (Robolectric): "No mapping files were found". Call this before {@code ARouter.init}.
 */
public final class RouteTables {
    private static final String PREFIX = "com.alibaba.android.arouter.routes.ARouter$$";
    /** AROUTER_MODULE_NAME of each compilation that ran arouter-compiler: arouter-api's own, and ours. */
    private static final String[] MODULES = {"arouterapi", "app"};
    private static final String[] KINDS = {"Root$$", "Providers$$", "Interceptors$$"};

    private RouteTables() {
    }

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String kind : KINDS) {
                    String name = PREFIX + kind + module;
                    try {
                        Class.forName(name);
                    } catch (ClassNotFoundException notGenerated) {
                        continue; // e.g. no @Interceptor in this module
                    }
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables could not be registered", e);
        }
    }
}
