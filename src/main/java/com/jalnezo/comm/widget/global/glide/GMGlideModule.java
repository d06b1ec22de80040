package com.jalnezo.comm.widget.global.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.BaseGlideModule;
import unnamed.FileLoaderFactory;
import unnamed.GlideInstance;
import unnamed.UrlModel;

public class GMGlideModule extends BaseGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull GlideInstance glide, @NonNull Registry registry) {
        FileLoaderFactory factory = new FileLoaderFactory(context);

        // Put the loader first and drop the cached loaders so it is used
        registry.prepend(UrlModel.class, InputStream.class, factory);
    }
}
