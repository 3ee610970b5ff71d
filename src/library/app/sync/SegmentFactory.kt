/*
 * Delegates invoke to the ::createSegment reference, giving that function a singleton object form.
 */
package app.sync

internal object SegmentFactory : (Long, SemaphoreSegment) -> SemaphoreSegment by ::createSegment
