package ca.pelrafen.atvlauncher.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide's compiler makes GlideApp and GlideRequests in this package from this module.
 */
@GlideModule
class LauncherGlideModule : AppGlideModule()
