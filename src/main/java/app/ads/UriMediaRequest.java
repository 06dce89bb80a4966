/*
 * A MediaRequest subclass that passes its uri, list and array unchanged to the superclass.
 */
package app.ads;

import android.net.Uri;

import java.util.List;

@Deprecated
public final class UriMediaRequest extends MediaRequest {
    public UriMediaRequest(Uri uri, List list, ImmutableArray array) {
        super(uri, list, array);
    }
}
