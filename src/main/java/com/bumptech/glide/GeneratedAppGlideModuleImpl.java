/*
 * Forwards Glide's start-up hooks to one app.glide.AppGlideModule that is built in the
 * constructor. Glide applies the options first and registers components afterwards, and whether
 * the manifest is parsed is left to that module.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor generates for the app's {@code @GlideModule}
 * ({@link app.glide.AppGlideModule}); the processor is not served, so it is written here in the
 * form Glide 4.16 looks up by name when it starts.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final app.glide.AppGlideModule appGlideModule;

  /**
   * The module is built with its no-argument constructor, one instance for the lifetime of this
   * object.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new app.glide.AppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means that no library @GlideModule class is excluded.
    return Collections.emptySet();
  }
}
