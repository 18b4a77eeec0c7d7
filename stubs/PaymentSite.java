// Stand-in for the site's server: serves payment.asp as {"site": "<package>"} on this machine.
// Run: java stubs/PaymentSite.java [port] <package>   (the port defaults to base_url's, 8765)
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PaymentSite {

    public static void main(String[] args) throws Exception {
        int port = args.length > 1 ? Integer.parseInt(args[0]) : 8765;
        byte[] body = ("{\"site\": \"" + args[args.length - 1] + "\"}").getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/payment.asp", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
