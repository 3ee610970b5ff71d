/*
 * Serializable verification flag and score, where missing fields decode as unverified with a score
 * of zero.
 */
package com.callevo.obvivik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Verification(
    val isVerified: Boolean = false,
    val score: Int = 0
)
