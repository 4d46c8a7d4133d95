/*
 * Drops Room's FTS content-sync triggers from a database and builds gy1 value trees, either from
 * an RG1 element chosen by its ValueType or from plain Kotlin values; both converters recurse into
 * nested children.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.QV
import com.belretec.messenger.support.RG1
import com.belretec.messenger.support.cy1
import com.belretec.messenger.support.gy1
import com.belretec.messenger.support.lx1
import com.belretec.messenger.support.my1
import com.belretec.messenger.support.qx1
import com.belretec.messenger.support.sy1
import com.belretec.messenger.support.yx1

// Drops every trigger that Room created to keep FTS content tables in sync.
fun QV.clearRoomSyncTriggers() {
    // All names are read, and the cursor is closed by use, before any DROP runs.
    val allTriggers = mutableListOf<String>()

    c0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
        while (cursor.moveToNext()) {
            allTriggers.add(cursor.getString(0))
        }
    }

    for (triggerName in allTriggers) {
        triggerName.takeIf {
            it.startsWith("room_fts_content_sync_")
        }?.let { roomSyncTrigger ->
            r("DROP TRIGGER IF EXISTS $roomSyncTrigger")
        }
    }
}

fun RG1?.fromJsonElement(): gy1 {
    if (this == null) {
        // A null receiver yields gy1.d0 rather than throwing.
        return gy1.d0
    }
    return when (p()) {
        ValueType.STRING ->
            if (w()) {
                my1(r())
            } else {
                gy1.k0
            }
        ValueType.NUMBER ->
            if (v()) {
                yx1(o())
            } else {
                yx1(null)
            }
        ValueType.BOOLEAN ->
            if (u()) {
                qx1(t())
            } else {
                qx1(null)
            }
        ValueType.STATEMENT -> {
            // Children convert recursively, so a null child becomes gy1.d0 inside the list.
            val items = s().map { it.fromJsonElement() }
            sy1(q(), items)
        }
        ValueType.UNKNOWN -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        else -> throw IllegalStateException("Invalid entity: $this")
    }
}

fun fromObject(obj: Any?): gy1 {
    // Null maps to gy1.e0 here, unlike fromJsonElement; a Float such as 1.5f reaches else and
    // throws.
    return when (obj) {
        null -> gy1.e0
        is String -> my1(obj)
        is Double -> yx1(obj)
        is Long -> yx1(obj.toDouble())
        is Int -> yx1(obj.toDouble())
        is Boolean -> qx1(obj)
        is Map<*, *> -> {
            val jsObj = cy1()
            for (key in obj.keys) {
                val value = obj[key]
                val jsValue = fromObject(value)
                // Null keys are skipped even though their value was already converted; other keys
                // use toString, so key 1 becomes "1".
                if (key != null) {
                    val keyString = if (key is String) key else key.toString()
                    jsObj.r(keyString, jsValue)
                }
            }
            jsObj
        }
        is List<*> -> {
            val list = lx1()
            for (element in obj) {
                list.B(fromObject(element))
            }
            list
        }

        else -> throw IllegalArgumentException("Invalid value type")
    }
}
