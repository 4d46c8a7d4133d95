/*
 * Keeps an atTop state and a running scroll distance that grows only in the direction leading away
 * from the current state, so the callback fires only when the state flips.
 */
package com.belretec.messenger.support

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Calls back with true near the top or after scrolling up past the threshold, false after scrolling down past it.
class ScrollPaginationListener(val cb: Action)
    : RecyclerScrollListener2() {
            var scrolledDistance = 0
            var atTop = true
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = lm.a1()
                    // The first two positions count as the top; reaching them sets atTop without
                    // clearing the accumulated distance.
                    if (firstPosition < 2) {
                            if (!atTop) {
                                    atTop = true
                                    cb.invoke(true)
                                }
                            return
                        }
                    if (scrolledDistance > 30 && atTop) {
                            atTop = false
                            scrolledDistance = 0
                            cb.invoke(false)
                        }
                    else if (scrolledDistance < -30 && !atTop) {
                            atTop = true
                            scrolledDistance = 0
                            cb.invoke(true)
                        }
                    else if ((atTop && dy > 0 || !atTop && dy < 0)) scrolledDistance += dy
                }
        }
