/*
 * Resolves a ModifierLocal for a node by walking up the modifier tree, nearest ancestor first, to
 * find a provider. Within one layout node it follows parent links from this node's parent. It then
 * moves to each parent layout node, starting from that node's tail. A delegating node's matching
 * delegates are searched as well. The first ModifierLocalNode whose providers map contains the key
 * supplies the value, and if none is found the key's default factory builds one.
 */
package modifierlocal

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import collection.MutableVector
import nodetree.DelegatableNode
import nodetree.DelegatingNode
import nodetree.NodeKind
import nodetree.pop
import nodetree.requireLayoutNode
import preconditions.Preconditions

internal interface ModifierLocalNode : ModifierLocalReadScope, DelegatableNode {
    /**
     * By default a node provides nothing, so it is skipped while it keeps the search going.
     */
    val providers: ModifierLocalMap get() = EmptyModifierLocalMap

    override val <T> ModifierLocal<T>.current: T
        get() {
            if (!node.isAttached) {
                Preconditions.failRequirement("ModifierLocal accessed from an unattached node")
            }
            val mask = NodeKind.mask(32)
            check(node.isAttached) { "visitAncestors called on an unattached node" }
            // Searches the ancestors of this node, nearest first, for a provider of this local.
            var current: Modifier.Node? = node.parent
            var layoutNode: LayoutNode? = this@ModifierLocalNode.requireLayoutNode()
            while (layoutNode != null) {
                // The aggregate kind set of a layout node's head covers all its modifier nodes, so
                // a layout node with no matching kind is skipped whole.
                if ((layoutNode.nodes.head.aggregateChildKindSet and mask) != 0) {
                    while (current != null) {
                        if ((current.kindSet and mask) != 0) {
                            var candidate: Modifier.Node? = current
                            var stack: MutableVector<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is ModifierLocalNode) {
                                    // Here this is the ModifierLocal key, so the nearest provider
                                    // shadows any farther ones.
                                    if (candidate.providers.contains(this)) {
                                        return candidate.providers.get(this)
                                    }
                                } else if ((candidate.kindSet and mask) != 0 && candidate is DelegatingNode) {
                                    // The matching delegates of a delegating node are searched too
                                    var delegate = candidate.delegate
                                    // When there is exactly one matching delegate, it becomes the
                                    // candidate with no allocation. From the second match on, the
                                    // held candidate and every later match go onto a lazily
                                    // created stack. For example, with matching delegates A, B and
                                    // C, A is held, then A and B are pushed, then C is pushed.
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and mask) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With a single match, the loop inspects that delegate
                                    // directly instead of popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = stack.pop()
                            }
                        }
                        current = current.parent
                    }
                }
                // Continues with the next layout node up, entering at its last modifier node.
                layoutNode = layoutNode.parent
                current = layoutNode?.nodes?.tail
            }
            // Reached only when no ancestor provides this key.
            return getDefaultFactory().invoke()
        }
}
