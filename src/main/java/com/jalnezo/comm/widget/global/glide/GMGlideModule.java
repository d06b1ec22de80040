package com.jalnezo.comm.widget.global.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.BaseGlideModule;
import unnamed.FileLoaderFactory;
import unnamed.GlideInstance;
import unnamed.LoaderEntryList;
import unnamed.RegistryComponents;
import unnamed.UrlModel;

public class GMGlideModule extends BaseGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull GlideInstance glide, @NonNull Registry registry) {
        FileLoaderFactory factory = new FileLoaderFactory(context);

        // Put the loader first and drop the cached loaders so it is used
        RegistryComponents components = registry.modelLoaderRegistry;
        // The insert and the cache clear happen under the registry lock, so code that synchronizes
        // on it never sees the new order alongside stale cached loaders.
        synchronized (components) {
            LoaderEntryList entryList = components.entryList;
            synchronized (entryList) {
                // Index 0 puts this UrlModel-to-InputStream factory ahead of entries registered
                // earlier for the same model and data classes.
                LoaderEntryList.Entry entry = new LoaderEntryList.Entry<>(UrlModel.class, InputStream.class, factory);
                entryList.entries.add(0, entry);
            }
            components.cache.loaders.clear();
        }
    }
}
