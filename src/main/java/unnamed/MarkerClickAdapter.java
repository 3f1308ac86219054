/*
 * Adapts a low-level marker click to a MarkerClickListener by wrapping the delegate in a new
 * MapMarker on each call.
 */
package unnamed;

final class MarkerClickAdapter extends MarkerClickBase {
  
  final MapController.MarkerClickListener listener;
  MarkerClickAdapter(MapController map, MapController.MarkerClickListener marker ) {
    this.listener = marker;
  }
  
  @Override
  public final boolean onMarkerClick(MarkerDelegate marker) {
    // The listener's boolean result is passed back unchanged.
    return listener.onMarkerClick(new MapMarker(marker));
  }
}
