package app.place2

/** A text change in the place-edit form: kind 0 is the title, any other kind the description. */
class ReviewFieldUpdate(private val viewModel: PlaceCreateViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?) = when (kind) {
        0 -> viewModel.updateTitle(text as String)
        else -> viewModel.updateDescription(text as String)
    }
}
