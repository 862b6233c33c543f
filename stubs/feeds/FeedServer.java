/*
 * Stand-in for the app's web API and the tip form: a small HTTP server on localhost:8089 whose
 * data are the XML files beside this one (stubs/feeds). Each answer is computed from the request:
 * a whole feed, the items with a given id, the items whose text holds every word of a query, and
 * for a posted form the fields it received.
 */
package feeds;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public final class FeedServer {
    public static final int PORT = 8089;
    static final File DATA = new File("stubs/feeds");

    /** Each form posted to the server, its fields in the order received. */
    public static final List<Map<String, String>> received =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** Answers one request from the rest of its path after the route's prefix, and its body. */
    interface Route {
        String answer(String rest, String body) throws Exception;
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<String, Route>();

    static {
        ROUTES.put("/directory/search/", search("directory.xml", "person"));
        ROUTES.put("/directory/details/", byId("directory.xml", "person", "uid"));
        ROUTES.put("/sports/", new Route() {
            public String answer(String rest, String body) throws Exception {
                if (rest.isEmpty()) {
                    return write(load("sports.xml"));
                }
                String[] codeAndKind = rest.split("/");
                String item = codeAndKind[1].equals("news") ? "item" : codeAndKind[1].equals("schedule") ? "game" : "player";
                return keep("sport_" + codeAndKind[1] + ".xml", item, childEquals("sport", codeAndKind[0]));
            }
        });
        ROUTES.put("/news/categories", feed("news.xml"));
        ROUTES.put("/news/items/", byId("news.xml", "item", "category"));
        ROUTES.put("/videos/", feed("videos.xml"));
        ROUTES.put("/emergency/all", feed("emergency.xml"));
        ROUTES.put("/stations/", feed("stations.xml"));
        ROUTES.put("/crimes/", feed("crimes.xml"));
        ROUTES.put("/tips/form", form());
        ROUTES.put("/devices/register", form());
        ROUTES.put("/alerts/details/", byId("alerts.xml", "item", "id"));
        ROUTES.put("/alerts/", feed("alerts.xml"));
        ROUTES.put("/events/categories", feed("events.xml"));
        ROUTES.put("/events/category/", byId("events.xml", "event", "category"));
        ROUTES.put("/events/search/", search("events.xml", "event"));
        ROUTES.put("/events/details/", byId("events.xml", "event", "uid"));
        ROUTES.put("/photos/albums", feed("photos.xml"));
        ROUTES.put("/photos/album/", byId("photos.xml", "album", "id"));
        ROUTES.put("/photos/search/", new Route() {
            public String answer(String rest, String body) throws Exception {
                Document doc = load("photos.xml");
                keep(doc, "photo", matches(rest));
                keep(doc, "album", new Test() {
                    public boolean keep(Element e) {
                        return e.getElementsByTagName("photo").getLength() > 0;
                    }
                });
                return write(doc);
            }
        });
    }

    private static HttpServer server;

    private FeedServer() {
    }

    /** Starts the server unless it runs already. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                FeedServer.handle(exchange);
            }
        });
        server.createContext("/photos/image/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                image(exchange);
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        int status = 404;
        String answer = "<error>no route for " + path + "</error>";
        for (Map.Entry<String, Route> route : ROUTES.entrySet()) {
            if (path.startsWith(route.getKey())) {
                try {
                    answer = route.getValue().answer(
                            URLDecoder.decode(path.substring(route.getKey().length()), "UTF-8"), body);
                    status = answer == null ? 404 : 200;
                } catch (Exception e) {
                    status = 500;
                    answer = "<error>" + e + "</error>";
                }
                break;
            }
        }
        byte[] bytes = (answer == null ? "<error>not found</error>" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A photo or thumbnail: a small PNG whose colour comes from its name. */
    private static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        int size = name.endsWith("-thumb.png") ? 16 : 64;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        OutputStream out = exchange.getResponseBody();
        png.writeTo(out);
        out.close();
    }

    /** The whole feed file. */
    static Route feed(final String file) {
        return new Route() {
            public String answer(String rest, String body) throws Exception {
                return write(load(file));
            }
        };
    }

    /** The feed with only the items whose id child equals the rest of the path. */
    static Route byId(final String file, final String item, final String id) {
        return new Route() {
            public String answer(String rest, String body) throws Exception {
                return keep(file, item, childEquals(id, rest.replace("/", "").trim()));
            }
        };
    }

    /** The feed with only the items whose text holds every word of the rest of the path. */
    static Route search(final String file, final String item) {
        return new Route() {
            public String answer(String rest, String body) throws Exception {
                return keep(file, item, matches(rest));
            }
        };
    }

    /** Keeps an element whose child of that name holds the value. */
    static Test childEquals(final String child, final String value) {
        return new Test() {
            public boolean keep(Element e) {
                return text(e, child).equals(value);
            }
        };
    }

    /** Keeps an element whose text holds every word of the query. */
    static Test matches(String query) {
        final String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        return new Test() {
            public boolean keep(Element e) {
                String all = e.getTextContent().toLowerCase(Locale.ROOT);
                for (String word : words) {
                    if (!all.contains(word)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /** A form: a GET gives its page, a POST is kept and answered with the fields received. */
    static Route form() {
        return new Route() {
            public String answer(String rest, String body) throws Exception {
                if (body.isEmpty()) {
                    return "<html><body><form method=\"post\"></form></body></html>";
                }
                Map<String, String> fields = new LinkedHashMap<String, String>();
                StringBuilder answer = new StringBuilder("<data><received>");
                for (String pair : body.split("&")) {
                    String[] kv = pair.split("=", 2);
                    String key = URLDecoder.decode(kv[0], "UTF-8");
                    String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                    fields.put(key, value);
                    answer.append("<field name=\"").append(escape(key)).append("\">")
                            .append(escape(value)).append("</field>");
                }
                received.add(fields);
                return answer.append("</received></data>").toString();
            }
        };
    }

    interface Test {
        boolean keep(Element e);
    }

    private static String keep(String file, String item, Test test) throws Exception {
        Document doc = load(file);
        keep(doc, item, test);
        return write(doc);
    }

    /** Removes the elements named item that fail the test. */
    static void keep(Document doc, String item, Test test) {
        NodeList items = doc.getElementsByTagName(item);
        for (int i = items.getLength() - 1; i >= 0; i--) {
            Element e = (Element) items.item(i);
            if (!test.keep(e)) {
                e.getParentNode().removeChild(e);
            }
        }
    }

    static String text(Element e, String child) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(child)) {
                return n.getTextContent().trim();
            }
        }
        return "";
    }

    static Document load(String file) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(DATA, file));
    }

    static String write(Document doc) throws Exception {
        StringWriter out = new StringWriter();
        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        t.transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
