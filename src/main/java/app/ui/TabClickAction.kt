package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.profile.ProfileViewModel
import app.compose.bridged

/** A profile tab's click (kind 1): selects the tab at index. */
class TabClickAction(val viewModel: ProfileViewModel, val index: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.selectTab(index)
    }
}

/** A profile tab's label (kind 4): its title. */
class TabLabel(val title: String, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.bridged { Text(title) }
}
