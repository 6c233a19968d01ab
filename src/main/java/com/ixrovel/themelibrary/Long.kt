package com.ixrovel.themelibrary

/**
 * A byte count as text (B, KB, MB, GB, TB); Java callers reach these as LongKt.
 */
fun Long.formatByteSize(): String = MemorySizeUtils.formatSize(this)

fun Long.formatFileSize(): String = MemorySizeUtils.formatSize(this)
