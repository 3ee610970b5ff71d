/*
 * Routes the map's marker callbacks through the nodes in host.markers, in list order. A MarkerNode
 * is asked only when its marker equals the event's handle, and a MarkerGroupNode is asked for
 * every handle through the callback held in its state. The first callback that returns true ends
 * the search.
 */
package app.map

/**
 * Offers marker events from the map to the nodes of [host], in order, until one of
 * them reports the event as handled.
 */
class MarkerEventDispatcher(val host: MarkerOverlayList) : e8.e_2, e8.c_2, e8.d_2 {
    /**
     * Returns true once a callback reports the click as handled, and false when none does,
     * including when markers is empty.
     */
    override fun b(markerHandle: g8.i_2): Boolean {
        for (overlay in host.markers) {
            if (overlay is MarkerNode &&
                overlay.marker == markerHandle
            ) {
                if (overlay.onClick?.invoke(markerHandle) == true) return true
            } else if (overlay is MarkerGroupNode) {
                val cb = overlay.onClickState.value as da.c_2?
                if (cb?.invoke(markerHandle) == true) return true
            }
        }
        return false
    }

    /**
     * Runs the same search as b(), but finding no handler just ends the loop.
     */
    override fun c(markerHandle: g8.i_2) {
        for (overlay in host.markers) {
            if (overlay is MarkerNode &&
                overlay.marker == markerHandle
            ) {
                if (overlay.onInfoWindowClick?.invoke(markerHandle) == true) return
            } else if (overlay is MarkerGroupNode) {
                val cb = overlay.onInfoWindowClickState.value as da.c_2?
                if (cb?.invoke(markerHandle) == true) return
            }
        }
    }

    override fun e(markerHandle: g8.i_2) {
        for (overlay in host.markers) {
            if (overlay is MarkerNode &&
                overlay.marker == markerHandle
            ) {
                if (overlay.onInfoWindowClose?.invoke(markerHandle) == true) return
            } else if (overlay is MarkerGroupNode) {
                val cb = overlay.onInfoWindowCloseState.value as da.c_2?
                if (cb?.invoke(markerHandle) == true) return
            }
        }
    }
}
