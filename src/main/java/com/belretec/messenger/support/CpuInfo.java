/*
 * Holds the processor count the runtime reports, read once when the class initializes.
 */
package com.belretec.messenger.support;

public abstract class CpuInfo {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
