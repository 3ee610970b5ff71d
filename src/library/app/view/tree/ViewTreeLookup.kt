/*
 * Maps a View to its parent when kind is 0 and that parent is a View, or else to the
 * SavedStateOwner held in its tag; a type mismatch gives null.
 */
package app.view.tree

import android.view.View
import com.alperalbayrak.fountainpen.R

internal class ViewTreeLookup(
  private val kind: Int
) : (View) -> Any? {

  override fun invoke(view: View): Any? {
    when (kind) {
      0 -> return view.parent as? View
      else -> return view.getTag(R.id.view_tree_saved_state_registry_owner) as?
          SavedStateOwner
    }
  }

  companion object {
    val PARENT_FINDER = ViewTreeLookup(kind = 0)

    val OWNER_FINDER = ViewTreeLookup(kind = 1)
  }
}
