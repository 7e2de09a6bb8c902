/*
 * Zero-argument supplier whose kind picks the result: kind 0 returns null, any other kind returns
 * SelectionDefaults.defaultValue.
 */
package app.pipeline

class ConstantSupplier(val kind: Int) : () -> Any? {
    companion object {
        @JvmField val nullSupplier = ConstantSupplier(0)
        @JvmField val defaultSupplier = ConstantSupplier(1)
    }
    override fun invoke(): Any? = when (kind) {
        0 -> null
        else -> SelectionDefaults.defaultValue
    }
}
