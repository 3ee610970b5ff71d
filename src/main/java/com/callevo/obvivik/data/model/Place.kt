/*
 * Holds one place with its location, author, timestamps, status, photos, stats and verification as
 * a serializable value.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable
import v5.SettingsComponents

/**
 * Only the first six properties lack defaults, so decoding input missing any of them fails, while
 * absent later ones fall back to 0L timestamps, SettingsComponents.DEFAULT, no photos and default
 * stats and verification.
 */
@Serializable
data class Place(
    val id: String,
    val title: String,
    val subtitle: String,
    val location: GeoLocation,
    val createdBy: String,
    val createdByName: String,
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
    val status: SettingsComponents = SettingsComponents.DEFAULT,
    val photos: List<Photo> = emptyList(),
    val stats: PlaceStats = PlaceStats(),
    val verification: Verification = Verification()
)
