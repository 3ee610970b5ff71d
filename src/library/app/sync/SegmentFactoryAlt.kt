/*
 * Same delegation to ::createSegment as SegmentFactory, under a separate singleton.
 */
package app.sync

internal object SegmentFactoryAlt : (Long, SemaphoreSegment) -> SemaphoreSegment by ::createSegment
