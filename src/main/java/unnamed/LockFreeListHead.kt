/*
 * A lock-free linked list head that also serves as a NodeList, always reporting itself as active
 * and as its own list. Its string form walks the circular list from next back to the head.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode as Node

class LockFreeListHead : LockFreeLinkedListHead(), NodeList {
    override val isActive: Boolean get() = true
    override val list: LockFreeListHead get() = this

    public fun describe(state: String): String {
        return buildString {
            append("List{")
            append(state)
            append("}[")
            var first = true
            var cur: Node = next as Node
            // The list is circular, so reaching the head again ends the walk.
            while (cur != this@LockFreeListHead) {
                // Only ListNodeItem nodes are printed, separated by commas. Other nodes are
                // stepped over.
                if (cur is ListNodeItem<*>) {
                    if (first) {
                        first = false
                    } else {
                        append(", ")
                    }
                    append(cur)
                }
                cur = cur.nextNode
            }
            append("]")
        }
    }

    override fun toString(): String =
        describe("Active")
}
