// Local replacement of the app's backend (for tests and the start command): publishes chat events to the AMQP broker.
package localserver;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

final class ChatEvents {
    private final String amqpUri;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "localserver-amqp");
        t.setDaemon(true);
        return t;
    });
    private Connection connection;
    private Channel channel;

    ChatEvents(String amqpUri) {
        this.amqpUri = amqpUri;
    }

    /** The queue the app of user "me" declares for its chat with "buddy". */
    static String queue(long me, long buddy) {
        return Base64.getEncoder().encodeToString((me + "_" + buddy + "_d4y").getBytes(StandardCharsets.UTF_8));
    }

    /** Publishes the event to the queue of "me" for the chat with "buddy", in the background. */
    void publish(long me, long buddy, Map<String, Object> event) {
        String queue = queue(me, buddy);
        byte[] body = Json.write(event).getBytes(StandardCharsets.UTF_8);
        executor.execute(() -> send(queue, body));
    }

    private void send(String queue, byte[] body) {
        try {
            open();
            AMQP.BasicProperties props = new AMQP.BasicProperties.Builder().contentType("application/json").contentEncoding("UTF-8").build();
            channel.basicPublish("", queue, false, props, body);
        } catch (Exception e) {
            LocalServer.LOG.log(Level.INFO, "chat event to " + queue + " skipped: broker not reachable (" + e + ")");
            closeQuietly();
        }
    }

    private void open() throws Exception {
        if (channel == null || !channel.isOpen()) {
            ConnectionFactory factory = new ConnectionFactory();
            factory.setUri(amqpUri);
            // "amqp://host:5672/" names the empty vhost; the broker's default one is "/".
            if (factory.getVirtualHost().isEmpty()) factory.setVirtualHost("/");
            factory.setConnectionTimeout(3000);
            connection = factory.newConnection("localserver");
            channel = connection.createChannel();
        }
    }

    private void closeQuietly() {
        try {
            if (connection != null) connection.close(1000);
        } catch (Exception ignored) {
            // already gone
        }
        connection = null;
        channel = null;
    }

    /** Deletes the chat queues of every pair of these users, which go with this server, then disconnects. */
    void close(Collection<Long> users) {
        if (executor.isShutdown()) return;
        executor.execute(() -> {
            try {
                open();
                for (long me : users) for (long buddy : users) if (me != buddy) channel.queueDelete(queue(me, buddy));
            } catch (Exception e) {
                LocalServer.LOG.log(Level.INFO, "chat queues not deleted (" + e + ")");
            }
            closeQuietly();
        });
        executor.shutdown();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
