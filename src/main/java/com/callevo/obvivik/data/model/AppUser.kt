/*
 * Serializable user record; every field except id has a default, so decoding accepts input missing
 * those keys.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AppUser(
    val id: String,
    val displayName: String = "",
    val email: String = "",
    val status: String = "active",
    val roles: List<String> = emptyList(),
    val stats: UserStats = UserStats(0, 0),
)
