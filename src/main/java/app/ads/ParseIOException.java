/*
 * Declares an IOException subtype that adds no members of its own.
 */
package app.ads;

import java.io.IOException;

public final class ParseIOException extends IOException {}
