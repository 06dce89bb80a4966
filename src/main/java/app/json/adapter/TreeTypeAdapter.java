/*
 * Gson adapter that routes a type through optional tree-based serializer and deserializer hooks,
 * falling back to the adapter Gson would pick after this factory when a hook is absent.
 * TreeAdapterFactory decides which requested types get a TreeTypeAdapter and passes itself as the
 * factory to skip, so getDelegateAdapter finds the next adapter in Gson's chain rather than this
 * one. The fallback is looked up lazily on the first read or write that needs it and cached in the
 * mutable delegate field shared by both directions.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;

public final class TreeTypeAdapter<T> extends TypeAdapter<T> {

	/**
	 * Null until the first read or write without a hook, then holds the adapter found past
	 * factory.
	 */
	public TypeAdapter<T> delegate;

	public final x6.m_2<T> serializer;

	public final x6.f_2<T> deserializer;

	public final Gson gson;

	public final TypeToken<T> typeToken;

	/**
	 * The factory that created this adapter; it is skipped during the delegate lookup so the
	 * lookup cannot return this adapter again.
	 */
	public final TypeAdapterFactory factory;

	public final class Marker {
	}

	public TreeTypeAdapter(x6.m_2<T> serializer, x6.f_2<T> deserializer, Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
		this.new Marker();
		this.serializer = serializer;
		this.deserializer = deserializer;
		this.gson = gson;
		this.typeToken = typeToken;
		this.factory = factory;
	}

	@Override
	public T read(JsonReader in) throws IOException {
		if (this.deserializer == null) {
			TypeAdapter<T> delegate = this.delegate;
			if (delegate == null) {
				delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
				this.delegate = delegate;
			}

			return delegate.read(in);
		} else {
			// empty stays true only if peek() itself hits end of input, which tells an empty
			// document apart from one that ends partway through a value.
			boolean empty = true;
			JsonElement o;
			try {
				in.peek();
				empty = false;
				o = a7.o_2$u.c(in);
			} catch (EOFException exception) {
				// an empty document reads as JSON null
				if (!empty) {
					// End of input after peek succeeded means the value was cut off, so it is
					// rethrown wrapped instead of read as null.
					throw new x6.n_2(exception);
				}
				o = JsonNull.INSTANCE;
			} catch (MalformedJsonException ex) {
				throw new x6.n_2(ex);
			} catch (IOException ex) {
				throw new JsonIOException(ex);
			} catch (NumberFormatException ex) {
				throw new x6.n_2(ex);
			}

			// A JSON null, whether written out or produced by an empty document, yields null
			// without calling the deserializer.
			if (o instanceof JsonNull) {
				return null;
			} else {
				Type type = this.typeToken.type;
				return (T) this.deserializer.deserialize();
			}
		}
	}

	@Override
	public void write(JsonWriter out, T value) throws IOException {
		x6.m_2<T> serializer = this.serializer;
		if (serializer == null) {
			TypeAdapter<T> delegate = this.delegate;
			if (delegate == null) {
				delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
				this.delegate = delegate;
			}

			delegate.write(out, value);
		} else if (value == null) {
			// With a serializer present, null values are written as JSON null here, so the
			// serializer never receives null.
			out.nullValue();
		} else {
			Type type = this.typeToken.type;
			JsonElement tree = serializer.serialize();
			a7.o_2.C.write(out, tree);
		}
	}

	/**
	 * Matches by type token (equal token, or, when matchRawType is set, a token whose type is the
	 * request's raw class) or, with no token, by rawType and any subtype of it.
	 */
	public static final class TreeAdapterFactory implements TypeAdapterFactory {
		public final TypeToken<?> typeToken;
		public final boolean matchRawType;
		public final Class<?> rawType;
		public final x6.m_2<?> serializer;
		public final x6.f_2<?> deserializer;

		public TreeAdapterFactory(Object typeAdapter, TypeToken<?> typeToken, boolean matchRawType, Class<?> rawType) {
			// Each hook field is set only if typeAdapter is an instance of that field's type,
			// otherwise null; one object may supply both.
			this.serializer = (x6.m_2)(typeAdapter instanceof x6.m_2 ? (x6.m_2)typeAdapter : null);
			this.deserializer = (x6.f_2)(typeAdapter instanceof x6.f_2 ? (x6.f_2)typeAdapter : null);
			// The expression passed here is true only when at least one of the two hooks was
			// found.
			e8.a_2.f(this.serializer != null || this.deserializer != null);
			this.typeToken = typeToken;
			this.matchRawType = matchRawType;
			this.rawType = rawType;
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
			boolean matches;
			if (this.typeToken != null) {
				// Example: a token for List with matchRawType true matches a request for
				// List<String>, because that request's raw class List equals the token's type.
				matches = this.typeToken.equals(type) || this.matchRawType && this.typeToken.type == type.rawType;
			} else {
				// With no token, rawType must be non-null here; a request whose raw class is
				// rawType or a subtype of it matches.
				matches = this.rawType.isAssignableFrom(type.rawType);
			}

			// Each matching request gets a new adapter with its own delegate cache and the
			// requested token.
			return matches ? new TreeTypeAdapter<>((x6.m_2<T>) this.serializer, (x6.f_2<T>) this.deserializer, gson, type, this) : null;
		}
	}
}
