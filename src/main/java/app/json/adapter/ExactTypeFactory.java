/*
 * Gson factory that returns its fixed adapter only for a type token equal to the stored one, so
 * type arguments must match too.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeFactory implements TypeAdapterFactory
{
	public final TypeToken exactType;
	public final TypeAdapter adapter;

	public ExactTypeFactory(TypeToken type, TypeAdapter adapter)
	{
		this.exactType = type;
		this.adapter = adapter;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
	{
		// A stored List<Integer> token does not match a List<String> request; null sends Gson to
		// later factories.
		return type.equals(exactType) ? (TypeAdapter<T>) adapter : null;
	}
}
