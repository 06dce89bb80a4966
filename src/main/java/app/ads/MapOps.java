/*
 * Static helpers that check whether a MutableMap can be changed and merge one map's entries into
 * another.
 */
package app.ads;

import java.util.Map;

public final class MapOps {
    public static final boolean isImmutable(Object obj) {
        return !((MutableMap) obj).mutable;
    }

    /**
     * If the second map is empty, the first map comes back as the same instance. Otherwise an
     * immutable first map is copied before putAll, so the input is never modified in that case. On
     * duplicate keys, putAll replaces the value with the one from the second map.
     */
    public static final MutableMap mergeMaps(Object obj, Object mutableMap) {
        MutableMap mutableMap2 = (MutableMap) obj;
        Map map = (MutableMap) mutableMap;
        if (map.isEmpty()) {
            return mutableMap2;
        }

        MutableMap mutableMap3 = !mutableMap2.mutable ? mutableMap2.mutableCopy() : mutableMap2;
        mutableMap3.ensureMutable();
        if (!map.isEmpty()) {
            mutableMap3.putAll(map);
        }

        return mutableMap3;
    }

    public static final void mergeInto(Object obj, Object obj2) {
        Map map = (MutableMap) obj;
        MapSource source = (MapSource) obj2;
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                throw null;
            }
        }
    }
}
