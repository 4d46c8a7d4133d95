/*
 * Wraps a short as a constant whose type resolves to the module's built-in short type.
 */
package com.belretec.messenger.support;

public final class ShortConstant extends ConstantValueBase {
    public ShortConstant(short value) {
        super(Short.valueOf(value));
    }

    @Override
    public final KotlinType2 transform(Module module) {
        RuntimeChecks.checkParam(module, "module");
        KotlinType2 shortType = module.getBuiltIns().getShortType(DataType.SHORT);
        return shortType;
    }

    @Override
    public final String toString() {
        // Prints in Kotlin source form; for example, 5 becomes "5.toShort()".
        return ((Number) value).intValue() + ".toShort()";
    }
}
