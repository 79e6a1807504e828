/*
 * Gson factory returning its stored adapter when a requested raw type is identical to either held
 * class, else null so Gson consults later factories.
 */
package cb;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out one adapter when the requested raw type is exactly one of two classes.
 */
public final class s_2 implements TypeAdapterFactory
{
	public final Class c;
	public final Class m;
	public final TypeAdapter n;

	/**
	 * The o_2$s argument is kept in the raw TypeAdapter field n, so create hands it back unchecked
	 * for whatever T is requested.
	 */
	public s_2(Class firstT, Class secondT, o_2$s adapter)
	{
		this.c = firstT;
		this.m = secondT;
		this.n = adapter;
	}

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
	{
		Class<? super T> rawType = type.getRawType();
		if (rawType == c || rawType == m)
		{
			return n;
		}
		return null;
	}

	@Override
	public String toString()
	{
		return "Factory[type="
				+ c.getName()
				+ "+"
				+ m.getName()
				+ ",adapter="
				+ n
				+ "]";
	}
}
