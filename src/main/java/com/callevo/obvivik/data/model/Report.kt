/*
 * Serializable report that points at one target through targetType and targetId.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable

/**
 * targetType, type and status are plain strings, so any value decodes; status is "pending" when
 * absent.
 */
@Serializable
data class Report(
    val id: String,
    val targetType: String,
    val targetId: String,
    val type: String,
    val status: String = "pending",
    val createdAt: Long = 0L
)
