package app.map

/** Marks the camera as no longer moving and stores the map's current camera position. */
class CameraIdleListener(val state: MapCameraNode) : e8.b_2 {
    override fun a() {
        state.cameraState.isMoving.value = false
        // The position is read back from the map, so it matches where the camera settled.
        state.cameraState.position.value = state.map.b()
    }
}
