/*
 * Starts the real server on a free port and checks that an arbitrary path is answered with status
 * 200 and the body Server running.
 */
package com.ralterix.http.server;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ServerTest {

    @Test
    void answersAnyPathWithServerRunning() throws Exception {
        // Port 0 binds whatever port is free, and the server's address reports it.
        HttpServer server = Server.start(0);
        try {
            URI uri = URI.create("http://localhost:" + server.getAddress().getPort() + "/any/path");
            HttpResponse<String> response = HttpClient.newHttpClient()
                    .send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());

            assertEquals(200, response.statusCode());
            assertEquals("Server running", response.body());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
