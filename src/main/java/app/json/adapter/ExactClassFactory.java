/*
 * Gson factory that hands out one fixed adapter only when the requested type's raw class is the
 * stored class itself; any other request gets null, so Gson tries its next factory.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactClassFactory implements TypeAdapterFactory
{
	public final Class rawType;
	public final TypeAdapter adapter;

	public ExactClassFactory(Class type, TypeAdapter adapter)
	{
		this.rawType = type;
		this.adapter = adapter;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
	{
		// Identity comparison: a request for List<String> matches List.class, but a request for
		// ArrayList does not.
		return type.rawType == rawType ? (TypeAdapter<T>) adapter : null;
	}

	@Override
	public String toString() {
		return "Factory[type=" + rawType.getName() + ",adapter=" + adapter + "]";
	}
}
