package htmlutil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

import htmlio.HtmlConnector;
import htmlio.HtmlLoader;
import htmlsafety.CleanRules;
import htmlsafety.HtmlCleaner;

public class HtmlUtils {

    /**
     * Parses, cleans with the given rules and serializes; the returned string always comes from
     * the cleaned document, never the parsed input.
     */
    public static String cleanToString(String uncleanedHtmlAsString, String baseUri, CleanRules safelist) {
        Document dirty = parseHtml(uncleanedHtmlAsString, baseUri);
        HtmlCleaner cleaner = new HtmlCleaner(safelist);
        Document clean = cleaner.cleanDocument(dirty);
        return clean.u2().x1();
    }

    public static String cleanWithSettings(String uncleanedHtmlAsString, String baseUri, CleanRules safelist, Document.OutputSettings outputSettings) {
        Document dirty = parseHtml(uncleanedHtmlAsString, baseUri);
        HtmlCleaner cleaner = new HtmlCleaner(safelist);
        Document clean = cleaner.cleanDocument(dirty);
        // Settings are applied before serializing, so they shape the returned string.
        clean.outputSettings(outputSettings);
        return clean.u2().x1();
    }

    public static Document fetchUrl(URL url, int timeoutMillis) throws IOException {
        Connection conn = HtmlConnector.openUrl(url);
        // The timeout is handed to the connection before get() runs the request.
        conn.m(timeoutMillis);
        return conn.get();
    }

    public static String cleanFragment(String htmlFragment, CleanRules safelist) {
        // Same as cleanToString with an empty base URI.
        return cleanToString(htmlFragment, "", safelist);
    }

    public static Connection connectUrl(String url) {
        return HtmlConnector.openAddress(url);
    }

    /**
     * Checks the raw string against the rules without building cleaned output.
     */
    public static boolean isSafe(String htmlAsString, CleanRules safelist) {
        HtmlCleaner cleaner = new HtmlCleaner(safelist);
        return cleaner.isValidHtml(htmlAsString);
    }

    public static Document parseFile(File file, String charsetName) throws IOException {
        // The file's absolute path is used as the base URI.
        return HtmlLoader.loadFile(file, charsetName, file.getAbsolutePath());
    }

    public static Document parseFileWithCharset(File file, String charsetName, String baseUri) throws IOException {
        return HtmlLoader.loadFile(file, charsetName, baseUri);
    }

    public static Document parseStream(InputStream in, String charsetName, String baseUri) throws IOException {
        return HtmlLoader.loadStream(in, charsetName, baseUri);
    }

    public static Document parseStreamWithParser(InputStream in, String charsetName, String baseUri, Parser parser) throws IOException {
        return HtmlLoader.loadStreamWithParser(in, charsetName, baseUri, parser);
    }

    /**
     * Uses Parser.e, whereas parseFragment uses Parser.f.
     */
    public static Document parseBodyFragment(String bodyHtml) {
        return Parser.e(bodyHtml, "");
    }

    public static Document parseWithBase(String html, String baseUri) {
        return Parser.e(html, baseUri);
    }

    public static Document parseWithParser(String html, String baseUri, Parser parser) {
        return parser.parseInput(html, baseUri);
    }

    /**
     * Same as parseHtml with an empty base URI.
     */
    public static Document parseFragment(String fragmentHtml) {
        return Parser.f(fragmentHtml, "");
    }

    public static Document parseHtml(String html, String baseUri) {
        return Parser.f(html, baseUri);
    }
}
