/*
 * Downloads a URL's response body and decodes it as UTF-8 text. fetch opens the connection, sets
 * timeouts and hands the input stream to readStream, which copies it in 4096-char chunks into one
 * string. The connection is disconnected afterwards whether reading succeeded or threw.
 */
package app.update;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class HttpFetcher {
    public final Charset charset = Charset.forName("UTF-8");

    public String fetch(@NonNull final URL url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(10000 /* ms */);
            // 10 × 60000 ms gives a ten-minute read timeout, against ten seconds to connect.
            connection.setReadTimeout(10 * 60000 /* ms */);
            // For HTTP error statuses getInputStream throws IOException, so fetch never returns an
            // error body.
            try (InputStream inputStream = connection.getInputStream()) {
                return readStream(inputStream);
            }
        } finally {
            connection.disconnect();
        }
    }

    public final String readStream(@NonNull final InputStream inputStream) throws IOException {
        try (InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            StringBuilder result = new StringBuilder();
            char[] chars = new char[4096];

            int charsRead;
            while((charsRead = bufferedReader.read(chars, 0, 4096)) != -1) {
                result.append(chars, 0, charsRead);
            }

            return result.toString();
        }
    }
}
