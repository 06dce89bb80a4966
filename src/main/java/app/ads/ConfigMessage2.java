/*
 * A lite message holding a repeated ConfigItem list and byte fields, registered with LiteMessage
 * as its default instance when the class loads. dynamicMethod answers the runtime's numbered
 * requests for the initialized flag, schema info, new instances, builders and the default
 * instance.
 */
package app.ads;

public final class ConfigMessage2 extends LiteMessage implements LiteMessageOrBuilder {
    private int zze;
    private ConfigMetadata zzf;
    private int zzj;
    /**
     * Starts at 2, a value distinct from the 1 or 0 that dynamicMethod stores.
     */
    private byte memoizedIsInitialized = 2;
    private MessageList zzg = ArrayMessageList.EMPTY;
    private ByteData zzh = ByteData.EMPTY;
    /**
     * zzi starts as the same ByteData as zzh because zzh is initialized first in declaration
     * order.
     */
    private ByteData zzi = zzh;
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();

    static {
        LiteMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Copy-on-write: if the current list reports it cannot be modified, the message first takes a
     * mutable copy, so a list such as the static EMPTY default is not added to in place.
     */
    public static void addItem(ConfigMessage2 message, ConfigItem configItem) {
        MessageList items = message.zzg;
        if (!items.isModifiable()) {
            message.zzg = LiteMessage.mutableCopy(items);
        }
        message.zzg.add(configItem);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage argument) {
        // The request number is shifted down by one. Method 1 returns the flag, 3 the schema info,
        // 4 a new message, 5 a builder and 6 the default instance. Any other number, including 2,
        // stores 1 for a non-null argument or 0 for null and returns null.
        int step = method - 1;
        int initialized = 0;
        if (step == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (step != 2) {
            if (step == 3) {
                return new ConfigMessage2();
            }
            if (step != 4) {
                if (step == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (argument != null) {
                    initialized = 1;
                }
                this.memoizedIsInitialized = (byte) initialized;
                return null;
            }
            return new ConfigMessage2Builder(0);
        }
        Object[] objects = {"", "", "", ConfigItem.class, "", "", ""};
        ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
        return new RawSchemaInfo(defaultInstance, "", objects);
    }
}
