/*
 * Holds one user's rating, text and photos for a place. When decoded, only id, placeId, userId and
 * rating must be present, and the other fields take their defaults.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Review(
    val id: String,
    val placeId: String,
    val userId: String,
    val userName: String = "",
    val rating: Int,
    val text: String = "",
    val photos: List<Photo> = emptyList(),
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val editableUntil: Long = 0,
    val status: String = "active"
)
