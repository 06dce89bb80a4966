/*
 * An abstract SLF4J logger that serializes only its name. On deserialization, readResolve swaps in
 * the logger that LoggerFactory returns for that name.
 */
package app.logging;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SerializableLogger implements Logger, Serializable {
    private static final long   serialVersionUID = 7535258609338176893L;
    public               String name;

    public SerializableLogger() {
        super();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Java serialization calls this after reading the object and uses the returned logger in place
     * of the deserialized instance.
     */
    public Object readResolve() throws ObjectStreamException {
        Logger log = LoggerFactory.getLogger(getName());
        return log;
    }
}
