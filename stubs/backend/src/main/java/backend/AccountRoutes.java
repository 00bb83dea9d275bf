/*
 * Backend stand-in (see BackendServer): the app configuration and the account endpoints.
 */
package backend;

import java.io.IOException;

class AccountRoutes {

    static void register(BackendServer backend) throws IOException {
        backend.route("api/user/configuration", r -> BackendServer.ok("Configuration", backend.state.get("configuration")));
    }
}
