/*
 * Stand-in for the content servers the code names by host (fonts.service.example,
 * wallpaper.example, wallpaper-api.example, livewp.example, privacy.example). It is a small HTTP
 * server on the JDK's com.sun.net.httpserver; stubs/hosts points those hosts at 127.0.0.1 (JDK
 * property jdk.net.hosts.file, set for the tests in pom.xml), and the server listens on the port
 * the URLs imply (80). Every host gets the same answers; URLs in replies use the request's Host header.
 *
 * Endpoints:
 *   POST /NoCropWeb/external/getFonts.do      body BaseReq (protobuf, nocrop.proto)
 *        -> FontRes{stat 10000, list Font{fid, ver "1", name, url, purl, md5, size, lang "en"}}
 *           one Font per file in data/fonts (fid 1.. in name order; md5 lower-case hex, size in bytes)
 *   POST /NoCropWeb/external/getMaxFontId.do  body BaseReq -> BaseRes{stat 10000, keys "<highest fid>"}
 *   POST /NoCropWeb/external/getStickers.do   body StickerReq
 *        -> StickerRes{stat 10000, list SType{tid, wlist Sticker{sid, ver, url, purl, md5, size}}}
 *           tid 0 (stickers) and 1 (backgrounds), or only the requested tid; each Sticker is a zip of
 *           plain PNGs plus preview.png (sid = tid * 100 + n)
 *   POST /StickerWeb/3d/wallpaper.do, /api/3d/wallpaper.do   body JSON {appId,type,minId,count}
 *        -> JSON {"stat":10000,"list":[{"id","type","wpName","zipUrl","zipMd5","previewUrl","size"}]}
 *           the templates of that type with id > minId, at most count, in id order. A template is a
 *           zip of the files of a folder data/templates/<type>/<name>/ (id = type * 1000 + n, folders
 *           in name order); a type without such folders, and every type asked at /api/ (the double
 *           exposure's path, whose launcher opens a background), gets three templates of a plain
 *           1080x1080 background.png alone, a photo's size (the preview has its own url).
 *   GET  /files/...  the files those replies name.
 *   GET  /policy/privacy.html  a short plain policy page (data/policy/privacy.html) for privacy.example.
 * A body that does not parse (a required field missing) gets 400; an unknown path 404.
 * Zips and previews are made at start in a temporary folder.
 *
 * Start it alone: java -cp target/classes:<protobuf-java-2.5.0.jar> server.ContentServer [port] [dataDir]
 */
package server;

import com.google.protobuf.InvalidProtocolBufferException;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$BaseReq;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$BaseRes;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$Font;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$FontRes;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$SType;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$Sticker;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$StickerReq;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$StickerRes;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class ContentServer {
    private static final int[] COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFD54F, 0xFFBA68C8};
    private static ContentServer running;

    private final File dataDir;
    private final File workDir;
    private final File[] fonts;
    private volatile HttpServer http;

    public ContentServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.workDir = Files.createTempDirectory("content-server").toFile();
        File[] found = new File(dataDir, "fonts").listFiles();
        fonts = found == null ? new File[0] : found;
        Arrays.sort(fonts);
        File previews = new File(workDir, "previews");
        previews.mkdirs();
        for (File font : fonts) {
            writePng(new File(previews, font.getName() + ".png"), 0xFFFFFFFF, 200, 80);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        new ContentServer(data).start(port);
        System.out.println("Content server on port " + port + ", data " + data.getAbsolutePath());
    }

    /**
     * Starts one server on port 80 for this JVM unless one is already listening there. While the
     * port is taken (another class loader, or another process), a background thread keeps trying,
     * so the port is served again as soon as the other server goes away.
     */
    public static synchronized void ensureRunning() throws IOException {
        if (running != null) {
            return;
        }
        final ContentServer server = new ContentServer(new File(System.getProperty("contentserver.data", "stubs/server/data")));
        running = server;
        try {
            server.start(80);
        } catch (BindException e) {
            Thread retry = new Thread(() -> {
                while (server.http == null) {
                    try {
                        Thread.sleep(100);
                        server.start(80);
                    } catch (BindException taken) {
                        // still served by the other server
                    } catch (IOException | InterruptedException stop) {
                        return;
                    }
                }
            }, "content-server-retry");
            retry.setDaemon(true);
            retry.start();
        }
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 16);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "fonts.service.example" : host);
            byte[] body = readAll(exchange.getRequestBody());
            if (path.endsWith("/getFonts.do")) {
                NoCropInfo$BaseReq.parseFrom(body);
                send(exchange, 200, fontList(base).toByteArray());
            } else if (path.endsWith("/getMaxFontId.do")) {
                NoCropInfo$BaseReq.parseFrom(body);
                send(exchange, 200, NoCropInfo$BaseRes.newBuilder().setStat(10000)
                        .setKeys(String.valueOf(fonts.length)).build().toByteArray());
            } else if (path.endsWith("/getStickers.do")) {
                NoCropInfo$StickerReq req = NoCropInfo$StickerReq.parseFrom(body);
                send(exchange, 200, stickers(base, req).toByteArray());
            } else if (path.endsWith("/wallpaper.do")) {
                send(exchange, 200, templates(base, new String(body, StandardCharsets.UTF_8), path.startsWith("/api/")));
            } else if (path.equals("/policy/privacy.html")) {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                send(exchange, 200, Files.readAllBytes(new File(dataDir, "policy/privacy.html").toPath()));
            } else if (path.startsWith("/files/")) {
                File file = servedFile(path.substring("/files/".length()));
                if (file == null) {
                    send(exchange, 404, new byte[0]);
                } else {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                }
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            send(exchange, 400, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private NoCropInfo$FontRes fontList(String base) throws IOException {
        NoCropInfo$FontRes.FontResBuilder res = NoCropInfo$FontRes.newBuilder().setStat(10000);
        for (int i = 0; i < fonts.length; i++) {
            String name = fonts[i].getName();
            res.addList(NoCropInfo$Font.newBuilder().setFid(i + 1).setVer("1")
                    .setName(name.substring(0, name.lastIndexOf('.')))
                    .setUrl(base + "/files/fonts/" + name)
                    .setPurl(base + "/files/previews/" + name + ".png")
                    .setMd5(md5(fonts[i])).setSize(String.valueOf(fonts[i].length())).setLang("en").build());
        }
        return res.build();
    }

    private NoCropInfo$StickerRes stickers(String base, NoCropInfo$StickerReq req) throws IOException {
        NoCropInfo$StickerRes.StickerResBuilder res = NoCropInfo$StickerRes.newBuilder().setStat(10000);
        for (int tid = 0; tid <= 1; tid++) {
            if (req.hasTid() && req.getTid() != tid) {
                continue;
            }
            NoCropInfo$SType.STypeBuilder type = NoCropInfo$SType.newBuilder().setTid(tid);
            for (int n = 1; n <= 2; n++) {
                int sid = tid * 100 + n;
                File zip = new File(workDir, "stickers/" + sid + ".zip");
                if (!zip.exists()) {
                    zip.getParentFile().mkdirs();
                    writeImageZip(zip, sid, tid == 0 ? new String[] {"1.png", "2.png", "3.png", "preview.png"}
                            : new String[] {"1.png", "preview.png"}, 64);
                    writePng(new File(workDir, "stickers/" + sid + ".png"), COLORS[sid % COLORS.length], 64, 64);
                }
                type.addWlist(NoCropInfo$Sticker.newBuilder().setSid(sid).setVer("1")
                        .setUrl(base + "/files/stickers/" + sid + ".zip").setPurl(base + "/files/stickers/" + sid + ".png")
                        .setMd5(md5(zip)).setSize((int) zip.length()).build());
            }
            res.addList(type.build());
        }
        return res.build();
    }

    private byte[] templates(String base, String json, boolean plain) throws IOException {
        int type = jsonInt(json, "type");
        int minId = jsonInt(json, "minId");
        int count = jsonInt(json, "count");
        File[] folders = plain ? null : new File(dataDir, "templates/" + type).listFiles(File::isDirectory);
        int total = folders == null || folders.length == 0 ? 3 : folders.length;
        if (folders != null) {
            Arrays.sort(folders);
        }
        StringBuilder out = new StringBuilder("{\"stat\":10000,\"list\":[");
        int listed = 0;
        for (int n = 1; n <= total && listed < count; n++) {
            int id = type * 1000 + n;
            if (id <= minId) {
                continue;
            }
            String name = folders == null || folders.length == 0 ? "template" + id : folders[n - 1].getName();
            String file = (plain ? "plain" : "") + id;
            File zip = new File(workDir, "templates/" + file + ".zip");
            File preview = new File(workDir, "templates/" + file + ".png");
            if (!zip.exists()) {
                zip.getParentFile().mkdirs();
                if (folders == null || folders.length == 0) {
                    writeImageZip(zip, id, new String[] {"background.png"}, 1080);
                } else {
                    writeFolderZip(zip, folders[n - 1]);
                }
                writePng(preview, COLORS[id % COLORS.length], 120, 120);
            }
            out.append(listed++ == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"type\":").append(type)
                    .append(",\"wpName\":\"").append(name).append("\",\"zipUrl\":\"").append(base)
                    .append("/files/templates/").append(file).append(".zip\",\"zipMd5\":\"").append(md5(zip))
                    .append("\",\"previewUrl\":\"").append(base).append("/files/templates/").append(file)
                    .append(".png\",\"size\":").append(zip.length()).append('}');
        }
        return out.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static int jsonInt(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(-?\\d+)").matcher(json);
        if (!m.find()) {
            throw new IllegalArgumentException("missing " + key);
        }
        return Integer.parseInt(m.group(1));
    }

    private File servedFile(String name) {
        if (name.contains("..")) {
            return null;
        }
        File file = name.startsWith("fonts/") ? new File(dataDir, name) : new File(workDir, name);
        return file.isFile() ? file : null;
    }

    private void writeImageZip(File zip, int id, String[] names, int size) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < names.length; i++) {
                out.putNextEntry(new ZipEntry(names[i]));
                out.write(png(COLORS[(id + i) % COLORS.length], size, size));
                out.closeEntry();
            }
        }
    }

    private static void writeFolderZip(File zip, File folder) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            File[] files = folder.listFiles(File::isFile);
            Arrays.sort(files);
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
    }

    private static void writePng(File file, int argb, int w, int h) throws IOException {
        Files.write(file.toPath(), png(argb, w, h));
    }

    private static byte[] png(int argb, int w, int h) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb, true));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String md5(File file) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        // One request per connection: a client's cached connection never meets a closed socket.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
