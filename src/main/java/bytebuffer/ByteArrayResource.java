package bytebuffer;

import com.bumptech.glide.load.engine.s_2;

import annotations.NeverNull;

import validation.Checks;

public class ByteArrayResource implements s_2<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Checks.requireValue(data);
    }

    @NeverNull
    @Override
    public Class<byte[]> d() {
        return byte[].class;
    }

    @NeverNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int c() {
        // The reported size is the array length in bytes.
        return data.length;
    }

    /**
     * Nothing to free; the array is only referenced.
     */
    @Override
    public void a() {
        // Do nothing.
    }
}
