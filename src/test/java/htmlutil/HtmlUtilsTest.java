/*
 * Exercises HtmlUtils's jsoup helpers on one small page: whole documents, body fragments, relative
 * links, Safelist cleaning, and loading from a file, a stream and a URL. The HTTP test serves the
 * page from a JDK HttpServer on loopback, and the file test writes into a TemporaryFolder that
 * JUnit removes after each test.
 */
package htmlutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class HtmlUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The page has a head title, bold text inside a paragraph and a script, so one string covers
     * title lookup, text extraction and what cleaning removes.
     */
    private static final String PAGE = "<html><head><title>Talk</title></head>"
            + "<body><p>Hi <b>there</b></p><script>alert(1)</script></body></html>";

    @Test
    public void parsesWholePagesAndBodyFragments() {
        assertEquals("Talk", HtmlUtils.parseHtml(PAGE, "").title());
        Document fragment = HtmlUtils.parseBodyFragment("<p>one</p><title>x</title>");
        assertEquals("one", fragment.body().child(0).text());
        // The relative src resolves against the base given to parseWithBase, so absUrl returns the
        // full address.
        assertEquals("http://a.test/img.png",
                HtmlUtils.parseWithBase("<img src=img.png>", "http://a.test/").selectFirst("img").absUrl("src"));
    }

    @Test
    public void cleaningDropsWhatTheRulesForbid() {
        String clean = HtmlUtils.cleanToString(PAGE, "", Safelist.basic());
        // Only the body paragraph survives: Safelist.basic admits p and b but not script, and the
        // title sits in the head.
        assertEquals("<p>Hi <b>there</b></p>", clean);
        assertEquals("Hi there", HtmlUtils.cleanFragment("<p>Hi <b>there</b></p>", Safelist.none()));
        assertTrue(HtmlUtils.isSafe("<p>Hi <b>there</b></p>", Safelist.basic()));
        assertFalse(HtmlUtils.isSafe(PAGE, Safelist.basic()));
    }

    @Test
    public void loadsFromFilesAndStreams() throws Exception {
        File file = folder.newFile("page.html");
        Files.write(file.toPath(), PAGE.getBytes(StandardCharsets.UTF_8));
        assertEquals("Talk", HtmlUtils.parseFile(file, "UTF-8").title());
        Document fromStream = HtmlUtils.parseStream(
                new ByteArrayInputStream(PAGE.getBytes(StandardCharsets.UTF_8)), "UTF-8", "http://a.test/");
        assertEquals("Hi there", fromStream.selectFirst("p").text());
    }

    @Test
    public void fetchesAPageOverHttp() throws Exception {
        // Port 0 asks the system for any free port, read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // Passing the body's length sends a fixed Content-Length instead of a chunked
            // response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/page");
            assertEquals("Talk", HtmlUtils.fetchUrl(url, 5000).title());
            assertEquals("Talk", HtmlUtils.connectUrl(url.toString()).get().title());
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
