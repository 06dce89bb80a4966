/*
 * Reads and writes raw addresses and object fields for the base accessor. Absolute addresses go
 * through libcore.io.Memory with each long narrowed to int, while byte and boolean field writes go
 * through UnsafeAccess helpers chosen by the platform's byte order. Doubles and floats are handled
 * as the bit patterns of longs and ints.
 */
package app.ads;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(long address) {
        return Memory.peekByte((int) address);
    }

    /**
     * Getters here take the offset before the target object, while the put methods take the target
     * first.
     */
    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(getLong(offset, target));
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(getInt(offset, target));
    }

    @Override
    public final void copyMemory(long srcAddress, byte[] target, long targetIndex, long length) {
        Memory.peekByteArray((int) srcAddress, target, (int) targetIndex, (int) length);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        // The boolean is written as byte 1 or 0 through the helper that matches the platform's
        // byte order.
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
            return;
        }
        UnsafeAccess.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
            return;
        }
        UnsafeAccess.putByteLittleEndian(target, offset, value);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        putInt(Float.floatToIntBits(value), offset, target);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        // Big-endian systems use a dedicated helper. Otherwise, for offset 6, the aligned int at
        // offset 4 (6 with the low two bits cleared) is read and shifted right by (6 & 3) * 8 = 16
        // bits, so bits 16 to 23 give the byte, and any nonzero byte reads as true.
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(offset, target);
        }
        // Little-endian: pick the byte out of the enclosing aligned int.
        return (byte) (UnsafeAccess.MEMORY_ACCESSOR.getInt(~3L & offset, target) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
    }
}
