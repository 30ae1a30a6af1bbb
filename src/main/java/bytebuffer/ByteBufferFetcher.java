package bytebuffer;

import com.bumptech.glide.load.data.e_2;

import annotations.NeverNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements com.bumptech.glide.load.data.e_2<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void b() {
        // Do nothing.
    }

    /**
     * Rewinds to 0 on every call so each reader starts at the beginning. The Buffer cast binds to
     * Buffer.position(int), which exists on every Java runtime.
     */
    @Override
    @NeverNull
    public ByteBuffer a() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static class Factory implements e_2.a_2<ByteBuffer> {
        @Override
        @NeverNull
        public com.bumptech.glide.load.data.e_2<ByteBuffer> b(ByteBuffer data) {
            return new ByteBufferFetcher(data);
        }

        @Override
        @NeverNull
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }
    }
}
