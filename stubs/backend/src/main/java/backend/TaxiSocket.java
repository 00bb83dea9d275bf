/*
 * Backend stand-in (see BackendServer): the live socket (socket.io 1.x) that the taxi screens
 * connect to. A netty-socketio server on a port of its own, reached through the backend's own
 * port: requests under /socket.io/ are handed on to it (long-polling only, so that one port serves
 * both). Started by the first socket request, stopped with the backend.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

class TaxiSocket {

    private SocketIOServer io;
    private int port;

    static void register(BackendServer backend) {
        TaxiSocket socket = new TaxiSocket();
        backend.context("/socket.io/", socket::handOn);
        backend.onStop(socket::stop);
    }

    private synchronized int start() throws IOException {
        if (io == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(port);
            config.setTransports(Transport.POLLING);
            io = new SocketIOServer(config);
            io.start();
        }
        return port;
    }

    private synchronized void stop() {
        if (io != null) {
            io.stop();
            io = null;
        }
    }

    private void handOn(HttpExchange exchange) throws IOException {
        HttpURLConnection to = (HttpURLConnection) new URL("http://127.0.0.1:" + start() + exchange.getRequestURI()).openConnection();
        to.setRequestMethod(exchange.getRequestMethod());
        exchange.getRequestHeaders().forEach((k, v) -> {
            if (k.equalsIgnoreCase("Content-Type") || k.equalsIgnoreCase("Cookie")) {
                to.setRequestProperty(k, v.get(0));
            }
        });
        if ("POST".equals(exchange.getRequestMethod())) {
            to.setDoOutput(true);
            try (InputStream in = exchange.getRequestBody(); OutputStream out = to.getOutputStream()) {
                in.transferTo(out);
            }
        }
        int status = to.getResponseCode();
        InputStream reply = status < 400 ? to.getInputStream() : to.getErrorStream();
        byte[] body = reply == null ? new byte[0] : reply.readAllBytes();
        to.getHeaderFields().forEach((k, v) -> {
            if (k != null && (k.equalsIgnoreCase("Content-Type") || k.equalsIgnoreCase("Set-Cookie"))) {
                exchange.getResponseHeaders().put(k, v);
            }
        });
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
