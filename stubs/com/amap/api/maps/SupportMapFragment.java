// Stand-in for the AMap SDK (com.amap.api.maps.SupportMapFragment): a support Fragment showing an AMap.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final AMap map = new AMap(null);

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /**
     * Usable before the fragment has a view; the view made later shows the same map.
     */
    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(inflater.getContext(), map);
    }
}
