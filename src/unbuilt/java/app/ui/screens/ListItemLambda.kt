/*
 * Maps the element at the given index of items through mapper. Every caseIndex branch does the
 * same thing, and an out-of-range index throws.
 */
package app.ui.screens

class ListItemLambda(
    val mapper: (Any) -> Any?,
    val items: List<Any>,
    val caseIndex: Int
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return when (caseIndex) {
            0 -> mapper(items.get(index))
            1 -> mapper(items.get(index))
            2 -> mapper(items.get(index))
            3 -> mapper(items.get(index))
            else -> mapper(items.get(index))
        }
    }
}
