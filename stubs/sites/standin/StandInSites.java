// Stand-in sites for the hosts the app names: the video service (videoapi.example), the more-apps service
// (apps.example) and the video site its search results link to (videosite.example). One small HTTP server on a
// loopback port, set as the JVM's HTTP proxy, answers for all three from the small catalogue below.
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves three hosts from one loopback HTTP server, choosing each reply from the Host header
 * (without its port) plus the path. It answers a SOAP search that matches video titles against the
 * Par2 text, and a JSON product list built from APPS. It also serves one-colour 64-pixel PNGs for
 * icons and thumbnails, per-video HTML pages that carry player settings, and mp4 downloads of
 * zeroed bytes whose length comes from VIDEOS. Any other request gets a bare 404, including a
 * video id beyond VIDEOS or a quality the entry lacks. start() must run before requests go out
 * because it sets the JVM's http.proxyHost and http.proxyPort; later calls reuse the one server
 * and only set those properties again.
 */
public class StandInSites {

    /** Videos: id, title, and each quality's name and file size in bytes; the last one's page has no qualities. */
    public static final String[][] VIDEOS = {
            {"1", "Mountain bike trail ride", "380", "480000", "720", "2900000"},
            {"2", "Cooking pasta at home", "480", "1500000"},
            {"3", "Mountain lake at sunrise", "240", "900", "480", "1300000", "1080", "5400000"},
            {"4", "City lights timelapse"}};
    /** Apps: uid, icon name, store url, name, icon type. */
    public static final String[][] APPS = {
            {"4", "notes.png", "market://details?id=com.example.notes&hl=en", "Notes", "1"},
            {"2", "music.png", "market://details?id=com.example.music&hl=en", "Music", "1"},
            {"6", "banner.png", "market://details?id=com.example.radio&hl=en", "Radio banner", "0"},
            {"5", "radio.png", "market://details?id=com.example.radio&hl=en", "Radio", "1"},
            {"1", "clock.png", "market://details?id=com.example.clock&hl=en", "Clock", "1"},
            {"3", "self.png", "market://details?id=com.renvitor&hl=en", "Video Downloader", "1"},
            {"100", "trend.png", "market://details?id=com.example.photos&hl=en", "Photos", "2"}};

    static HttpServer server;

    /** Starts the sites once and points the JVM's HTTP proxy at them. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInSites::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static void handle(HttpExchange exchange) throws IOException {
        String site = exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "") + exchange.getRequestURI().getPath();
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher video = Pattern.compile("videosite\\.example/(video|thumb|file)/([1-9]\\d*)(-(\\d+))?.*").matcher(site);
        String[] entry = video.matches() && Integer.parseInt(video.group(2)) <= VIDEOS.length
                ? VIDEOS[Integer.parseInt(video.group(2)) - 1] : null;
        if (site.equals("videoapi.example/MobiVideoDownloderAPI.asmx") && request.contains("<Par2>")) {
            send(exchange, "text/xml; charset=utf-8", search(request));
        } else if (site.equals("apps.example/videoplayerads/get_all_products.php")) {
            StringBuilder products = new StringBuilder();
            for (String[] app : APPS) {
                products.append(products.length() == 0 ? "" : ",").append(String.format(
                        "{\"uid\":\"%s\",\"name\":\"%s\",\"url\":\"%s\",\"appname\":\"%s\",\"icontype\":\"%s\"}", (Object[]) app));
            }
            send(exchange, "application/json", "{\"success\":1,\"products\":[" + products + "]}");
        } else if (site.startsWith("apps.example/videoplayerads/image/") || entry != null && video.group(1).equals("thumb")) {
            send(exchange, "image/png", image(site));
        } else if (entry != null && video.group(1).equals("video")) {
            send(exchange, "text/html; charset=utf-8", page(entry));
        } else if (entry != null && video.group(1).equals("file") && size(entry, video.group(4)) != null) {
            long size = Long.parseLong(size(entry, video.group(4)));
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, size);
            try (OutputStream out = exchange.getResponseBody()) {
                for (byte[] chunk = new byte[8192]; size > 0; size -= chunk.length) {
                    out.write(chunk, 0, (int) Math.min(size, chunk.length));
                }
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    static String size(String[] entry, String quality) {
        for (int i = 2; i < entry.length; i += 2) {
            if (entry[i].equals(quality)) {
                return entry[i + 1];
            }
        }
        return null;
    }

    /** GetDailyAppData: the videos whose titles hold Par2, case aside, as the JSON array the app reads. */
    static String search(String request) {
        Matcher par2 = Pattern.compile("<Par2>(.*?)</Par2>", Pattern.DOTALL).matcher(request);
        String words = par2.find() ? par2.group(1).replace("&lt;", "<").replace("&amp;", "&").toLowerCase() : "";
        StringBuilder found = new StringBuilder();
        for (String[] entry : VIDEOS) {
            if (entry[1].toLowerCase().contains(words)) {
                found.append(found.length() == 0 ? "" : ",").append(String.format(
                        "{\"Link\":\"http://videosite.example/video/%1$s\",\"tilte\":\"%2$s\",\"img\":\"http://videosite.example/thumb/%1$s.png\"}",
                        entry[0], entry[1]));
            }
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><GetDailyAppDataResponse xmlns=\"http://tempuri.org/\"><GetDailyAppDataResult>["
                + found.toString().replace("&", "&amp;").replace("<", "&lt;")
                + "]</GetDailyAppDataResult></GetDailyAppDataResponse></soap:Body></soap:Envelope>";
    }

    /** A video's page: its player settings on one line, "auto" first, then each quality's streams, the mp4 file second. */
    static String page(String[] entry) {
        StringBuilder qualities = new StringBuilder();
        for (int i = 2; i < entry.length; i += 2) {
            qualities.append(String.format(",\"%2$s\":[{\"type\":\"application/x-mpegURL\",\"url\":\"http://videosite.example/hls/%1$s-%2$s.m3u8\"},"
                    + "{\"type\":\"video/mp4\",\"url\":\"http://videosite.example/file/%1$s-%2$s.mp4\"}]", entry[0], entry[i]));
        }
        String settings = qualities.length() == 0 ? "{\"title\":\"" + entry[1] + "\"}"
                : "{\"qualities\":{\"auto\":[{\"type\":\"application/x-mpegURL\",\"url\":\"http://videosite.example/hls/" + entry[0]
                + ".m3u8\"}]" + qualities + "}}";
        return "<html><head><title>" + entry[1] + "</title></head><body><script>var config = {\"metadata\":" + settings
                + "};</script></body></html>";
    }

    /** A small image of one colour that follows its address. */
    static byte[] image(String address) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, address.hashCode() | 0x303030);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static void send(HttpExchange exchange, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
