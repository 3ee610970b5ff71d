package app.theme

import androidx.compose.ui.graphics.Color

/** The colour of rating stars. */
val StarColor = Color(0xFFFFB300)
