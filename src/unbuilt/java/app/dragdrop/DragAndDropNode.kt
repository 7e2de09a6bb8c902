package app.dragdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import app.geometry.NodeBounds

/**
 * Node that routes drag-and-drop events to the one descendant currently under the drag, held in
 * child.
 */
class DragAndDropNode :
    Modifier.Node(), TraversableNode, DelegatableNode {
    @JvmField
    var child: DragAndDropNode? = null

    /**
     * All nodes share one traverse key, so findTarget only visits other DragAndDropNode instances.
     */
    override val traverseKey: Any = TraversalAction

    fun dispatchDragEvent(dragEvent: DragAndDropEvent) {
        child?.dispatchDragEvent(dragEvent)
    }

    /**
     * A reused node must not keep routing events to a child from its previous use.
     */
    override fun onReset() {
        child = null
    }

    /**
     * Every descendant is offered the start event even after one accepts, so all of them can track
     * the drag; the result is true if any accepted.
     */
    fun onDragStarted(event: DragAndDropEvent): Boolean {
        if (!this.isAttached) return false
        var result = false
        traverseDescendants {
            it.onDragStarted(event).also { accepted -> result = result || accepted }
            TraverseDescendantsAction.ContinueTraversal
        }
        return result
    }

    fun onDragMoved(event: DragAndDropEvent): Boolean {
        val oldChild = child
        val nativeEvent = event.toAndroidDragEvent()
        var newChild = oldChild?.takeIf { NodeBounds.contains(it, Offset(nativeEvent.x, nativeEvent.y)) }
        if (newChild == null && node.isAttached) newChild = findTarget(event)
        if (newChild != oldChild) {
            oldChild?.onDragExited(event)
            newChild?.onDragEntered(event)
        }
        child = newChild
        return newChild?.onDragMoved(event) ?: false
    }

    /**
     * Exit is sent to the whole subtree, not only child, and then the current target is cleared.
     */
    fun onDragExited(event: DragAndDropEvent) {
        if (!node.isAttached) return
        traverseDescendants {
            it.onDragExited(event)
            TraverseDescendantsAction.ContinueTraversal
        }
        child = null
    }

    fun onDragEntered(event: DragAndDropEvent) {
        child?.onDragEntered(event)
    }

    /**
     * The target is cleared after forwarding, so the next drag starts with no child.
     */
    fun onDragEnded(event: DragAndDropEvent) {
        child?.onDragEnded(event)
        child = null
    }

    /**
     * Picks the target under the pointer, then sends the matching end, enter and drop calls before
     * storing it as child.
     */
    fun onDrop(event: DragAndDropEvent) {
        val oldChild = child
        val nativeEvent = event.toAndroidDragEvent()
        // Stay with the current child while the drag position is inside it
        var newChild = oldChild?.takeIf { NodeBounds.contains(it, Offset(nativeEvent.x, nativeEvent.y)) }
        // A new search only runs while attached, because traversal needs a live node.
        if (newChild == null && node.isAttached) newChild = findTarget(event)
        when {
            // Nothing is under the pointer now, so the old target only gets an end call.
            newChild == null && oldChild != null -> oldChild.onDragEnded(event)
            newChild == oldChild -> newChild?.onDrop(event)
            else -> {
                oldChild?.onDragEnded(event)
                newChild?.onDragEntered(event)
                newChild?.onDrop(event)
            }
        }
        child = newChild
    }

    /**
     * The [DragAndDropNode] that, given the current [dragEvent], accepts the drag event
     */
    private fun findTarget(dragEvent: DragAndDropEvent): DragAndDropNode? {
        var result: DragAndDropNode? = null

        // The first node whose bounds hold the point wins; subtrees of nodes that miss are never
        // searched.
        traverseDescendants(key = TraversalAction) {
            val target = it as DragAndDropNode
            val nativeEvent = dragEvent.toAndroidDragEvent()
            if (NodeBounds.contains(target, Offset(nativeEvent.x, nativeEvent.y))) {
                result = target
                TraverseDescendantsAction.CancelTraversal
            } else {
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }

        return result
    }
}
