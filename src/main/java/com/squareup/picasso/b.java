package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class b extends RequestHandler {
    /**
     * Length of the prefix that j strips from the URI string.
     */
    private static final int d = "file:///android_asset/".length();
    private final Context a;
    private AssetManager c;

    private final Object b = new Object();

    b(Context context) {
        this.a = context;
    }

    static String j(Request data) {
        return data.uri.toString().substring(d);
    }

    @Override
    public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
        if (c == null) {
            // The lock and the second null check keep concurrent first loads from each fetching
            // the AssetManager.
            synchronized (b) {
                if (c == null) {
                    c = a.getAssets();
                }
            }
        }
        Source source = Okio.source(c.open(j(data)));
        return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
    }
}
