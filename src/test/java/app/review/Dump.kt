package app.review

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot

// SCRATCH (not to keep): prints every root's semantics tree.
fun ComposeTestRule.dump(label: String) {
    println("==== $label")
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { print(it, "  ") }
}

private fun print(node: SemanticsNode, indent: String) {
    val c = node.config
    val texts = c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        c.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" } +
        listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text?.let { "<$it>" }) +
        listOfNotNull(c.getOrNull(SemanticsProperties.Role)?.let { "{$it}" }) +
        (if (c.contains(SemanticsProperties.Disabled)) listOf("(disabled)") else emptyList())
    val deeper = if (texts.isEmpty()) indent else "$indent  "
    if (texts.isNotEmpty()) println(indent + texts.joinToString(" "))
    node.children.forEach { print(it, deeper) }
}
