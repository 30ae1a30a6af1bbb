package com.microsoft.cognitiveservices.speech.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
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
            exchange.sendResponseHeaders(token == null ? 404 : 201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            HttpClient client = new HttpClient();
            new b_2(client, url, "POST", utf8("hello"), "cb", new int[] {7, 3}, utf8("X-Tokenabc")).run();
            HttpClient.Result result = client.results.get("cb");
            assertEquals(201, result.status);
            assertEquals("abc:hello", new String(result.body, StandardCharsets.UTF_8));
            assertTrue(Arrays.stream(result.headers).anyMatch("X-Reply"::equalsIgnoreCase));

            // An error status comes with its body from the error stream.
            new b_2(client, url, "POST", utf8("x"), "err", new int[0], new byte[0]).run();
            assertEquals(404, client.results.get("err").status);
            assertArrayEquals(utf8("null:x"), client.results.get("err").body);
        } finally {
            server.stop(0);
        }
    }
}
