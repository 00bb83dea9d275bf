/*
 * Backend stand-in (see BackendServer): rides, receipts and vehicles.
 */
package backend;

import java.io.IOException;

class TaxiRoutes {

    static void register(BackendServer backend) throws IOException {
    }
}
