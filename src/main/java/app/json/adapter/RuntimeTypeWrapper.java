package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapts values whose runtime type may differ from their declared type.
 */
public final class RuntimeTypeWrapper<T> extends TypeAdapter<T> {

	public final Gson gson;
	public final TypeAdapter<T> delegate;
	public final Type runtimeType;

	public RuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type runtimeType) {
		this.gson = gson;
		this.delegate = delegate;
		this.runtimeType = runtimeType;
	}

	@Override
	public T read(JsonReader in) throws IOException {
		return this.delegate.read(in);
	}

	@Override
	public void write(JsonWriter out, T value) throws IOException {
		// Defaults to the adapter for the declared type.
		TypeAdapter chosen = this.delegate;

		// Determine the runtime type (Class or Type):
		//  - static = declared type
		//  - dynamic = raw class of the value
		Type type = this.runtimeType;
		// Only a Class, a TypeVariable or Object is replaced by the value's class; a parameterized
		// declared type keeps its generics.
		if (value != null
				&& (type == Object.class || type instanceof TypeVariable || type instanceof Class)
				) {
			type = value.getClass();
		}

		// If the type did not change, the delegate is used without another lookup.
		if (type != this.runtimeType) {
			TypeAdapter dyn = this.gson.getAdapter(TypeToken.get(type));
			// The runtime type's adapter is used unless only the declared type has a non-reflective one
			if (!(dyn instanceof a7.j_2.a_2) ||
					(this.delegate instanceof a7.j_2.a_2)) {
				chosen = dyn;
			}
		}
		chosen.write(out, value);
	}
}
