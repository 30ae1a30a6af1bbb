/*
 * Runs HttpRequestRunnable against servers on the loopback address and checks what it stores in
 * HttpClient.results under each callback id. A JDK HttpServer echoes a header and the body, and
 * answers 404 when the header is missing, which tests the success path and the error-status path.
 * A raw socket then sends a short body and resets the connection, to show that a broken read is
 * recorded as a failure.
 */
package com.microsoft.cognitiveservices.speech.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class RequestTest {

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void sendsBodyAndHeadersAndDispatchesTheReply() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] request = exchange.getRequestBody().readAllBytes();
            String token = exchange.getRequestHeaders().getFirst("X-Token");
            byte[] body = (token + ":" + new String(request, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Reply", "yes");
            // A missing X-Token header gets a 404, which lets the second request test the error
            // path.
            exchange.sendResponseHeaders(token == null ? 404 : 201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            HttpClient client = new HttpClient();
            // The header bytes "X-Tokenabc" are split by the lengths {7, 3} into the name X-Token
            // and the value abc, as the echoed "abc:hello" shows.
            new HttpRequestRunnable(client, url, "POST", utf8("hello"), "cb", new int[] {7, 3}, utf8("X-Tokenabc")).run();
            HttpClient.Result result = client.results.get("cb");
            assertEquals(201, result.status);
            assertEquals("abc:hello", new String(result.body, StandardCharsets.UTF_8));
            assertTrue(Arrays.stream(result.headers).anyMatch("X-Reply"::equalsIgnoreCase));

            // An error status comes with its body from the error stream.
            new HttpRequestRunnable(client, url, "POST", utf8("x"), "err", new int[0], new byte[0]).run();
            // With no lengths and no header bytes, no header is sent, so the server echoes
            // "null:x" with a 404.
            assertEquals(404, client.results.get("err").status);
            assertArrayEquals(utf8("null:x"), client.results.get("err").body);

            // A connection reset while the body is read, after a success status, is a failed
            // request, not an empty success.
            try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                // This server promises 50 bytes but sends only the 7 of "partial". It then sets
                // SO_LINGER to 0, so closing the socket resets the connection.
                new Thread(() -> {
                    try (Socket socket = cut.accept()) {
                        socket.getInputStream().read(new byte[4096]);
                        socket.getOutputStream().write(utf8("HTTP/1.1 200 OK\r\nContent-Length: 50\r\n\r\npartial"));
                        Thread.sleep(200);
                        socket.setSoLinger(true, 0);
                    } catch (IOException | InterruptedException ignored) {
                    }
                }).start();
                new HttpRequestRunnable(client, "http://127.0.0.1:" + cut.getLocalPort() + "/", "GET", new byte[0], "cut", new int[0], new byte[0]).run();
                // Status 0 marks a request whose body could not be read in full.
                assertEquals(0, client.results.get("cut").status);
            }
        } finally {
            // stop(0) closes the echo server at once, even when an assertion failed.
            server.stop(0);
        }
    }
}
