/*
 * Part of the backend stand-in (see Backend.java): the endpoints, by area.
 */
package backend;

public class Routes {
    static void register(Backend b) {
        AccountRoutes.register(b);
        MoneyRoutes.register(b);
        ContentRoutes.register(b);
    }
}
