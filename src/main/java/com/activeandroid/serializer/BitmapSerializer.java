/*
 * Converts Bitmap fields to and from byte arrays so they can be stored as blobs. serialize writes
 * PNG bytes and deserialize decodes them back. A null value passes through either way unchanged.
 */
package com.activeandroid.serializer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapSerializer extends TypeSerializer
{
	@Override
    public Class getDeserializedType() {
        return Bitmap.class;
    }

    @Override
    public Class getSerializedType() {
        return Byte[].class;
    }

    @Override
    public Bitmap deserialize(Object data)
    {
        if (data == null)
        {
            return null;
        }

		byte[] bytes = (byte[])data;
		// The whole array is decoded, and BitmapFactory returns null when the bytes are not a
		// decodable image.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public byte[] serialize(Object data)
    {
        if (data == null)
        {
            return null;
        }
		// PNG is lossless, so the quality argument of 100 does not change the output.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		((Bitmap)data).compress(Bitmap.CompressFormat.PNG, 100, stream);

		return stream.toByteArray();
	}
}
