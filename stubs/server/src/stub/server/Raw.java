/*
 * Stub server: an answer that is not the JSON envelope (an image, a web page).
 */
package stub.server;

import java.nio.charset.StandardCharsets;

public class Raw {
    final String contentType;
    final byte[] bytes;

    public Raw(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public static Raw html(String html) {
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
