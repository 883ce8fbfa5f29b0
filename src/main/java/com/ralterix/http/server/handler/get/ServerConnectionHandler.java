/*
 * Overrides postHandle to pass the text "Server running" and status 200 to sendResponse.
 */
package com.ralterix.http.server.handler.get;

import com.ralterix.http.server.handler.utils.HttpPrimitiveHandler;

public class ServerConnectionHandler extends HttpPrimitiveHandler {
    @Override
    public void postHandle() {
        sendResponse("Server running", 200);
    }
}
