/*
 * Holds mutable selection settings that start either from fixed defaults or from a copy of an
 * existing SelectionConfig.
 */
package app.ads;

import java.util.HashMap;
import java.util.HashSet;

public class ConfigBuilder {
    public int maxWidth;
    public int maxHeight;
    public boolean selectionEnabled;
    public final ImmutableSequence languages;
    public final ImmutableSequence audioLanguages;
    public final ImmutableSequence textLanguages;
    public ImmutableSequence activeLanguages;
    public int selectionFlags;
    public final HashMap overrides;
    public final HashSet disabledTypes;

    @Deprecated
    public ConfigBuilder() {
        // Integer.MAX_VALUE for width and height means no size limit applies by default.
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        this.selectionEnabled = true;
        // All four language sequences point to the same ImmutableArray.EMPTY instance.
        this.languages = ImmutableArray.EMPTY;
        this.audioLanguages = this.languages;
        this.textLanguages = this.audioLanguages;
        this.activeLanguages = this.textLanguages;
        this.selectionFlags = 0;
        this.overrides = new HashMap();
        this.disabledTypes = new HashSet();
    }

    public ConfigBuilder(SelectionConfig config) {
        this.maxWidth = config.maxWidth;
        this.maxHeight = config.maxHeight;
        this.selectionEnabled = config.selectionEnabled;
        // The language sequences are shared with the source config by reference, not copied.
        this.languages = config.languages;
        this.audioLanguages = config.audioLanguages;
        this.textLanguages = config.textLanguages;
        this.activeLanguages = config.activeLanguages;
        this.selectionFlags = config.selectionFlags;
        // The set and map are copied into new collections, so later edits here do not change
        // config's own set or map.
        this.disabledTypes = new HashSet(config.disabledTypes);
        this.overrides = new HashMap(config.overrides);
    }
}
