/*
 * Covers ByteBufferFetcher, whose factory builds fetchers that hand back the buffer rewound, and
 * ByteArrayResource, which wraps a byte array and reports it, its size and its class.
 */
package bytebuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.nio.ByteBuffer;

public class ByteBufferTest {

    @Test
    public void fetcherRewindsEveryRead() throws Exception {
        ByteBufferFetcher.Factory factory = new ByteBufferFetcher.Factory();
        assertEquals(ByteBuffer.class, factory.getDataClass());
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3});
        buffer.get();
        buffer.get();
        // Two reads left the position at 2. The fetcher returns the same buffer moved back to 0,
        // so the next read gives the first byte, 1.
        ByteBuffer read = factory.build(buffer).rewindAndGet();
        assertSame(buffer, read);
        assertEquals(1, read.get());
    }

    @Test
    public void resourceReportsItsArray() {
        byte[] data = new byte[12];
        ByteArrayResource resource = new ByteArrayResource(data);
        assertSame(data, resource.get());
        // The size is the array's length in bytes.
        assertEquals(12, resource.getSize());
        assertEquals(byte[].class, resource.getResourceClass());
    }

    @Test(expected = NullPointerException.class)
    public void resourceRefusesNull() {
        new ByteArrayResource(null);
    }
}
