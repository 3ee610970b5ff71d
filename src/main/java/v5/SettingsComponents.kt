package v5

import kotlinx.serialization.Serializable

/** The moderation status of a place; the backend sends no status, so every place has the default. */
@Serializable
enum class SettingsComponents { DEFAULT }
