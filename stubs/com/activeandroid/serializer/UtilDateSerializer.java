// Stand-in for ActiveAndroid (not served by any registry here): stores java.util.Date fields as
// milliseconds since the epoch.
package com.activeandroid.serializer;

import java.util.Date;

public class UtilDateSerializer extends TypeSerializer {

    @Override
    public Class getDeserializedType() {
        return Date.class;
    }

    @Override
    public Class getSerializedType() {
        return long.class;
    }

    @Override
    public Long serialize(Object data) {
        return data == null ? null : ((Date) data).getTime();
    }

    @Override
    public Date deserialize(Object data) {
        return data == null ? null : new Date((Long) data);
    }
}
