/*
 * Runs one HTTP request built from raw arguments. The constructor opens the connection and sets
 * the method, body mode and headers. run sends the body and reads the status, headers and body,
 * then always disconnects and reports to the client under the callback name. The client's
 * dispatchCallback is the single place a result arrives, whether the request succeeded or failed.
 */
package com.microsoft.cognitiveservices.speech.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

/**
 * Runnable that performs one HTTP request on a prepared HttpURLConnection and hands status,
 * headers and body to the client's dispatchCallback.
 */
public class HttpRequestRunnable implements Runnable
{
    public final HttpClient client;
    /**
     * Opened in the constructor and disconnected at the end of run, so each instance serves one
     * request.
     */
    public HttpURLConnection connection;
    public byte[] body;
    /**
     * Passed back unchanged to dispatchCallback so the client can tell which request answered.
     */
    public String callbackName;

    /**
     * headerLengths alternates name and value byte lengths for the UTF-8 strings packed back to
     * back in headerData. The body must not be null, since its length is read here.
     */
    public HttpRequestRunnable(HttpClient client, String url, String method, byte[] body,
            String callbackName,
            int[] headerLengths, byte[] headerData) throws IOException
    {
        this.client = client;
        URL serviceUrl = client.newUrl(url);
        // openConnection does not connect yet, so the method, streaming mode and headers must all
        // be set here, before run sends anything.
        this.connection = (HttpURLConnection)serviceUrl.openConnection();
        this.connection.setRequestMethod(method);
        this.body = body;

        // Set the request body.
        if (body.length > 0)
        {
            // May throw RuntimeException:
            this.connection.setFixedLengthStreamingMode(body.length);

            // Set DoOutput, since we are sending a request body.
            // May throw RuntimeException:
            this.connection.setDoOutput(true);
        }

        // Store the callback name so it can be dispatched when the request completes.
        this.callbackName = callbackName;

        // Set the request headers.
        int offset = 0;
        // offset walks headerData and count walks headerLengths; they advance together, so each
        // string starts where the last one ended.
        int count = 0;
        // Headers are taken two lengths at a time. With an odd count, the last length is ignored.
        // Example: lengths {4, 5} read name from bytes 0..3 and value from bytes 4..8.
        while (count + 1 < headerLengths.length)
        {
            final String headerName = new String(headerData, offset,
                    headerLengths[count], StandardCharsets.UTF_8);
            offset += headerLengths[count];
            count++;
            String headerValue = new String(headerData, offset,
                    headerLengths[count], StandardCharsets.UTF_8);
            offset += headerLengths[count];
            count++;
            // setRequestProperty replaces any earlier value, so a header name given twice keeps
            // only its last value.
            this.connection.setRequestProperty(headerName, headerValue);
        }
    }

    @Override
    public void run()
    {
        // The defaults are what gets dispatched if the request fails before these are filled in:
        // status 0, no headers, empty body.
        byte[] responseBody = new byte[0];
        String[] responseHeaders = new String[0];
        int responseStatus = 0;

        try
        {
            // If there is a request body, write it.
            if (this.body.length > 0)
            {
                // Writing the fixed-length body sends the request; getResponseCode below connects
                // if needed and waits for the reply.
                OutputStream os = this.connection.getOutputStream();
                os.write(this.body);
            }

            // Get the response status code.
            responseStatus = this.connection.getResponseCode();

            // Get the response headers.
            Map<String, List<String>> headerFields = this.connection.getHeaderFields();
            Vector<String> headerVector = new Vector<String>();
            for (Entry<String, List<String>> entry : headerFields.entrySet())
            {
                // HttpURLConnection reports the status line under a null key, so it is not a
                // header.
                if (entry.getKey() == null)
                {
                    continue;
                }
                // Headers are flattened into name, value pairs. A header with several values
                // repeats its name once per value.
                for (String values : entry.getValue())
                {
                    headerVector.add(entry.getKey());
                    headerVector.add(values);
                }
            }
            String[] headerArray = new String[0];
            // Assigned before the body is read, so a failure later in the body still dispatches
            // these headers, with status 0 and an empty body. A zero-length array makes toArray
            // allocate one of the right size.
            responseHeaders = headerVector.toArray(headerArray);

            // Get the response body.
            BufferedInputStream bis;
            // Statuses of 300 and up have their body on the error stream. Reading getInputStream
            // for them would throw.
            if (responseStatus < 300)
            {
                bis = new BufferedInputStream(this.connection.getInputStream());
            }
            else
            {
                bis = new BufferedInputStream(this.connection.getErrorStream());
            }
            // The total length is not known in advance, so 1024-byte chunks are kept in order
            // until the stream ends.
            byte[] responseBuffer = new byte[1024];
            Vector<byte[]> responseBuffers = new Vector<byte[]>();
            int responseLength = 0;
            int responseLengthBuffer;
            do
            {
                // read returns -1 at end of stream, which ends the loop. A return of 0 adds
                // nothing.
                responseLengthBuffer = bis.read(responseBuffer, 0, 1024);
                if (responseLengthBuffer < 0)
                {
                    break;
                }
                if (responseLengthBuffer > 0)
                {
                    // Each chunk is copied because responseBuffer is reused on the next read.
                    // Example: 2500 bytes may arrive as 1024 + 1024 + 452, giving responseLength
                    // 2500.
                    responseBuffers.add(Arrays.copyOfRange(responseBuffer, 0, responseLengthBuffer));
                    responseLength += responseLengthBuffer;
                }
            } while (true);
            // The chunks are joined in order into one array of the summed length; i ends equal to
            // responseLength.
            responseBody = new byte[responseLength];
            int i = 0;
            for (byte[] buffer : responseBuffers)
            {
                for (byte b : buffer)
                {
                    responseBody[i] = b;
                    i++;
                }
            }
        }
        catch (Exception ignored)
        {
            // On failure the status goes back to 0, so a broken body never reads as a success.
            responseStatus = 0;
        }
        finally
        {
            // Close the connection.
            this.connection.disconnect();
        }

        // Dispatch the response data back to the client.
        this.client.dispatchCallback(this.callbackName,
                responseStatus, responseHeaders, responseBody);
    }
}
