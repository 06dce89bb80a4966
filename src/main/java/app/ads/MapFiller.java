/*
 * Declares one callback that fills a HashMap passed in by the caller.
 */
package app.ads;

import java.util.HashMap;

public interface MapFiller {
    void fillMap(HashMap map);
}
