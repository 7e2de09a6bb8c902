package app.ui.screens

class InfoBlockBuilder(
    val title: String,
    val body: String,
    val emphasized: Boolean,
) : (y.g_2) -> Unit {
    /**
     * Index 1 selects CardContent's outer card branch, which nests an index 0 instance for the
     * title and body.
     */
    override fun invoke(lazyListScope: y.g_2) {
        y.g_2.a(
            lazyListScope,
            R.a_2(
                -586887417,
                CardContent(
                    title,
                    1,
                    body,
                    emphasized,
                ),
                true,
            ),
        )
    }
}
