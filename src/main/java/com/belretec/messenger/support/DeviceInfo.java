/*
 * Immutable device description with value semantics. equals compares every field, hashCode mixes
 * the same fields in the same order, and toString prints them as Device{...}.
 */
package com.belretec.messenger.support;

public final class DeviceInfo extends Device {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Device) {
            Device device = (Device) obj;
            if (this.arch == ((DeviceInfo) device).arch) {
                DeviceInfo deviceInfo = (DeviceInfo) device;
                // Strings are compared with equals, so model, manufacturer and modelClass must be
                // non-null on this instance, while primitives compare by value.
                if (this.model.equals(deviceInfo.model) && this.cores == deviceInfo.cores && this.ram == deviceInfo.ram && this.diskSpace == deviceInfo.diskSpace && this.simulator == deviceInfo.simulator && this.state == deviceInfo.state && this.manufacturer.equals(deviceInfo.manufacturer) && this.modelClass.equals(deviceInfo.modelClass)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with one field and then multiplies by 1000003, starting
        // from arch ^ 1000003. For example, arch 2 gives 2 ^ 1000003 = 1000001 before the first
        // multiply, and int overflow simply wraps.
        int hashCode = (((((this.arch ^ 1000003) * 1000003) ^ this.model.hashCode()) * 1000003) ^ this.cores) * 1000003;
        long ramValue = this.ram;
        // Longs are folded to int by XORing the high and low 32-bit halves, the same way
        // Long.hashCode does. For example, ram 2^32 + 5 folds to 1 ^ 5 = 4.
        int result = (hashCode ^ ((int) (ramValue ^ (ramValue >>> 32)))) * 1000003;
        long diskValue = this.diskSpace;
        // Booleans map to 1231 and 1237 as in Boolean.hashCode, and strings use their own
        // hashCode. This keeps equal objects hashing equally.
        return ((((((((result ^ ((int) (diskValue ^ (diskValue >>> 32)))) * 1000003) ^ (this.simulator ? 1231 : 1237)) * 1000003) ^ this.state) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.modelClass.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Device{arch=");
        sb2.append(this.arch);
        sb2.append(", model=");
        sb2.append(this.model);
        sb2.append(", cores=");
        sb2.append(this.cores);
        sb2.append(", ram=");
        sb2.append(this.ram);
        sb2.append(", diskSpace=");
        sb2.append(this.diskSpace);
        sb2.append(", simulator=");
        sb2.append(this.simulator);
        sb2.append(", state=");
        sb2.append(this.state);
        sb2.append(", manufacturer=");
        sb2.append(this.manufacturer);
        sb2.append(", modelClass=");
        // The helper receives the builder, the final value and the closing brace to finish the
        // text.
        return Strings.appendAndBuild(sb2, this.modelClass, "}");
    }
}
