/*
 * Turns a Boolean callback into one of two actions, and which one depends on the constructor that
 * built it.
 */
package app.ui.actions

class BooleanResultLambda private constructor(
    val kind: Int,
    val onResult: (Any?) -> Unit,
    val deps: AppDependencies
) : Function1<Boolean, Unit> {

    /**
     * Kind 1 ignores the Boolean and passes installedApps() to onResult.
     */
    constructor(onResult: PickResultLambda, deps: AppDependencies) : this(1, onResult, deps)

    constructor(deps: AppDependencies, onResult: (Any?) -> Unit) : this(0, onResult, deps)

    override fun invoke(booleanResult: Boolean) {
        when (kind) {
            // In kind 0, true starts the contact picker with onResult, and false reports null at
            // once.
            0 -> when (booleanResult) {
                true -> deps.pickContact(onResult)
                false -> onResult(null)
            }
            else -> onResult(deps.installedApps())
        }
    }
}
