package com.ralterix.http.server.handler.utils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Calls postHandle() for every request; postHandle() answers it through sendResponse. The exchange
 * is kept in a field, so requests are handled one at a time, as the server's default executor does.
 */
public abstract class HttpPrimitiveHandler implements HttpHandler {
    private HttpExchange httpExchange;

    @Override
    public void handle(HttpExchange httpExchange) {
        this.httpExchange = httpExchange;
        postHandle();
    }

    public abstract void postHandle();

    /**
     * Sends the status with the text as the UTF-8 body, then closes the exchange.
     */
    public void sendResponse(String text, int status) {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        try {
            httpExchange.sendResponseHeaders(status, body.length);
            httpExchange.getResponseBody().write(body);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            httpExchange.close();
        }
    }
}
