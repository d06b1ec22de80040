/*
 * Adapts Glide's legacy GlideModule interface: option setup does nothing, and component
 * registration is handed to the subclass's method with a new GlideInstance in place of the Glide
 * object.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

/**
 * Base of the app's Glide modules. Glide finds a module by the manifest meta-data naming its class
 * with the value "GlideModule", and hands it the registry before the first load.
 */
@SuppressWarnings("deprecation")
public abstract class BaseGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The Glide object is not passed on; each call builds a fresh GlideInstance.
        registerComponents(context, new GlideInstance(), registry);
    }

    public abstract void registerComponents(@NonNull Context context, @NonNull GlideInstance glide, @NonNull Registry registry);
}
