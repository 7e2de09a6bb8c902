/*
 * Each variant casts the visited model and may store it in the shared ObjectRef, so the caller
 * reads the recorded node once traversal ends. Variants 1 and 3 return true, and variant 2 returns
 * a traversal directive.
 */
package json

import kotlin.jvm.internal.Ref
import n0.j0_2

/**
 * Single-argument callbacks that record a visited node into [target]; [variant] selects
 * which recording rule applies.
 */
internal class TraversalVisitor(
        private val target: Ref.ObjectRef<Any?>,
        private val variant: Int,
) : (Any?) -> Any {
    override fun invoke(model: Any?): Any {
        when (variant) {
            0 -> {
                target.element = model as a6.m_2
                return Unit
            }
            1 -> {
                val node = model as i0.m_2
                val current = target.element
                if (current == null && node.J || current != null && node.I && node.J) {
                    target.element = node
                }
                return true
            }
            2 -> {
                val node = model as i0.m_2
                if (node.J) {
                    target.element = node

                    return if (node.I) j0_2.SkipSubtreeAndContinueTraversal
                           else j0_2.ContinueTraversal
                }

                return j0_2.ContinueTraversal
            }
            else -> {
                val node = model as i0.m_2
                if (node.I && node.J) {
                    target.element = node
                }
                return true
            }
        }
    }
}
