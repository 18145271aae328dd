/*
 * Wraps a byte array as a Resource: get returns that same array, getSize is its length in bytes,
 * and recycle does nothing. The constructor passes the array through AppUtils.checkNotNull first.
 */
package app.resource;

import app.audio.callback.AppUtils;

import engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        AppUtils.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] get() {
        return bytes;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final int getSize() {
        return bytes.length;
    }

    @Override
    public final void recycle() {
    }
}
