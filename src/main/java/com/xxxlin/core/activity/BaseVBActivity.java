/*
 * Finds the binding class from the subclass's generic superclass at runtime and calls its static
 * inflate. onCreate then sets the binding's root as the content view.
 */
package com.xxxlin.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;

import unnamed.RootBinding;

/**
 * An activity whose content is the view binding named by its type argument: {@link #vb} is
 * inflated through the binding's static inflate(LayoutInflater) and shown in onCreate.
 */
public abstract class BaseVBActivity<VB extends RootBinding> extends AppCompatActivity {

    public VB vb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = inflate(getLayoutInflater());
        setContentView(vb.getRoot());
    }

    @SuppressWarnings("unchecked")
    private VB inflate(LayoutInflater inflater) {
        // Reads the type argument of the direct superclass, so the concrete activity must extend
        // BaseVBActivity with a concrete binding class; with another generic level in between,
        // these casts fail.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + type.getName(), e);
        }
    }
}
