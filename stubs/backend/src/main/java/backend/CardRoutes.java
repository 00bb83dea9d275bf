/*
 * Backend stand-in (see BackendServer): saved cards and payment options.
 */
package backend;

import java.io.IOException;

class CardRoutes {

    static void register(BackendServer backend) throws IOException {
    }
}
