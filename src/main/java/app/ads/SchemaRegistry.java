/*
 * Finds or builds the schema for a message class and caches it per class in a ConcurrentHashMap. A
 * class must be lite or assignable to the generated message class when that class is known.
 * getSchema picks among six builds: message-set schemas for lite or other classes, and regular
 * schemas split by lite or not and by syntax 1 or not. Concurrent callers may each build a schema,
 * but putIfAbsent makes them all return the one stored first.
 */
package app.ads;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT_INSTANCE = new SchemaRegistry();
    public final MessageSchemaFactory schemaFactory;
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public SchemaRegistry() {
        this.schemaFactory = new MessageSchemaFactory();
    }

    public final MessageSchemaContract getSchema(Class cls) {
        Charset charset = InternalUtil.UTF_8;
        // A null class is rejected with a named NullPointerException before the cache lookup,
        // which would itself reject a null key.
        if (cls == null) {
            throw new NullPointerException("messageType");
        }
        MessageSchemaContract schema = (MessageSchemaContract) this.cache.get(cls);
        if (schema == null) {
            Class generatedMessageClass = SchemaSupport.GENERATED_MESSAGE_CLASS;
            // A class is rejected only when it is not lite, GENERATED_MESSAGE_CLASS is set, and
            // the class is not assignable to it; when that holder is null, any non-lite class
            // passes.
            if (!LiteMessage.class.isAssignableFrom(cls) && generatedMessageClass != null
                    && !generatedMessageClass.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
            SchemaInfo info = this.schemaFactory.infoFactory.infoFor(cls);
            // Message sets get MessageSetSchemaImpl. Lite classes pair it with the lite
            // unknown-field and extension schemas, while other classes need
            // ExtensionSchemaHolder.FULL and throw IllegalStateException when it is missing.
            if (info.isMessageSet()) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    LiteUnknownFieldsSchema unknownFields = SchemaSupport.LITE_UNKNOWN_FIELDS;
                    LiteExtensionSchema extensions = ExtensionSchemaHolder.LITE;
                    PrototypeMessage prototype = info.getDefaultMessage();
                    schema = new MessageSetSchemaImpl(unknownFields, extensions, prototype);
                } else {
                    UnknownFieldsSchemaBase unknownFields = SchemaSupport.PROTO2_UNKNOWN_FIELDS;
                    ExtensionSchemaBase extensions = ExtensionSchemaHolder.FULL;
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    PrototypeMessage prototype = info.getDefaultMessage();
                    schema = new MessageSetSchemaImpl(unknownFields, extensions, prototype);
                }
            } else if (LiteMessage.class.isAssignableFrom(cls)) {
                // Syntax 1 messages also get extension support.
                if (info.getSyntax() == 1) {
                    int flags = SchemaFlags.DEFAULT_FLAGS;
                    schema = MessageSchemaImpl.newSchema(info, InstanceFactories.LITE,
                            SchemaSupport.LITE_UNKNOWN_FIELDS, ExtensionSchemaHolder.LITE, MapSchemaHolder.LITE);
                } else {
                    int flags = SchemaFlags.DEFAULT_FLAGS;
                    schema = MessageSchemaImpl.newSchema(info, InstanceFactories.LITE,
                            SchemaSupport.LITE_UNKNOWN_FIELDS, null, MapSchemaHolder.LITE);
                }
            } else if (info.getSyntax() == 1) {
                int flags = SchemaFlags.DEFAULT_FLAGS;
                InstanceFactory instanceFactory = InstanceFactories.FULL;
                UnknownFieldsSchemaBase unknownFields = SchemaSupport.PROTO2_UNKNOWN_FIELDS;
                ExtensionSchemaBase extensions = ExtensionSchemaHolder.FULL;
                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = MessageSchemaImpl.newSchema(info, instanceFactory, unknownFields, extensions,
                        MapSchemaHolder.FULL);
            } else {
                int flags = SchemaFlags.DEFAULT_FLAGS;
                schema = MessageSchemaImpl.newSchema(info, InstanceFactories.FULL,
                        SchemaSupport.PROTO3_UNKNOWN_FIELDS, null, MapSchemaHolder.FULL);
            }
            // If another thread stored a schema for this class first, its schema is returned and
            // the one just built is dropped, so every caller sees one schema per class.
            MessageSchemaContract existing = (MessageSchemaContract) this.cache.putIfAbsent(cls, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}
