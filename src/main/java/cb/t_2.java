package cb;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Hands out a checking wrapper around one adapter for every raw type assignable to the given class.
 */
public final class t_2 implements TypeAdapterFactory
{
	public final Class c;
	public final TypeAdapter m;

	public t_2(Class hierarchyType, TypeAdapter delegate)
	{
		this.c = hierarchyType;
		this.m = delegate;
	}

	@Override
	public <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> type)
	{
		final Class<? super T2> rawType = type.getRawType();
		// Any subtype of c qualifies. Unrelated types get null, which lets Gson try the next
		// factory.
		if (!c.isAssignableFrom(rawType))
		{
			return null;
		}
		// rawType is captured per request, so each requested subtype gets its own instance check
		// on read.
		return (TypeAdapter<T2>) new TypeAdapter<Object>()
		{
			@Override
			public Object read(JsonReader in) throws IOException
			{
				Object result = m.read(in);
				// The value read must match the requested type, not only the hierarchy root
				if (result != null && !rawType.isInstance(result))
				{
					throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + result.getClass().getName());
				}
				return result;
			}

			@Override
			public void write(JsonWriter out, Object value) throws IOException
			{
				// Writes are not checked and go straight to the delegate with the value as given.
				m.write(out, value);
			}
		};
	}

	@Override
	public String toString()
	{
		return "Factory[typeHierarchy="
				+ c.getName()
				+ ",adapter="
				+ m
				+ "]";
	}
}
