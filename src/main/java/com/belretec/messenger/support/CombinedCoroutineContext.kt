/*
 * Holds a coroutine context as a chain in which each node pairs one element with the rest of the
 * context on its left. Lookups walk from the newest element outward, fold visits elements from the
 * oldest onward, and key removal rebuilds only the nodes it must.
 */
package com.belretec.messenger.support

import java.io.Serializable

/**
 * Сombined context.
 */
class CombinedCoroutineContext(
  val element: CoroutineContextElement,
  val left: CoroutineContext2,
) : CoroutineContext2, Serializable {
  override fun get(key: ContextKey<*>): CoroutineContextElement? {
    var cur = this
    while (true) {
      // The first node whose element answers the key wins, so a newer element shadows an older one
      // with the same key; the last, non-combined left is asked directly.
      cur.element[key]?.let { return it }
      val next = cur.left
      if (next is CombinedCoroutineContext) {
        cur = next
      } else {
        return next[key]
      }
    }
  }

  override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
    operation(left.fold(initial, operation), element)

  override fun minusKey(key: ContextKey<*>): CoroutineContext2 {
    element[key]?.let { return left }
    val newLeft = left.minusKey(key)
    return when {
      // Returning this when nothing below changed keeps identity, and collapsing to the bare
      // element avoids a node whose left is empty.
      newLeft === left -> this
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedCoroutineContext(element, newLeft)
    }
  }

  private fun contains(element: CoroutineContextElement): Boolean =
    get(element.key) == element

  override fun equals(other: Any?): Boolean =
    this === other ||
      other is CombinedCoroutineContext
      && other.size() == size()
      && contains(other)

  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  override fun toString(): String =
    "[" + fold("") { acc, element ->
      if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

  private fun size(): Int {
    var cur = this
    // Starts at 2 because the last node holds its own element plus a non-combined left; three
    // chained nodes count 2+1+1 = 4.
    var size = 2
    while (true) {
      cur = (cur.left as? CombinedCoroutineContext) ?: return size
      size += 1
    }
  }

  private fun CombinedCoroutineContext.contains(cc: CombinedCoroutineContext): Boolean {
    var cur = this
    while (true) {
      if (!cc.contains(cur.element)) return false
      val next = cur.left
      if (next is CombinedCoroutineContext) {
        cur = next
      } else {
        return cc.contains(next as CoroutineContextElement)
      }
    }
  }
}
