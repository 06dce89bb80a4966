/*
 * Declares the per-type operations for messages: creation, equality, hashing, merging,
 * serialization and parsing from a reader or a byte range. Every method takes untyped Object
 * messages, and T appears in no signature.
 */
package app.ads;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean isInitialized(Object message);

    Object newInstance();

    void makeImmutable(Object message);

    boolean isEqual(Object first, Object second);

    int computeHash(Object message);

    void mergeFrom(Object target, Object source);

    void writeTo(Object message, MessageWriter writer) throws IOException;

    void mergeFromReader(Object message, MessageReader reader, ReaderRegistry registry) throws IOException;

    int getSerializedSize(Object message);

    void mergeFromBytes(Object message, byte[] data, int start, int end, ParseState state) throws IOException;
}
