/*
 * Starts the JDK's built-in HTTP server with one ServerConnectionHandler for every path, and
 * returns the running server so callers can read its port and stop it.
 */
package com.ralterix.http.server;

import com.ralterix.http.server.handler.get.ServerConnectionHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class Server {

    // The port is the first argument, 8080 when there is none.
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public static HttpServer start(int port) throws IOException {
        // A backlog of 0 means the system default.
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(port), 0);
        httpServer.createContext("/", new ServerConnectionHandler());
        httpServer.start();
        return httpServer;
    }
}
