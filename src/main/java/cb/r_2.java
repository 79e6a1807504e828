/*
 * Gson factory that compares each requested raw type against two held classes and returns the
 * single stored adapter on a match, otherwise null.
 */
package cb;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out one adapter when the requested raw type is exactly one of two classes.
 */
public final class r_2 implements TypeAdapterFactory
{
	public final Class c;
	public final Class m;
	public final TypeAdapter n;

	public r_2(Class firstT, Class secondT, TypeAdapter adapter)
	{
		this.c = firstT;
		this.m = secondT;
		this.n = adapter;
	}

	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
	{
		Class<? super T> rawType = type.getRawType();
		// == compares Class identity, so subclasses of c or m get null, and Gson then tries its
		// next registered factory.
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
				+ m.getName()
				+ "+"
				+ c.getName()
				+ ",adapter="
				+ n
				+ "]";
	}
}
