/*
 * Backend stand-in (see BackendServer): rides, receipts and vehicles.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Registers the taxi screens' routes on the backend, together with TaxiSocket, over lists seeded
 * from taxi.json. The bookings, service types, payment methods and favourite drivers are plain
 * JSON objects, which the routes read and change in place. The receipt, payment and rating routes
 * look up the booking through booking(), which gives null when the booking_id names another user's
 * booking. Such a request then fails with "No booking found". A ride is paid only when it has
 * ended: payment marks it paid and COMPLETED, and only for payment method "3" is the fare debited
 * from the wallet through WalletRoutes.move. History splits the bookings on COMPLETED, and
 * receipt() builds the payment button and the rows from the paid and ended flags.
 */
class TaxiRoutes {

    static void register(BackendServer backend) throws IOException {
        backend.seed("taxi.json");
        TaxiSocket.register(backend);
        backend.userRoute("api/user/receipt", r -> {
            JsonObject booking = booking(backend, r);
            return booking == null ? BackendServer.fail("No booking found") : BackendServer.ok("Receipt", receipt(backend, r.user, booking));
        });
        backend.userRoute("api/user/booking/make-payment", r -> {
            JsonObject booking = booking(backend, r);
            if (booking == null) {
                return BackendServer.fail("No booking found");
            }
            if (booking.get("paid").getAsBoolean()) {
                return BackendServer.fail("This ride is already paid");
            }
            if (!"END_RIDE".equals(booking.get("booking_status").getAsString())) {
                return BackendServer.fail("The ride has not ended yet");
            }
            if (!"1".equals(r.param("success"))) {
                return BackendServer.fail("Payment failed");
            }
            double fare = booking.get("fare").getAsDouble();
            if ("3".equals(r.param("payment_method_id"))) {
                double balance = r.user.get("wallet_balance").getAsDouble();
                if (balance < fare) {
                    return BackendServer.fail("Insufficient wallet balance");
                }
                WalletRoutes.move(backend, r.user, -fare, "Ride payment");
            }
            booking.addProperty("paid", true);
            booking.addProperty("booking_status", "COMPLETED");
            return BackendServer.ok("Payment done", null);
        });
        backend.route("api/ccavenue-config", r -> {
            JsonObject config = BackendServer.ok("CCAvenue settings", null);
            config.addProperty("return_url", "https://backend.example/ccavenue/return");
            config.addProperty("cancel_url", "https://backend.example/ccavenue/cancel");
            config.addProperty("rsakey", "https://backend.example/ccavenue/rsa");
            return config;
        });
        backend.userRoute("api/user/rate-to-driver", r -> {
            JsonObject booking = booking(backend, r);
            if (booking == null) {
                return BackendServer.fail("No booking found");
            }
            booking.addProperty("rated", true);
            booking.addProperty("rating", r.param("rating"));
            return BackendServer.ok("Thank you for rating", null);
        });
        backend.userRoute("api/user/booking/history", r -> history(backend, r, "ACTIVE".equals(r.param("request_type")), r.param("segment_id")));
        backend.userRoute("api/user/booking/history/active", r -> history(backend, r, true, "2"));
        backend.userRoute("api/user/cars", r -> {
            JsonArray types = new JsonArray();
            JsonArray categories = new JsonArray();
            for (JsonElement e : backend.list("taxi_service_types")) {
                JsonObject type = e.getAsJsonObject();
                if (type.get("segment_id").getAsString().equals(r.param("segment_id"))) {
                    types.add(type);
                    JsonObject category = new JsonObject();
                    category.add("name", type.get("serviceName"));
                    category.add("service", new JsonArray());
                    category.getAsJsonArray("service").add(type);
                    category.add("vehicle", type.get("vehicles"));
                    categories.add(category);
                }
            }
            if (types.size() == 0) {
                return BackendServer.fail("No service available");
            }
            JsonObject data = new JsonObject();
            if (backend.state.getAsJsonObject("configuration").getAsJsonObject("ride_config").get("category_vehicle_type_module").getAsBoolean()) {
                data.add("currency", r.user.get("IsoCode"));
                data.add("category", categories);
            } else {
                data.add("response_data", new JsonObject());
                data.getAsJsonObject("response_data").add("service_types", types);
            }
            return BackendServer.ok("Vehicles", data);
        });
        backend.userRoute("api/user/favourite-driver", r -> {
            String driver = "" + r.param("driver_id");
            if (isFavourite(backend, r.user, driver)) {
                return BackendServer.fail("Already a favourite driver");
            }
            JsonObject favourite = new JsonObject();
            favourite.addProperty("user_id", r.user.get("id").getAsString());
            favourite.addProperty("driver_id", driver);
            backend.list("favourite_drivers").add(favourite);
            return BackendServer.ok("Driver added to your favourites", null);
        });
    }

    /** The user's bookings (of the segment when given): the unfinished ones, or the finished ones. */
    private static JsonObject history(BackendServer backend, BackendServer.Request r, boolean active, String segment) {
        JsonArray list = new JsonArray();
        for (JsonElement e : backend.list("taxi_bookings")) {
            JsonObject b = e.getAsJsonObject();
            String status = b.get("booking_status").getAsString();
            if (b.get("user_id").getAsString().equals(r.user.get("id").getAsString()) && active != "COMPLETED".equals(status)
                    && (segment == null || segment.equals(b.get("segment_id").getAsString()))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "booking_status", "booking_time", "pickup", "drop"}) {
                    row.add(key, b.get(key));
                }
                row.addProperty("status_text", "END_RIDE".equals(status) ? "Ride ended, payment due"
                        : "COMPLETED".equals(status) ? "Completed" : "On the way");
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("booking_data", list);
        return list.size() == 0 ? BackendServer.fail("No record found") : BackendServer.ok("Bookings", data);
    }

    /** The signed-in user's booking named by booking_id, or null. */
    private static JsonObject booking(BackendServer backend, BackendServer.Request r) {
        JsonObject booking = backend.find("taxi_bookings", "id", "" + r.param("booking_id"));
        return booking != null && booking.get("user_id").getAsString().equals(r.user.get("id").getAsString()) ? booking : null;
    }

    private static boolean isFavourite(BackendServer backend, JsonObject user, String driver) {
        for (JsonElement e : backend.list("favourite_drivers")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsString().equals(user.get("id").getAsString()) && f.get("driver_id").getAsString().equals(driver)) {
                return true;
            }
        }
        return false;
    }

    private static String money(JsonObject booking, double amount) {
        return booking.get("currency").getAsString() + " " + BackendServer.money(amount);
    }

    /** ModelFare's data: the rows and the bottom button follow the booking's state. */
    private static JsonObject receipt(BackendServer backend, JsonObject user, JsonObject booking) {
        boolean ended = "END_RIDE".equals(booking.get("booking_status").getAsString());
        boolean paid = booking.get("paid").getAsBoolean();
        String method = "Online";
        for (JsonElement e : backend.list("taxi_payment_methods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(booking.get("payment_method_id").getAsString())) {
                method = e.getAsJsonObject().get("name").getAsString();
            }
        }
        JsonObject driver = new JsonObject();
        driver.addProperty("booking_id", booking.get("id").getAsString());
        driver.addProperty("driver_id", booking.get("driver_id").getAsString());
        driver.addProperty("driver_name", booking.get("driver_name").getAsString());

        JsonObject info = new JsonObject();
        info.addProperty("value_text", money(booking, booking.get("fare").getAsDouble()));
        info.addProperty("payment_method", method);
        info.addProperty("payment_pending", ended && !paid);
        JsonObject tip = new JsonObject();
        tip.addProperty("value_text", booking.get("tip").getAsString());
        JsonObject favourite = new JsonObject();
        favourite.addProperty("visibility", !isFavourite(backend, user, booking.get("driver_id").getAsString()));
        favourite.add("driver_data", driver);
        JsonObject rating = new JsonObject();
        rating.addProperty("visibility", (ended || paid) && !booking.get("rated").getAsBoolean());
        rating.add("driver_data", driver);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicle_name", booking.get("vehicle_name").getAsString());

        JsonObject button = new JsonObject();
        boolean online = booking.get("payment_method_id").getAsInt() == 4;
        button.addProperty("action", paid ? "FINISH" : !ended ? "NO" : online ? "OPEN_PAYMENT_DIALOG" : "MAKE_PAYMENT");
        button.addProperty("text", paid ? "Done" : ended ? "Pay " + info.get("value_text").getAsString() : "Waiting for the fare");
        button.addProperty("text_color", "FFFFFF");
        button.addProperty("bottom_button_color", paid ? "15803D" : "1E3A8A");
        button.addProperty("payment_method_id", booking.get("payment_method_id").getAsInt());
        button.add("payment_data", ended && !paid ? backend.list("taxi_payment_methods") : new JsonArray());

        JsonObject data = new JsonObject();
        data.add("holder_ride_info", info);
        data.add("ride_tip", tip);
        data.add("holder_driver_favourite", favourite);
        data.add("holder_driver_rating", rating);
        data.add("holder_driver_vehicle_rating", vehicle);
        data.add("holder_bottom_button", button);
        return data;
    }
}
