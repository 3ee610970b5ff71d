/*
 * Serializable review, report and photo counts plus an average rating, each starting at zero.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PlaceStats(
    val reviewCount: Int = 0,
    val averageRating: Double = 0.0,
    val reportCount: Int = 0,
    val photoCount: Int = 0
)
