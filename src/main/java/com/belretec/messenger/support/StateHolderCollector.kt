package com.belretec.messenger.support

internal class StateHolderCollector(
    private val source: Transformer,
    private val holder: ResultHolder
) : suspend () -> Unit {

    override suspend fun invoke() {
        // the marker stands in for a stored null value
        val v = if (holder.value === TypeFactory.nullMarker) null else holder.value
        source.transform(v)
        // Cleared only after transform returns, so a throwing transform leaves the value held.
        holder.value = null
    }
}
