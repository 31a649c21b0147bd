/*
 * Stub server: a small working replacement for the app's server, which can't be had. One server
 * answers every host name the app calls (the hosts file handed to the JVM points them at 127.0.0.1),
 * on port 80 (http) and 443 (https, with the keystore named by -Dtls.serverKeystore). Paths decide.
 * Answers use the envelope {"code":"200","message":"...","data":...}; a refusal has another code and a
 * message the app shows. State is held in memory (State), seeded from data/seed.json.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** Handles one request: returns the envelope's data, or a Raw answer; throws Refusal to refuse. */
    public interface Handler {
        Object handle(Exchange ex) throws Exception;
    }

    /** One part of the server: registers its routes. */
    public interface Api {
        void register(StubServer server);
    }

    private static StubServer instance;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final State state = new State();
    private HttpServer http;
    private HttpsServer https;

    /** The parts of the server, one per area of the app. */
    private static List<Api> apis() {
        return Arrays.asList(new AccountApi(), new HomeApi(), new MessageApi(), new ProfileApi(),
                new AddressApi(), new WalletApi(), new IncomeApi(), new PerformanceApi(),
                new AllyApi(), new TerminalApi(), new ShopApi(), new ContentApi(), new StaticApi());
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer server = new StubServer();
            try {
                server.listen();
            } catch (Exception e) {
                throw new IllegalStateException("stub server could not start", e);
            }
            instance = server;
        }
        return instance;
    }

    public static synchronized StubServer get() {
        return start();
    }

    private StubServer() {
        for (Api api : apis()) {
            api.register(this);
        }
    }

    public State state() {
        return state;
    }

    /** Registers a handler for a method ("GET", "POST" or "*") and a path. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void listen() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        String keystore = System.getProperty("tls.serverKeystore");
        if (keystore != null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ctx));
            https.createContext("/", this::serve);
            https.setExecutor(Executors.newFixedThreadPool(4));
            https.start();
        }
    }

    private void serve(HttpExchange raw) throws IOException {
        Exchange ex = new Exchange(raw, state);
        try {
            Handler handler = routes.get(ex.method() + " " + ex.path());
            if (handler == null) handler = routes.get("* " + ex.path());
            if (handler == null) handler = StaticApi.fallback();
            Object data;
            synchronized (state) {
                data = handler.handle(ex);
            }
            if (data instanceof Raw) {
                ex.send(200, ((Raw) data).contentType, ((Raw) data).bytes);
            } else {
                ex.sendJson(Json.envelope("200", "成功", data));
            }
        } catch (Refusal r) {
            ex.sendJson(Json.envelope(r.code, r.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendJson(Json.envelope("500", "服务器错误", null));
        } finally {
            raw.close();
        }
    }
}
