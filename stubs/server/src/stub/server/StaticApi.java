/*
 * Stub server: what is not an API call. Image URLs (images.example and the like) get a small plain
 * PNG; the web pages the app opens (singlePage/...) get a plain page; anything else is refused.
 */
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class StaticApi implements StubServer.Api {
    @Override
    public void register(StubServer server) {
    }

    static StubServer.Handler fallback() {
        return ex -> {
            String path = ex.path();
            if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$") || ex.host().matches("(images|img|cdn|assets|media|oss|uploads).*")) {
                return png(120, 120, new Color(0xFF, 0x8C, 0x3C));
            }
            if (ex.method().equals("GET") && !path.startsWith("/api/") && !path.startsWith("/public/")) {
                return Raw.html("<html><head><meta charset=\"utf-8\"><title>" + path + "</title>"
                        + "<script>function getMsg(s){} function getUser(s){}</script></head>"
                        + "<body><p>" + ex.host() + path + "</p></body></html>");
            }
            throw new Refusal("404", "接口不存在");
        };
    }

    /** A plain image of one colour. */
    public static Raw png(int width, int height, Color color) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return new Raw("image/png", encode(image));
    }

    public static byte[] encode(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
