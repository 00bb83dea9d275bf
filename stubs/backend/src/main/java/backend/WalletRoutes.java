/*
 * Backend stand-in (see BackendServer): the wallet, segments and Payphone.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

class WalletRoutes {

    static void register(BackendServer backend) throws IOException {
        backend.seed("wallet.json");
        backend.userRoute("api/user/segments", r -> {
            JsonObject data = new JsonObject();
            data.add("cell_contents", backend.list("segments"));
            return BackendServer.ok("Segments", data);
        });
    }
}
