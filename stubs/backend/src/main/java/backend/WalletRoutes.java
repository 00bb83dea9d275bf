/*
 * Backend stand-in (see BackendServer): the segments, the wallet and the online top-ups. A user's
 * balance is "wallet_balance" on the user; each credit or debit is kept in "wallet_transactions"
 * (type "1" received, "2" paid) and listed newest first, PAGE rows a page. A gateway top-up
 * (online/make-payment and the other gateway starts) is kept in "wallet_payments" as "pending":
 * billing never happens here, so it stays unpaid unless a test sets its status to "paid"; only
 * wallet/addMoney, which the app posts after a paid answer, credits the wallet.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Serves the segments, wallet history, transfers and gateway top-ups from lists seeded from
 * wallet.json. Every amount goes through amount(), which turns anything unparsable, zero or
 * negative into null, so that the route answers "Please enter a valid amount". Each gateway start
 * goes through payment(), which records an entry with a fresh id and a random token. The payphone
 * status route checks that token as a Bearer header and counts each query in "asked". The DPO
 * verify and IllicoCash confirm routes mark a paid or OTP-matched payment "credited" and credit it
 * through move(). Transfers find the receiver by phone suffix, and the last match wins. They debit
 * the sender before crediting the receiver, and TaxiRoutes also calls move() for ride payments.
 */
class WalletRoutes {

    static final int PAGE = 5;
    private static final String API = "https://backend.example/multi-service-v1/public/api/user/";

    static void register(BackendServer backend) throws IOException {
        backend.seed("wallet.json");
        backend.userRoute("api/user/segments", r -> {
            JsonObject data = new JsonObject();
            data.add("cell_contents", backend.list("segments"));
            return BackendServer.ok("Segments", data);
        });

        backend.userRoute("api/user/wallet/transaction", r -> {
            String filter = "" + r.param("filter");
            int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            JsonArray rows = new JsonArray();
            int matched = 0;
            JsonArray all = backend.list("wallet_transactions");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject t = all.get(i).getAsJsonObject();
                if (!t.get("user_id").getAsString().equals(r.user.get("id").getAsString())
                        || !(filter.equals("3") || filter.equals(t.get("type").getAsString()))) {
                    continue;
                }
                if (matched >= (page - 1) * PAGE && matched < page * PAGE) {
                    JsonObject row = new JsonObject();
                    row.add("transaction_name", t.get("name"));
                    row.add("date", t.get("date"));
                    row.addProperty("amount", BackendServer.money(t.get("amount").getAsDouble()));
                    row.addProperty("value_color", t.get("type").getAsString().equals("1") ? "2E7D32" : "C62828");
                    row.addProperty("icon", "");
                    rows.add(row);
                }
                matched++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("wallet_balance", BackendServer.money(r.user.get("wallet_balance").getAsDouble()));
            data.add("recent_transactoin", rows);
            JsonObject reply = BackendServer.ok("Wallet", data);
            reply.addProperty("next_page_url", matched > page * PAGE ? API + "wallet/transaction?page=" + (page + 1) : "");
            return reply;
        });

        backend.userRoute("api/user/wallet/addMoney", r -> {
            Double amount = amount(r.param("amount"));
            if (amount == null) {
                return BackendServer.fail("Please enter a valid amount");
            }
            move(backend, r.user, amount, "Money added to wallet");
            return BackendServer.ok("Money added to your wallet", null);
        });

        backend.userRoute("api/user/transfer-money", r -> {
            Double amount = amount(r.param("amount"));
            String phone = "" + r.param("receiver_phone");
            JsonObject receiver = null;
            for (JsonElement e : backend.list("users")) {
                if (!phone.isEmpty() && e.getAsJsonObject().get("UserPhone").getAsString().endsWith(phone)) {
                    receiver = e.getAsJsonObject();
                }
            }
            if (amount == null) {
                return BackendServer.fail("Please enter a valid amount");
            }
            if (receiver == null || receiver == r.user) {
                return BackendServer.fail("No other user has this phone number");
            }
            if (amount > r.user.get("wallet_balance").getAsDouble()) {
                return BackendServer.fail("Insufficient wallet balance");
            }
            move(backend, r.user, -amount, "Sent to " + receiver.get("first_name").getAsString());
            move(backend, receiver, amount, "Received from " + r.user.get("first_name").getAsString());
            return BackendServer.ok("Money sent to " + receiver.get("first_name").getAsString(), null);
        });

        // online top-ups (Payphone, AamarPay, Paybox, Cashfree): a status URL and its token
        backend.userRoute("api/user/online/make-payment", r -> {
            JsonObject payment = payment(backend, r, "online");
            if (payment == null) {
                return BackendServer.fail("Please enter a valid amount");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", API + "payphone/status?payment=" + payment.get("id").getAsString());
            data.addProperty("token", payment.get("token").getAsString());
            return BackendServer.ok("Payment started", data);
        });

        // the gateway's status: 1 (pending) while the payment is pending, then 3 (paid) or 2 (failed)
        backend.route("api/user/payphone/status", r -> {
            JsonObject payment = backend.find("wallet_payments", "id", "" + r.param("payment"));
            JsonObject reply = new JsonObject();
            if (payment == null || !("Bearer " + payment.get("token").getAsString()).equals(r.headers.get("authorization"))) {
                reply.addProperty("statusCode", 2);
                return reply;
            }
            String status = payment.get("status").getAsString();
            payment.addProperty("asked", payment.get("asked").getAsInt() + 1);
            reply.addProperty("statusCode", status.equals("pending") ? 1 : status.equals("paid") ? 3 : 2);
            return reply;
        });

        backend.userRoute("api/user/proxy_pay/initiate_transaction", r -> {
            JsonObject payment = payment(backend, r, "proxypay");
            if (payment == null) {
                return BackendServer.fail("Please enter a valid amount");
            }
            JsonObject data = new JsonObject();
            data.add("reference_id", payment.get("id"));
            data.addProperty("entity_code", "10000");
            data.addProperty("amount", BackendServer.money(payment.get("amount").getAsDouble()));
            return BackendServer.ok("Reference created", data);
        });

        backend.userRoute("api/user/momopay/make-payment", r -> payment(backend, r, "momopay") == null
                ? BackendServer.fail("Please enter a valid amount")
                : BackendServer.ok("Approve the payment request sent to " + r.param("phone"), null));

        backend.userRoute("api/user/mpessaAddmoney", r -> payment(backend, r, "mpesa") == null
                ? BackendServer.fail("Please enter a valid amount")
                : BackendServer.ok("Payment request sent to " + r.param("phone"), null));

        backend.userRoute("api/user/paypal", r -> {
            JsonObject payment = payment(backend, r, "paypal");
            if (payment == null) {
                return BackendServer.fail("Please enter a valid amount");
            }
            JsonObject data = new JsonObject();
            data.addProperty("web_view_data", API + "paypal/checkout?payment=" + payment.get("id").getAsString());
            return BackendServer.ok("PayPal checkout", data);
        });

        backend.userRoute("api/user/createTransDPO", r -> {
            JsonObject payment = payment(backend, r, "dpo");
            if (payment == null) {
                return BackendServer.fail("Please enter a valid amount");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", API + "dpo/checkout?token=" + payment.get("token").getAsString());
            data.add("TransactionToken", payment.get("token"));
            return BackendServer.ok("DPO checkout", data);
        });

        // DPO: the wallet is credited here once the gateway has the payment
        backend.userRoute("api/user/verifymobileMoneyDPO", r -> {
            JsonObject payment = backend.find("wallet_payments", "token", "" + r.param("TransactionToken"));
            if (payment == null || !payment.get("status").getAsString().equals("paid")) {
                return BackendServer.fail("The payment is not complete");
            }
            payment.addProperty("status", "credited");
            move(backend, r.user, payment.get("amount").getAsDouble(), "Money added to wallet");
            return BackendServer.ok("Money added to your wallet", null);
        });

        // IllicoCash: an invoice whose OTP the gateway sends to the user's phone
        backend.userRoute("api/user/illicocash/payment", r -> {
            JsonObject payment = payment(backend, r, "illicocash");
            if (payment == null) {
                return BackendServer.fail("Please enter a valid amount");
            }
            payment.addProperty("otp", "" + (1000 + new Random().nextInt(9000)));
            JsonObject data = new JsonObject();
            data.add("invoice_id", payment.get("id"));
            data.add("reference_number", payment.get("token"));
            return BackendServer.ok("OTP sent", data);
        });

        backend.userRoute("api/user/illicocash/payment/confirm", r -> {
            JsonObject payment = backend.find("wallet_payments", "id", "" + r.param("invoice_id"));
            if (payment == null || !payment.get("token").getAsString().equals(r.param("reference_number"))
                    || !payment.get("otp").getAsString().equals(r.param("otp"))) {
                return BackendServer.fail("Invalid OTP");
            }
            payment.addProperty("status", "credited");
            move(backend, r.user, payment.get("amount").getAsDouble(), "Money added to wallet");
            return BackendServer.ok("Money added to your wallet", null);
        });
    }

    /** A pending gateway payment of the user for the amount sent; null for no valid amount. */
    private static JsonObject payment(BackendServer backend, BackendServer.Request r, String gateway) {
        Double amount = amount(r.param("amount"));
        if (amount == null) {
            return null;
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", "" + backend.nextId());
        payment.addProperty("token", UUID.randomUUID().toString());
        payment.add("user_id", r.user.get("id"));
        payment.addProperty("gateway", gateway);
        payment.addProperty("amount", amount);
        payment.addProperty("status", "pending");
        payment.addProperty("asked", 0);
        backend.list("wallet_payments").add(payment);
        return payment;
    }

    private static Double amount(String text) {
        try {
            double amount = Double.parseDouble(text);
            return amount > 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Credits (amount > 0) or debits the user's wallet and records the transaction. */
    static void move(BackendServer backend, JsonObject user, double amount, String name) {
        user.addProperty("wallet_balance", user.get("wallet_balance").getAsDouble() + amount);
        JsonObject t = new JsonObject();
        t.add("user_id", user.get("id"));
        t.addProperty("name", name);
        t.addProperty("date", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date()));
        t.addProperty("amount", Math.abs(amount));
        t.addProperty("type", amount > 0 ? "1" : "2");
        backend.list("wallet_transactions").add(t);
    }
}
