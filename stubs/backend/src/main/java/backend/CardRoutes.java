/*
 * Backend stand-in (see BackendServer): saved cards and payment options. A card is saved from a
 * Stripe token (the Stripe stand-in's token names the card's brand, last 4 digits and expiry),
 * from PayGate's card fields, or from a PayMaya card token issued by paymaya/save-card; it is
 * listed, charged and deleted only by its owner. A charge is billing: it fails unless a test has
 * set billing.GatewayStandIn.paid. Payment options are applied to the user's own
 * checkouts (seeded in cards.json) or taxi bookings (taxi_bookings, when seeded).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

class CardRoutes {

    static void register(BackendServer backend) throws IOException {
        backend.seed("cards.json");

        backend.userRoute("api/user/cards", r -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : backend.list("cards")) {
                if (owned(e.getAsJsonObject(), r)) {
                    JsonObject card = e.getAsJsonObject().deepCopy();
                    card.remove("user_id");
                    cards.add(card);
                }
            }
            return cards.size() == 0 ? BackendServer.fail("No card saved yet") : BackendServer.ok("Cards", cards);
        });

        backend.userRoute("api/user/save-card", r -> {
            String option = "" + r.param("payment_option");
            String number;
            String type;
            String month;
            String year;
            if (option.equals("STRIPE")) {
                String[] token = ("" + r.param("token")).split("_");
                if (token.length != 6 || !token[0].equals("tok")) {
                    return BackendServer.fail("Invalid card token");
                }
                type = token[1].equalsIgnoreCase("Visa") ? "VISA" : token[1].equalsIgnoreCase("MasterCard") ? "MASTER" : token[1].toUpperCase();
                number = token[2];
                month = token[3];
                year = token[4];
            } else if (option.equals("PayGate") || option.equals("PAYMAYA")) {
                number = "" + r.param(option.equals("PayGate") ? "card_number" : "cc_number");
                month = r.param("exp_month");
                year = r.param("exp_year");
                if (option.equals("PAYMAYA") && !backend.list("paymaya_tokens").remove(new JsonPrimitive("" + r.param("token")))) {
                    return BackendServer.fail("Card not verified");
                }
                if (!number.matches("[0-9]{12,19}") || month == null || !month.matches("0?[1-9]|1[0-2]") || year == null || !year.matches("[0-9]{2,4}")) {
                    return BackendServer.fail("Invalid card details");
                }
                type = number.startsWith("4") ? "VISA" : number.matches("(5[1-5]|2[2-7]).*") ? "MASTER" : "OTHER";
            } else {
                return BackendServer.fail("Payment option not supported");
            }
            JsonObject card = new JsonObject();
            card.addProperty("card_id", "" + backend.nextId());
            card.addProperty("user_id", r.user.get("id").getAsString());
            card.addProperty("card_number", "**** **** **** " + number.substring(number.length() - 4));
            card.addProperty("card_type", type);
            card.addProperty("exp_month", month);
            card.addProperty("exp_year", year);
            backend.list("cards").add(card);
            return BackendServer.ok("Card saved successfully", null);
        });

        backend.userRoute("api/user/paymaya/save-card", r -> {
            String number = "" + r.param("cc_number");
            if (!number.matches("[0-9]{12,19}") || !("" + r.param("cvv")).matches("[0-9]{3,4}")) {
                return BackendServer.fail("Invalid card details");
            }
            String token = "pmt_" + backend.nextId();
            backend.list("paymaya_tokens").add(token);
            JsonObject data = new JsonObject();
            data.addProperty("verification_url", "https://paymaya.example/verify/" + token);
            data.addProperty("card_token", token);
            data.addProperty("customer_id", "cus_" + r.user.get("id").getAsString());
            data.addProperty("type", number.startsWith("4") ? "VISA" : "MASTER");
            return BackendServer.ok("Verify the card", data);
        });

        backend.userRoute("api/user/card/delete", r -> {
            JsonObject card = card(backend, r);
            if (card == null) {
                return BackendServer.fail("Card not found");
            }
            backend.list("cards").remove(card);
            return BackendServer.ok("Card deleted successfully", null);
        });

        backend.userRoute("api/user/card/make-payment", r -> {
            JsonObject card = card(backend, r);
            if (card == null) {
                return BackendServer.fail("Card not found");
            }
            double amount;
            try {
                amount = Double.parseDouble("" + r.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return BackendServer.fail("Please enter a valid amount");
            }
            if (!billing.GatewayStandIn.paid) {
                return BackendServer.fail("Payment failed: the card was not charged");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("id", "" + backend.nextId());
            payment.addProperty("user_id", r.user.get("id").getAsString());
            payment.addProperty("card_id", card.get("card_id").getAsString());
            payment.addProperty("amount", amount);
            payment.addProperty("currency", r.param("currency"));
            backend.list("card_payments").add(payment);
            return BackendServer.ok("Payment of " + amount + " done with card " + card.get("card_number").getAsString(), null);
        });

        backend.userRoute("api/user/payment-option", r -> {
            String booking = r.param("booking_id");
            if (booking != null ? booking(backend, r, booking) == null : checkout(backend, r, r.param("checkout_id")) == null) {
                return BackendServer.fail(booking != null ? "No such booking" : "No such checkout");
            }
            JsonObject reply = BackendServer.ok("Payment options", backend.list("payment_options"));
            reply.addProperty("credit_button", backend.find("payment_options", "id", "2") != null);
            reply.addProperty("wallet_button", backend.find("payment_options", "id", "3") != null);
            return reply;
        });

        backend.userRoute("api/user/checkout-payment", r -> {
            JsonObject checkout = checkout(backend, r, r.param("checkout"));
            String option = r.param("payment_option");
            if (checkout == null) {
                return BackendServer.fail("No such checkout");
            }
            if (backend.find("payment_options", "id", "" + option) == null) {
                return BackendServer.fail("Invalid payment option");
            }
            if (option.equals("2") && card(backend, r) == null) {
                return BackendServer.fail("Please select a card");
            }
            checkout.addProperty("payment_method_id", option);
            checkout.addProperty("card_id", option.equals("2") ? r.param("card_id") : "");
            return BackendServer.ok("Payment option updated", checkout);
        });

        backend.userRoute("api/user/changePaymentOption", r -> {
            JsonObject booking = booking(backend, r, r.param("booking_id"));
            String option = r.param("payment_method_id");
            if (booking == null) {
                return BackendServer.fail("No such booking");
            }
            if (backend.find("payment_options", "id", "" + option) == null) {
                return BackendServer.fail("Invalid payment option");
            }
            booking.addProperty("payment_method_id", Integer.parseInt(option));
            return BackendServer.ok("Payment method changed", null);
        });
    }

    private static boolean owned(JsonObject o, BackendServer.Request r) {
        return o.get("user_id").getAsString().equals(r.user.get("id").getAsString());
    }

    /** The user's own card named by card_id, or null. */
    private static JsonObject card(BackendServer backend, BackendServer.Request r) {
        JsonObject card = backend.find("cards", "card_id", "" + r.param("card_id"));
        return card != null && owned(card, r) ? card : null;
    }

    private static JsonObject checkout(BackendServer backend, BackendServer.Request r, String id) {
        JsonObject checkout = backend.find("checkouts", "id", "" + id);
        return checkout != null && owned(checkout, r) ? checkout : null;
    }

    private static JsonObject booking(BackendServer backend, BackendServer.Request r, String id) {
        JsonObject booking = backend.state.has("taxi_bookings") ? backend.find("taxi_bookings", "id", "" + id) : null;
        return booking != null && owned(booking, r) ? booking : null;
    }
}
