// Stand-in for ActiveAndroid (not served by any registry here): converts a field type to and
// from the type stored in its column.
package com.activeandroid.serializer;

public abstract class TypeSerializer {
    public abstract Class getDeserializedType();

    public abstract Class getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
