/*
 * Static wrappers around jsoup for parsing HTML from strings, files and streams, cleaning it
 * against a Safelist, and fetching pages over HTTP. The cleaning methods parse a full document
 * with parseHtml and let a Cleaner copy only the allowed body content into a new document. They
 * then return that body's inner HTML.
 */
package htmlutil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

import org.jsoup.helper.DataUtil;
import org.jsoup.helper.HttpConnection;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;

public class HtmlUtils {

    public static String cleanToString(String uncleanedHtmlAsString, String baseUri, Safelist safelist) {
        Document dirty = parseHtml(uncleanedHtmlAsString, baseUri);
        Cleaner cleaner = new Cleaner(safelist);
        Document clean = cleaner.clean(dirty);
        return clean.body().html();
    }

    /**
     * Works like cleanToString, except that the given output settings, such as pretty printing,
     * are applied to the cleaned document before it is serialized.
     */
    public static String cleanWithSettings(String uncleanedHtmlAsString, String baseUri, Safelist safelist, Document.OutputSettings outputSettings) {
        Document dirty = parseHtml(uncleanedHtmlAsString, baseUri);
        Cleaner cleaner = new Cleaner(safelist);
        Document clean = cleaner.clean(dirty);
        clean.outputSettings(outputSettings);
        return clean.body().html();
    }

    /**
     * Sends a GET and parses the response. Network errors and, by jsoup's default, error HTTP
     * statuses throw IOException. A timeout of 0 means no limit.
     */
    public static Document fetchUrl(URL url, int timeoutMillis) throws IOException {
        Connection conn = HttpConnection.connect(url);
        conn.timeout(timeoutMillis);
        return conn.get();
    }

    /**
     * The empty base URI gives relative links nothing to resolve against.
     */
    public static String cleanFragment(String htmlFragment, Safelist safelist) {
        return cleanToString(htmlFragment, "", safelist);
    }

    /**
     * Returns a connection that has not been executed, so callers can set headers or a timeout
     * before get or post.
     */
    public static Connection connectUrl(String url) {
        return HttpConnection.connect(url);
    }

    /**
     * True only when cleaning would remove nothing from the body HTML.
     */
    public static boolean isSafe(String htmlAsString, Safelist safelist) {
        Cleaner cleaner = new Cleaner(safelist);
        return cleaner.isValidBodyHtml(htmlAsString);
    }

    public static Document parseFile(File file, String charsetName) throws IOException {
        // The file's absolute path serves as the base URI. A null charset lets jsoup detect the
        // charset from a byte-order mark or a meta tag.
        return DataUtil.load(file, charsetName, file.getAbsolutePath());
    }

    public static Document parseFileWithCharset(File file, String charsetName, String baseUri) throws IOException {
        return DataUtil.load(file, charsetName, baseUri);
    }

    public static Document parseStream(InputStream in, String charsetName, String baseUri) throws IOException {
        return DataUtil.load(in, charsetName, baseUri);
    }

    public static Document parseStreamWithParser(InputStream in, String charsetName, String baseUri, Parser parser) throws IOException {
        return DataUtil.load(in, charsetName, baseUri, parser);
    }

    /**
     * Uses Parser.parseBodyFragment, whereas parseFragment uses Parser.parse.
     */
    public static Document parseBodyFragment(String bodyHtml) {
        return Parser.parseBodyFragment(bodyHtml, "");
    }

    public static Document parseWithBase(String html, String baseUri) {
        return Parser.parseBodyFragment(html, baseUri);
    }

    public static Document parseWithParser(String html, String baseUri, Parser parser) {
        return parser.parseInput(html, baseUri);
    }

    public static Document parseFragment(String fragmentHtml) {
        return Parser.parse(fragmentHtml, "");
    }

    public static Document parseHtml(String html, String baseUri) {
        return Parser.parse(html, baseUri);
    }
}
