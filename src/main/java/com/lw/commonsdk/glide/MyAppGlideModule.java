package com.lw.commonsdk.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates {@code GlideApp} from it, with the
 * options of {@link MyGlideExtension}.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    /** All modules are declared here; no manifest parsing for old-style modules. */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
