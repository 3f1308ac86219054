/*
 * Checks that StationRepository.decodePolyline turns an encoded route string into map points.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import java.util.List;

/**
 * The along-route reply's encoded route becomes the points the map draws.
 */
public class StationRepositoryRouteTest {

    @Test
    public void routePointsAreDecoded() {
        // Expects three points, comparing the first and last coordinates to within 1e-6 degrees.
        List<LatLng> points = StationRepository.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        assertEquals(3, points.size());
        assertEquals(38.5, points.get(0).latitude, 1e-6);
        assertEquals(-120.2, points.get(0).longitude, 1e-6);
        assertEquals(43.252, points.get(2).latitude, 1e-6);
        assertEquals(-126.453, points.get(2).longitude, 1e-6);
    }
}
