package com.lw.commonsdk.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lw.commonsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 高德地图工具
 */
public class MapUtils {

    /** Points averaged on each side of a track point when the track is smoothed. */
    private static final int SMOOTH_WINDOW = 2;

    /**
     * The location SDK may be used only after the user saw and accepted the privacy terms; the
     * app shows them before this is called.
     */
    public void initMap(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }

    /**
     * The blue dot and the gestures of a map.
     *
     * @param locationType   MyLocationStyle.LOCATION_TYPE_*
     * @param interval       location interval in ms
     * @param showLocation   whether the dot is shown
     * @param icon           the dot
     * @param strokeColor    accuracy circle border
     * @param fillColor      accuracy circle fill
     * @param strokeWidth    accuracy circle border width
     * @param locationEnable whether the map locates the user
     * @param zoomLevel      initial zoom
     */
    public void setLocationStyle(AMap aMap, int locationType, int interval, boolean showLocation, BitmapDescriptor icon,
                                 int strokeColor, int fillColor, int strokeWidth, boolean locationEnable, int zoomLevel,
                                 boolean zoomGestures, boolean scrollGestures, boolean rotateGestures) {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(locationType);
        style.interval(interval);
        style.showMyLocation(showLocation);
        style.myLocationIcon(icon);
        style.strokeColor(strokeColor);
        style.radiusFillColor(fillColor);
        style.strokeWidth(strokeWidth);
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(locationEnable);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(zoomGestures);
        aMap.getUiSettings().setScrollGesturesEnabled(scrollGestures);
        aMap.getUiSettings().setRotateGesturesEnabled(rotateGestures);
    }

    /**
     * Draws a sport track, smoothed by a moving average.
     *
     * @param widthDp    line width in dp
     * @param moveCamera whether the map is then fitted to the track
     */
    public void pathSmoothLine(AMap aMap, List<LatLng> points, int widthDp, boolean moveCamera) {
        if (points == null || points.isEmpty()) {
            return;
        }
        List<LatLng> smooth = smooth(points);
        aMap.addPolyline(new PolylineOptions()
                .addAll(smooth)
                .width(ConvertUtils.dp2px(widthDp))
                .color(ColorUtils.getColor(R.color.public_sport_orange)));
        if (moveCamera) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (LatLng point : smooth) {
                bounds.include(point);
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), ConvertUtils.dp2px(40)));
        }
    }

    private List<LatLng> smooth(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>(points.size());
        for (int i = 0; i < points.size(); i++) {
            // The first and last points stay where they are.
            if (i == 0 || i == points.size() - 1) {
                result.add(points.get(i));
                continue;
            }
            double lat = 0;
            double lng = 0;
            int count = 0;
            for (int k = Math.max(0, i - SMOOTH_WINDOW); k <= Math.min(points.size() - 1, i + SMOOTH_WINDOW); k++) {
                lat += points.get(k).latitude;
                lng += points.get(k).longitude;
                count++;
            }
            result.add(new LatLng(lat / count, lng / count));
        }
        return result;
    }
}
