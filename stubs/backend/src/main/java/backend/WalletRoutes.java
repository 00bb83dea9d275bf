/*
 * Backend stand-in (see BackendServer): the wallet, segments and Payphone.
 */
package backend;

import java.io.IOException;

class WalletRoutes {

    static void register(BackendServer backend) throws IOException {
    }
}
