/*
 * Gson factory that serves one adapter for requests whose raw class is exactly one of two stored
 * classes, returning null otherwise so later factories are consulted.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class RawTypePairFactory implements TypeAdapterFactory
{
	public final Class firstClass;
	public final Class secondClass;
	public final TypeAdapter adapter;

	public RawTypePairFactory(Class firstType, Class secondType, TypeAdapter adapter)
	{
		this.firstClass = firstType;
		this.secondClass = secondType;
		this.adapter = adapter;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
	{
		// Identity checks only: a subclass of firstClass or secondClass is not matched.
		return type.rawType == firstClass || type.rawType == secondClass ? (TypeAdapter<T>) adapter : null;
	}

	@Override
	public String toString() {
		// The description names the second class before the first.
		return "Factory[type=" + secondClass.getName() + "+" + firstClass.getName() + ",adapter=" + adapter + "]";
	}
}
