package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import unnamed.g23;
import unnamed.o42;

class b extends v {
    private static final int d = "file:///android_asset/".length();
    private final Context a;
    private AssetManager c;

    private final Object b = new Object();

    b(Context context) {
        this.a = context;
    }

    static String j(t data) {
        return data.d.toString().substring(d);
    }

    @Override
    public boolean c(t data) {
        Uri uri = data.d;
        // The empty check guards get(0).
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public v.a f(t data, int networkPolicy) throws IOException {
        // The AssetManager is fetched lazily, with a second check under the lock.
        if (c == null) {
            synchronized (b) {
                if (c == null) {
                    c = a.getAssets();
                }
            }
        }
        g23 source = o42.k(c.open(j(data)));
        return new v.a(source, q.e.DISK);
    }
}
