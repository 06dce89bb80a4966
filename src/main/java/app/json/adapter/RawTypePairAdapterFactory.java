/*
 * Gson factory that serves one adapter for requests whose raw class is exactly either of two
 * stored classes, and returns null for anything else so Gson keeps searching.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class RawTypePairAdapterFactory implements TypeAdapterFactory
{
	public final Class firstClass;
	public final Class secondClass;
	public final TypeAdapter adapter;

	public RawTypePairAdapterFactory(Class firstType, Class secondType, a7.o_2$s adapter)
	{
		this.firstClass = firstType;
		this.secondClass = secondType;
		this.adapter = adapter;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
	{
		// Each class is compared by identity, so a subclass of either stored class gets null.
		return type.rawType == firstClass || type.rawType == secondClass ? (TypeAdapter<T>) adapter : null;
	}

	@Override
	public String toString() {
		return "Factory[type=" + firstClass.getName() + "+" + secondClass.getName() + ",adapter=" + adapter + "]";
	}
}
