/*
 * Converts bytes to lowercase hexadecimal, two digits per byte, and carries the UTF-8 charset that
 * ImageCache uses when hashing identifiers.
 */
package app.imagecache;

import java.nio.charset.Charset;
import java.util.Formatter;
import java.util.Locale;

public class HexEncoder {
    public final Charset charset = Charset.forName("UTF-8");

    public final String toHex(byte[] bytes) {
        try (Formatter formatter = new Formatter(Locale.US)) {
            for (byte b : bytes)
                formatter.format("%02x", b);
            return formatter.toString();
        }
    }
}
