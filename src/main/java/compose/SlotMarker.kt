package compose

import androidx.compose.runtime.Composer

/** Composer.Empty, the value rememberedValue() returns for an empty slot (compose.SlotMarker.EMPTY in SettingsSection). */
object SlotMarker {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
