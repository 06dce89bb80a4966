/*
 * Gson factory that applies one adapter to a base class and all its subtypes, wrapping it so reads
 * are checked against the exact class requested. The wrapper writes straight through to the
 * adapter, but after reading it rejects a non-null result that is not an instance of the requested
 * raw type.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeHierarchyFactory implements TypeAdapterFactory
{
	public final Class baseClass;
	public final TypeAdapter adapter;

	public TypeHierarchyFactory(Class baseClass, TypeAdapter adapter)
	{
		this.baseClass = baseClass;
		this.adapter = adapter;
	}

	@Override
	public <T2> TypeAdapter<T2> create(Gson gson, final TypeToken<T2> type)
	{
		final Class<? super T2> rawType = type.rawType;
		if (!baseClass.isAssignableFrom(rawType)) {
			// Types outside the hierarchy get null so Gson moves on to other factories.
			return null;
		} else
			return (TypeAdapter<T2>) new TypeAdapter<Object>() {
				@Override
				public Object read(JsonReader in) throws IOException {
					Object obj = adapter.read(in);
					// Example: adapter registered for Number, request for Integer, adapter reads a
					// Double: isInstance fails and an exception naming both classes is thrown; a
					// null result passes unchecked.
					if (obj != null && !rawType.isInstance(obj)) {
						throw new x6.n_2("Expected a " + rawType.getName() + " but was " + obj.getClass().getName());
					} else {
						return obj;
					}
				}

				@Override
				public void write(JsonWriter out, Object value) throws IOException {
					adapter.write(out, value);
				}
			};
	}

	@Override
	public String toString() {
		return "Factory[typeHierarchy=" + baseClass.getName() + ",adapter=" + adapter + "]";
	}
}
