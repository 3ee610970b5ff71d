/*
 * Serializable coordinate plus geohash; all three fields are required when decoding.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocation(
    val lat: Double, val lng: Double, val geohash: String
)
