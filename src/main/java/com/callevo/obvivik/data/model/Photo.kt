/*
 * Serializable photo record; uploadedBy and uploadedAt fall back to their defaults when absent.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Photo(
    val id: String, val url: String, val thumbnailUrl: String,
    val uploadedBy: String = "", val uploadedAt: Long = 0L
)
