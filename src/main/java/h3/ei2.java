/*
 * Parses one tagged field from a reader in the protocol-buffer wire format and stores it through
 * abstract hooks. p splits reader.b into a field number and a wire type, reads the matching value
 * and hands it to h, i, k or l. For a group it recurses through p into a fresh object from f until
 * the end-group tag. The other abstract methods are left to subclasses.
 */
package h3;

import java.io.IOException;

public abstract class ei2 {
    public final boolean p(Object fields, bf2 reader) throws IOException {
        // The tag packs the field number above three wire-type bits. For example, tag 26 gives
        // field 3 with wire type 2.
        int tag = reader.b;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        // Wire types 0 (varint), 1 (64-bit), 2 (length-delimited), 3 (start group), 4 (end group)
        // and 5 (32-bit) are handled. Any other value throws ig2.
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType != 5) {
                                int unused = jg2.d;
                                throw new ig2();
                            }
                            reader.q(5);
                            h(fieldNumber, reader.a.l(), fields);
                            return true;
                        }
                        // An end-group tag returns false, which stops the loop of the enclosing
                        // group.
                        return false;
                    }
                    fi2 group = f();
                    // For field 3 the expected end tag is (3 << 3) | 4 = 28.
                    int endGroupTag = (fieldNumber << 3) | 4;
                    // Reads fields into the group until t() returns Integer.MAX_VALUE or a nested
                    // p returns false at an end-group tag.
                    while (reader.t() != Integer.MAX_VALUE && p(group, reader)) {
                    }
                    // After the loop, reader.b must hold this group's own end tag. Any other tag,
                    // including the one left when input runs out, throws.
                    if (endGroupTag != reader.b) {
                        throw new jg2("Protocol message end-group tag did not match expected tag.");
                    }
                    // g is applied to the group before j attaches it to the field number.
                    g(group);
                    j(fieldNumber, fields, group);
                    return true;
                }
                k(fields, fieldNumber, reader.u());
                return true;
            }
            reader.q(1);
            i(fieldNumber, reader.a.r(), fields);
            return true;
        }
        // For wire types 0, 1 and 5, q receives the wire type before the value is read from
        // reader.a.
        reader.q(0);
        l(fieldNumber, reader.a.s(), fields);
        return true;
    }

    public abstract int a(Object message);

    public abstract int b(Object message);

    public abstract fi2 c(Object message);

    public abstract fi2 d(Object message);

    public abstract Object e(Object target, Object source);

    public abstract fi2 f();

    public abstract Object g(Object builder);

    public abstract void h(int fieldNumber, int value, Object fields);

    public abstract void i(int fieldNumber, long value, Object fields);

    public abstract void j(int fieldNumber, Object fields, Object group);

    public abstract void k(Object fields, int fieldNumber, ve2 value);

    public abstract void l(int fieldNumber, long value, Object fields);

    public abstract void m(Object message);

    public abstract void n(Object message, Object fields);

    public abstract void o(Object message, Object fields);

    public abstract void q();

    public abstract void r(Object fields, gf2 writer) throws IOException;
}
