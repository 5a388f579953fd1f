package standin;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Stand-in for Play services' map renderer, which the host doesn't have: a SupportMapFragment's
 * getMapAsync answers, on the main thread, with a GoogleMap that keeps what the screen gives it:
 * its markers and circles (as their options, which the markers' and circles' setters change) and
 * its camera, which a camera update moves at once (an animation ends where it would). Nothing
 * touches the map here, so the listeners set on it are taken and never called. CameraUpdateFactory
 * and BitmapDescriptorFactory work once a map is asked for, as MapsInitializer sets them up: a
 * camera update is the change it asks for (a point to look at, or bounds to fit in a size, at 256
 * dp a tile at zoom 0), a default marker's descriptor is its hue. The map draws nothing: the
 * fragment's view is an empty frame. Only the calls the app makes are answered. The markers' (zzx)
 * and circles' (zzl) delegates and the descriptor factory's (zzi) are named as play-services-maps
 * 18.0 names them. Registered for every Robolectric run in robolectric.properties.
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    // The renderer's closest zoom
    private static final float MAX_ZOOM = 21;

    private GoogleMap map;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private MarkerOptions infoWindowShown;
    private int ids;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, ShadowSupportMapFragment::cameraUpdate));
        BitmapDescriptorFactory.zza(delegate(zzi.class, (proxy, method, args) -> {
            if (method.getName().equals("zzd")) return ObjectWrapper.wrap(BitmapDescriptorFactory.HUE_RED); // defaultMarker()
            if (method.getName().equals("zze")) return ObjectWrapper.wrap(args[0]); // defaultMarker(hue)
            return unanswered(proxy, method, args);
        }));
        if (map == null) map = new GoogleMap(delegate(IGoogleMapDelegate.class, this::onMap));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** The markers on the map, as their options. */
    public List<MarkerOptions> markers() {
        return markers;
    }

    /** The circles on the map, as their options. */
    public List<CircleOptions> circles() {
        return circles;
    }

    /** Where the map looks. */
    public CameraPosition camera() {
        return camera;
    }

    private Object onMap(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "addMarker":
                MarkerOptions marker = (MarkerOptions) args[0];
                markers.add(marker);
                return delegate(zzx.class, marker(marker, "m" + ids++));
            case "addCircle":
                CircleOptions circle = (CircleOptions) args[0];
                circles.add(circle);
                return delegate(zzl.class, circle(circle, "c" + ids++));
            case "clear":
                markers.clear();
                circles.clear();
                infoWindowShown = null;
                return null;
            case "moveCamera":
            case "animateCamera":
                @SuppressWarnings("unchecked")
                UnaryOperator<CameraPosition> update = (UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                camera = update.apply(camera);
                return null;
            case "getCameraPosition":
                return camera;
        }
        if (name.startsWith("setOn")) return null;
        return unanswered(proxy, method, args);
    }

    // A marker's delegate: what it is asked changes or reads its options
    private InvocationHandler marker(MarkerOptions options, String id) {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "zzi": return options.getPosition();
                case "zzu": options.position((LatLng) args[0]); return null;
                case "zzl": return options.getTitle();
                case "zzy": options.title((String) args[0]); return null;
                case "zzs": options.icon(new BitmapDescriptor((IObjectWrapper) args[0])); return null;
                case "zzj": return id;
                case "zzn": markers.remove(options); return null; // remove()
                case "zzB": infoWindowShown = options; return null; // showInfoWindow()
                case "zzm": if (infoWindowShown == options) infoWindowShown = null; return null;
                case "zzF": return infoWindowShown == options; // isInfoWindowShown()
                case "zzg": return id.hashCode();
                case "zzC": return args[0] == proxy;
            }
            return unanswered(proxy, method, args);
        };
    }

    // A circle's delegate: what it is asked changes or reads its options
    private InvocationHandler circle(CircleOptions options, String id) {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "zzk": return options.getCenter();
                case "zzo": options.center((LatLng) args[0]); return null;
                case "zzd": return options.getRadius();
                case "zzr": options.radius((Double) args[0]); return null;
                case "zzl": return id;
                case "zzn": circles.remove(options); return null; // remove()
                case "zzi": return id.hashCode();
                case "zzy": return args[0] == proxy;
            }
            return unanswered(proxy, method, args);
        };
    }

    // A camera update: the change it makes to the camera
    private static Object cameraUpdate(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "newLatLng":
                LatLng target = (LatLng) args[0];
                return ObjectWrapper.wrap((UnaryOperator<CameraPosition>) camera ->
                        new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
            case "newLatLngBoundsWithSize":
                LatLngBounds bounds = (LatLngBounds) args[0];
                float zoom = fittingZoom(bounds, (Integer) args[1], (Integer) args[2], (Integer) args[3]);
                return ObjectWrapper.wrap((UnaryOperator<CameraPosition>) camera -> new CameraPosition(bounds.getCenter(), zoom, 0, 0));
        }
        return unanswered(proxy, method, args);
    }

    // The zoom at which the bounds fill the size less its padding on each side, in the Mercator
    // projection; a single point is seen from the closest zoom
    private static float fittingZoom(LatLngBounds bounds, int width, int height, int padding) {
        double tile = 256 * Resources.getSystem().getDisplayMetrics().density;
        double longitudes = bounds.northeast.longitude - bounds.southwest.longitude;
        if (longitudes < 0) longitudes += 360;
        double latitudes = mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude);
        double across = Math.log((width - 2.0 * padding) / tile / (longitudes / 360)) / Math.log(2);
        double down = Math.log((height - 2.0 * padding) / tile / (latitudes / (2 * Math.PI))) / Math.log(2);
        return (float) Math.min(MAX_ZOOM, Math.min(across, down));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static <T> T delegate(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    private static Object unanswered(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            case "toString": return method.getDeclaringClass().getSimpleName() + " (map stand-in)";
        }
        throw new UnsupportedOperationException("the map renderer stand-in has no " + method);
    }
}
