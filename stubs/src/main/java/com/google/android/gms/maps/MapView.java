// Stand-in for play-services-maps' MapView. The SDK's view loads its map from Google Play services,
// which this host lacks, so getMapAsync never answers; this view holds a stand-in GoogleMap, made on
// onCreate, and hands it to getMapAsync's callbacks once the view is resumed (posted to the main
// thread, as the SDK answers), following the lifecycle calls its owner forwards. It draws nothing.
// getMap gives a run the map, to read its markers or tap one. Only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap();
        }
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        deliver();
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        pending.clear();
        map = null;
    }

    /**
     * No thread check in this stub, unlike the SDK, which throws IllegalStateException when
     * getMapAsync is called off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        deliver();
    }

    /** The map this view holds, null before onCreate and after onDestroy. */
    public GoogleMap getMap() {
        return map;
    }

    private void deliver() {
        if (resumed && map != null && !pending.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                while (resumed && map != null && !pending.isEmpty()) {
                    pending.remove(0).onMapReady(map);
                }
            });
        }
    }
}
