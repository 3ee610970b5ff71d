/*
 * Serializable place and review counts, where missing fields decode as zero.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserStats(
    val placeCount: Int = 0,
    val reviewCount: Int = 0
)
