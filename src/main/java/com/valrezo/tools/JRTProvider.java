/*
 * A FileProvider that, once the system attaches it, queues a ProviderCallback on TaskRunner,
 * passing itself, the context and the provider info. PathHelper binds the application context to
 * one authority and turns files into content uris through FileProvider.getUriForFile.
 * getPathStrategy and createHelper each build a new helper on every call. The public helper field
 * starts null.
 */
package com.valrezo.tools;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.ui.ProviderCallback;

import java.io.File;

/**
 * The app's file provider (authority ringtone.maker.provider), for files the media store does not
 * hold.
 */
public final class JRTProvider extends FileProvider {

    /** Maps the app's files to content uris of one authority. */
    public static final class PathHelper {
        private final Context context;
        private final String authority;

        PathHelper(Context context, String authority) {
            // The helper keeps the application context, not the context it was given, so it does
            // not hold on to an activity.
            this.context = context.getApplicationContext();
            this.authority = authority;
        }

        public Uri getUriForFile(File file) {
            return FileProvider.getUriForFile(context, authority, file);
        }
    }

    public PathHelper helper;

    public static PathHelper getPathStrategy(Context context, String authority) {
        return new PathHelper(context, authority);
    }

    public static PathHelper createHelper(Context context, String authority) {
        return getPathStrategy(context, authority);
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // super runs first so the provider is fully set up before the queued callback sees it.
        super.attachInfo(context, info);
        TaskRunner.execute(new ProviderCallback(this, context, info));
    }
}
