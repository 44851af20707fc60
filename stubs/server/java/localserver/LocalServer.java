// Local replacement of the app's backend (for tests and the start command): an HTTP server on localhost that answers
// the app's REST and chat calls from an in-memory store, serves back the files it received and publishes chat events.
package localserver;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LocalServer {
    static final Logger LOG = Logger.getLogger("localserver");

    /** One API method: computes the "response" value, or throws ApiError for another status. */
    interface Handler {
        Object handle(Req req);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final ChatEvents events;
    private final String baseUrl;

    private LocalServer(int port, String amqpUri) {
        baseUrl = "http://localhost:" + port + "/";
        store = new Store(baseUrl);
        events = new ChatEvents(amqpUri);
        new ProfileApi(store).register(routes);
        new SocialApi(store).register(routes);
        new ChatApi(store, events).register(routes);
        new PlacesApi(store).register(routes);
        new GroupApi(store).register(routes);
        new MarketApi(store).register(routes);
        new WalletApi(store).register(routes);
    }

    public static LocalServer start(int port, String amqpUri) {
        LocalServer s = new LocalServer(port, amqpUri);
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.answer(request);
            }
        });
        try {
            s.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LOG.info("local backend listening on " + s.baseUrl);
        return s;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            LOG.log(Level.WARNING, "shutdown", e);
        }
        events.close(store.users.keySet());
    }

    private MockResponse answer(RecordedRequest recorded) {
        try {
            // MockWebServer keeps every request for takeRequest(); drop them so bodies don't pile up.
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // discard
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Req req;
        try {
            req = new Req(recorded);
        } catch (IOException | RuntimeException e) {
            return json(Json.fail(0, "Malformed request", null));
        }
        if (req.path.startsWith("files/")) return file(Store.fileName(req.path));
        Handler handler = routes.get(req.path);
        if (handler == null) return json(Json.fail(0, "Unknown method " + req.path, null));
        synchronized (store) {
            try {
                Object response = handler.handle(req);
                return json(Json.ok(response));
            } catch (ApiError e) {
                return json(Json.fail(e.status, e.getMessage(), e.response != null ? e.response : errorResponse(req.path)));
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "failed " + req.path, e);
                return json(Json.fail(0, "Server error: " + e, errorResponse(req.path)));
            }
        }
    }

    /** The responses the app declares non-null even when the call fails. */
    private static Object errorResponse(String path) {
        switch (path) {
            case "notifications/get_list":
            case "message/get_dialogs":
                return List.of();
            case "message/like":
                return Json.obj("likes_user", List.of());
            default:
                return null;
        }
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.write(body));
    }

    private MockResponse file(String name) {
        Store.StoredFile f;
        synchronized (store) {
            f = store.files.get(name);
        }
        if (f == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", f.contentType)
                .setBody(new Buffer().write(f.bytes));
    }
}
